/*
 * Binds a full-width news video card that shows a title and thumbnail above an interaction bar.
 * convert fills the views from item.singleModel. A row tap calls intro with this provider's column
 * id and name. payloadInteract wires the share, comment, like and collect actions of that bar.
 */
package com.welmenia.media.news.ui.adapter.layout.provider

import android.view.View

import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.adapter.BasePayloadItemProvider
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.setPaddingEndCompat
import com.welmenia.media.extensions.setPaddingStartCompat
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.ui.collect
import com.welmenia.media.news.ui.comment
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.ui.like
import com.welmenia.media.news.ui.share
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.ListVideoItemTopTextBinding
import com.welmenia.media.style.model.ComponentStyleModel

/**
 * columnId and columnName are not used for display; they are only forwarded unchanged to each
 * intro call.
 */
internal class ItemNewsVideoTopTextProvider(
    override val itemViewType: Int,
    override val layoutId: Int,
    private val columnId: String?,
    private val columnName: String?
) : BasePayloadItemProvider<ComponentStyleModel>() {

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Span the whole row when used inside a staggered grid
        if (holder.itemView.layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            (holder.itemView.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
        }
    }

    override fun convert(helper: BaseViewHolder, item: ComponentStyleModel) {
        super.convert(helper, item)
        // bind wraps the already inflated itemView, so calling it on every bind creates no new
        // views.
        val binding = ListVideoItemTopTextBinding.bind(helper.itemView)
        binding.mediaInteractRoot.visibility = View.VISIBLE
        binding.mediaInteract.llCollect.visibility = View.VISIBLE
        // 16 dp is converted to pixels and truncated to Int before being applied as padding.
        binding.mediaInteract.llShare.setPaddingStartCompat(16f.dp2px().toInt())
        binding.mediaInteract.llLike.setPaddingEndCompat(16f.dp2px().toInt())

        val model = item.singleModel
        binding.run {
            // When singleModel is null, the title and image keep whatever a recycled view last
            // showed.
            model?.let {
                tvNewsTitle.text = it.title
                imageLoaderOf().loadImage(
                    ivNews, model.minImageUrl,
                    R.mipmap.pic_placeholder_3_2, R.mipmap.pic_placeholder_3_2
                )
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: ComponentStyleModel, position: Int) {
        // A null singleModel makes the tap do nothing.
        data.singleModel?.let {
            it.intro(columnId = columnId, columnName = columnName)
        }
    }

    override fun payloadInteract(helper: BaseViewHolder, item: ComponentStyleModel) {
        val binding = ListVideoItemTopTextBinding.bind(helper.itemView)
        // Without a singleModel the interaction bar gets no listeners at all.
        val model = item.singleModel ?: return
        binding.mediaInteract.run {
            share(context, model, 2)
            // Tapping comment opens the same intro as a row tap.
            comment(model) {
                model.intro(columnId = columnId, columnName = columnName)
            }
            like(context, model, 2) {
            }
            collect(model, 2) { isCollected ->
                getAdapter()?.notifyChanged {
                    item.singleModel?.isCollected = isCollected
                    helper.bindingAdapterPosition
                }
            }
        }
    }

}
