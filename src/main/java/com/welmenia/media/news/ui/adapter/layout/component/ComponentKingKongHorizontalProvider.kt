/*
 * Binds one section model as a horizontal row of menu entries inside a cell that spans the full
 * width of the list. convert turns styleType into a column count, sets the visibility of the
 * header, title and "more" views from the propValue flags, and fills a HorizontalKingKongAdapter
 * with the section's data list. An item decoration spaces the entries by that same column count.
 * Tapping an entry goes through intro and is then reported to StatisticsManager. Tapping "more"
 * hands the section's settings to startJinGang through startKingKong. Both click paths use the
 * provider's columnId and columnName.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Rect
import android.graphics.Typeface
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.adapter.layout.HorizontalKingKongAdapter
import com.welmenia.media.provider.news.startJinGang
import com.welmenia.media.style.databinding.AppCommonItem8Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.utils.tracker.StatisticsManager

class ComponentKingKongHorizontalProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?,
) : BaseItemProvider<ComponentStyleModel>() {

    /**
     * The as? cast makes this do nothing under other layout managers; under
     * StaggeredGridLayoutManager the cell spans every column.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding: AppCommonItem8Binding = AppCommonItem8Binding.bind(helper.itemView)
        // Null or empty gives "3", a positive number is kept ("5" stays "5"), and "0" or "-2" fall
        // back to "3". The result serves as the column count for the adapter, the decoration and
        // startKingKong.
        val styleType: String = if (item.propValue.styleType.isNullOrEmpty()) {
            "3"
        } else {
            if (item.propValue.styleType!!.toInt() > 0) {
                item.propValue.styleType!!
            } else {
                "3"
            }
        }
        // If showMore is not explicitly false, the header is always shown. If showMore is false,
        // the header needs both showListTitle not false and a non-blank listTitle. Null counts as
        // on here, while the views below need an explicit true, so the header can show with both
        // of its views gone.
        binding.includeRoot.visibility =
            if (item.propValue.showMore != false || item.propValue.showListTitle != false) {
                if (!item.propValue.listTitle.isNullOrBlank() || item.propValue.showMore != false) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
        // 区块更多点击
        binding.itemInclude.tvMore.apply {
            visibility = if (item.propValue.showMore == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The click does nothing while dataList is null.
            throttleClick {
                item.propValue.dataList?.let {
                    startKingKong(item, styleType)
                }
            }
        }
        binding.itemInclude.tvTitle.apply {
            visibility = if (item.propValue.showListTitle == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.itemInclude.tvTitle.text = item.propValue.listTitle
        // 区块标题加粗
        binding.itemInclude.tvTitle.setTypeface(binding.itemInclude.tvTitle.typeface, Typeface.BOLD)

        // A new adapter and layout manager are built on every bind, so a recycled holder drops the
        // previous section's entries.
        val adapter: HorizontalKingKongAdapter =
            HorizontalKingKongAdapter(
                styleType.toInt(),
                item.propValue.showItemTitle,
                item.propValue.itemTitlePosition
            )
        binding.cusRecycleView.adapter = adapter
        adapter.setList(item.propValue.dataList)
        binding.cusRecycleView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // Only one decoration is added per bind, so removing index 0 first stops recycled views
        // from collecting one more spacing pass each time they are bound.
        if (binding.cusRecycleView.itemDecorationCount > 0) {
            binding.cusRecycleView.removeItemDecorationAt(0)
        }
        binding.cusRecycleView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val px = SizeUtils.dp2px(24f)
                val parentWidth: Int = parent.width
                // 菜单数量
                val itemCount: Int = adapter.data.size
                // 菜单宽度
                val width: Int = parentWidth / styleType.toInt()

                // With more entries than columns, each right gap is one column width and the last
                // entry gets 24dp instead, e.g. 1080px wide, 4 columns and 6 entries give gaps of
                // 270. Otherwise the width left after the columns is split over columns-1 gaps,
                // and the last entry gets none; coerceAtLeast(1) avoids dividing by zero for a
                // single column.
                if (itemCount > styleType.toInt()) {
                    outRect.right = width
                    if (parent.getChildLayoutPosition(view) + 1 == itemCount) {
                        outRect.right = px
                    }
                } else {
                    outRect.right = (parent.width - styleType.toInt() * width) / (styleType.toInt() - 1).coerceAtLeast(1)
                    if (parent.getChildLayoutPosition(view) + 1 == itemCount) {
                        outRect.right = 0
                    }
                }
            }
        })
        // position indexes item.propValue.dataList, the same list given to setList above.
        adapter.setOnItemClickListener { _, _, position ->
            val dataModel = item.propValue.dataList?.get(position)
            if (dataModel != null) {
                dataModel.intro(columnId, null, columnName, context)
                StatisticsManager.getInstance()
                    .trackerKeyPositionClick(
                        2,
                        dataModel.jumpId,
                        dataModel.title,
                        dataModel.jumpType,
                        dataModel.jumpContentType
                    )
            }
        }
    }

    /**
     * showMore null is passed as false, and columnCount gets the resolved styleType rather than
     * the raw model value.
     */
    private fun startKingKong(item: ComponentStyleModel, styleType: String?) {
        startJinGang {
            this.columnId = this@ComponentKingKongHorizontalProvider.columnId
            this.columnName = this@ComponentKingKongHorizontalProvider.columnName
            this.dataList = item.propValue.dataList
            this.showMore = item.propValue.showMore ?: false
            this.itemTitlePosition = item.propValue.itemTitlePosition
            this.showItemTitle = item.propValue.showItemTitle
            this.showListTitle = item.propValue.showListTitle
            this.listTitle = item.propValue.listTitle
            this.columnCount = styleType
        }
    }

}
