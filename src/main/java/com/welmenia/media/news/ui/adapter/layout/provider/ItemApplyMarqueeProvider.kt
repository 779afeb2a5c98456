package com.welmenia.media.news.ui.adapter.layout.provider

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsItemComponentApplyMarqueeBinding
import com.welmenia.media.news.ui.adapter.layout.MarqueeApplyAdapter
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * 申请--跑马灯
 */
class ItemApplyMarqueeProvider(
    private val itemViewType: Int,
    private val layoutId: Int
) : BaseItemProvider<ComponentStyleModel>() {

    override fun getItemViewType() = itemViewType

    override fun getLayoutId() = layoutId

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan =
            true
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        val viewBinding = NewsItemComponentApplyMarqueeBinding.bind(helper.itemView)
        viewBinding.run {
            imageLoaderOf().loadImage(ivIcon, R.mipmap.icon_label_completed)
            banner.apply {
                // A null marquee list binds as empty rather than failing.
                setAdapter(MarqueeApplyAdapter(item.propValue.applyMarquees ?: emptyList()))
                // Swiping is off, so the banner only moves by itself.
                setUserInputEnabled(false)
                setOnBannerListener { _, position ->
                    item.propValue.applyMarquees?.getOrNull(position)?.let {
                        startDetails(
                            columnId = "25",
                            contentId = it.id,
                            title = it.title,
                            cloudId = "2",
                            batchCode = item.propValue.batchCode
                        )
                    }
                }
            }
        }
    }
}
