/*
 * Renders one component cell holding a grid of kingkong entries. convert reads rowCount and
 * styleType from propValue, uses styleType as the grid's column count, and passes rowCount ×
 * styleType as the cap when filling a fresh VerticalKingKongAdapter. It also decides which header
 * parts show, replaces the spacing decoration and wires item taps to intro plus a click-tracking
 * call. startKingKong is internal and calls startJinGang with a callback built from the style
 * type, the item and this provider, which is also handed to kingKongMoreClick.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.graphics.Typeface
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.getDimension
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.adapter.layout.VerticalKingKongAdapter
import com.welmenia.media.provider.news.startJinGang
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem8Binding
import com.welmenia.media.style.extensions.dynamicKingKongDivider
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.widget.decoration.SpaceItemDecoration

class ComponentKingKongVerticalProvider(
    override val itemViewType: Int,
    override val layoutId: Int, internal val columnId: String?
    ,private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {



    /**
     * In a staggered grid, full span makes this component take the whole row instead of a single
     * column.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        val itemView = holder.itemView
        val lp = itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = AppCommonItem8Binding.bind(helper.itemView)

        // A non-empty value is used only when it parses to a positive Int; null, empty, "0" or
        // negative values fall back to "1" rows, and styleType falls back to "3" columns the same
        // way.
        val rowCount = if (item.propValue.rowCount.isNullOrEmpty()
                .not() && item.propValue.rowCount!!.toInt() > 0
        ) item.propValue.rowCount!!
        else "1"
        val styleType = if (item.propValue.styleType.isNullOrEmpty()
                .not() && item.propValue.styleType!!.toInt() > 0
        ) item.propValue.styleType!!
        else "3"

        // Example: rowCount "2" and styleType "4" give a cap of 8 entries; with both defaults the
        // cap is 3.
        val maxCount = rowCount.toInt() * styleType.toInt()

        // && binds tighter than ||, so the header shows when showMore is true or null, or when the
        // title is not switched off and is non-blank; a null showMore can show the header while
        // tvMore stays hidden.
        binding.includeRoot.isVisible = item.propValue.showMore != false || item.propValue.showListTitle != false && !item.propValue.listTitle.isNullOrBlank()
        binding.itemInclude.tvMore.isVisible = item.propValue.showMore == true
        binding.itemInclude.tvMore.throttleClick(action = kingKongMoreClick(item, this, styleType))
        binding.itemInclude.tvTitle.isVisible = item.propValue.showListTitle == true
        binding.itemInclude.tvTitle.text = item.propValue.listTitle
        binding.itemInclude.tvTitle.setTypeface(binding.itemInclude.tvTitle.typeface, Typeface.BOLD)

        val adapter = VerticalKingKongAdapter(
            styleType.toInt(),
            item.propValue.showItemTitle,
            item.propValue.itemTitlePosition
        )
        binding.cusRecycleView.adapter = adapter
        binding.cusRecycleView.layoutManager = GridLayoutManager(context, styleType.toInt())
        adapter.setList(item.propValue.dataList?.takeCompat(maxCount))

        // Recycled holders keep their decoration, so it is removed before a new one is added,
        // which stops spacing from stacking; padding is set only on the first bind, when no
        // decoration exists yet.
        if (binding.cusRecycleView.itemDecorationCount > 0) {
            binding.cusRecycleView.removeItemDecorationAt(0)
        } else {
            binding.cusRecycleView.setPaddingStartCompat(16f.dp2px().toInt())
            binding.cusRecycleView.setPaddingEndCompat(16f.dp2px().toInt())
        }

        binding.cusRecycleView.addItemDecoration(
            SpaceItemDecoration(
                styleType.toInt(),
                styleType.toInt().dynamicKingKongDivider(),
                context.getDimension(R.dimen.component_list_inside_item_space).toInt(),
                false
            )
        )

        adapter.setOnItemClickListener { _, _, position ->
            val dataModel = item.propValue.dataList?.get(position)
            dataModel?.apply {
                intro(columnId,columnName=columnName,context = context)
                StatisticsManager.getInstance().trackerKeyPositionClick(
                    2,
                    jumpId,
                    title,
                    jumpType,
                    jumpContentType
                )
            }
        }
    }

    internal fun startKingKong(item: ComponentStyleModel?,styleType: String?) {
        startJinGang(callback = startKingKongCallback(styleType,item,this))
    }
}
