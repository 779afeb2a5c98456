/*
 * Renders a marquee component as a banner whose layout depends on styleType. "2" hides the icon
 * and divider and uses MarqueeAdapter. Any other value, including null, shows the divider and the
 * settledImg icon and uses MarqueeTextOnlyAdapter. Both branches treat a missing dataList as an
 * empty list, turn off user swiping, and send banner taps to intro with the column id and name.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.adapter.layout.MarqueeAdapter
import com.welmenia.media.news.ui.adapter.layout.MarqueeTextOnlyAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem3Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

/**
 * 跑马灯
 */
class ComponentMarqueeProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BaseItemProvider<ComponentStyleModel>() {



    /**
     * Full span keeps the marquee across the whole row when the parent uses a staggered grid.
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
        val binding = AppCommonItem3Binding.bind(helper.itemView)
        // Kotlin's nullable equals returns false for a null styleType, so null takes the icon
        // branch.
        if (item.propValue.styleType.equals("2")) {
            binding.ivIcon.visibility = View.GONE
            binding.div.visibility = View.GONE
            val bannerAdapter = MarqueeAdapter(item.propValue.dataList ?: emptyList<DataListModel>())
            binding.banner.setAdapter(bannerAdapter)
            binding.banner.setUserInputEnabled(false)
            // Banner positions index straight into dataList, and getOrNull turns an out-of-range
            // position into no action.
            binding.banner.setOnBannerListener { _, position ->
                item.propValue.dataList?.getOrNull(position)?.intro(columnId,columnName=columnName,context = context)
            }
        } else {
            binding.ivIcon.visibility = View.VISIBLE
            binding.div.visibility = View.VISIBLE
            // The same placeholder image stands in both while loading and when the load fails.
            imageLoaderOf().loadImage(
                binding.ivIcon,
                item.propValue.settledImg,
                R.mipmap.pic_placeholder_1_1, R.mipmap.pic_placeholder_1_1
            )
            val bannerAdapter = MarqueeTextOnlyAdapter(item.propValue.dataList ?: emptyList<DataListModel>())
            binding.banner.setAdapter(bannerAdapter)
            binding.banner.setUserInputEnabled(false)
            binding.banner.setOnBannerListener { _, position ->
                item.propValue.dataList?.getOrNull(position)?.intro(columnId,columnName=columnName,context = context)
            }
        }


    }
}
