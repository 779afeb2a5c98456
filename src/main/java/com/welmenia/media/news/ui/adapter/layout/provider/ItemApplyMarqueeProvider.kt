/*
 * Binds an application-status ticker: a fixed completed-label icon beside a banner that cycles
 * through the item's applyMarquees, where a tap opens the detail for the tapped entry. Like the
 * other full-width rows, it spans all columns of a staggered grid once attached.
 */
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
    override val itemViewType: Int,
    override val layoutId: Int
) : BaseItemProvider<ComponentStyleModel>() {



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
                setAdapter(MarqueeApplyAdapter(item.propValue.applyMarquees ?: emptyList()))
                // Touch swiping is turned off, so users cannot page the ticker by hand.
                setUserInputEnabled(false)
                setOnBannerListener { _, position ->
                    item.propValue.applyMarquees?.getOrNull(position)?.let {
                        startDetails(
                            jumpType = "2",
                            jumpContentType = "25",
                            jumpId = it.id,
                            title = it.title,
                            batchCode = item.propValue.batchCode
                        )
                    }
                }
            }
        }
    }
}
