/*
 * Fills one live-feed row per InLiveDataModel: the author name in bold, optional text, avatar,
 * formatted release time and the item's pictures. One picture is shown in a standalone image view,
 * and any other count is shown in a nine-grid. Tapping any image opens ViewerHelper over the
 * item's full picture list, starting at the tapped index, but only when the context resolves to an
 * activity.
 */
package com.welmenia.media.news.ui.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentLiveItemLiveBinding
import com.welmenia.media.news.model.InLiveDataModel
import com.welmenia.media.ninegridview.NineGridView
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.widget.viewer.ViewerHelper

class LiveRoomAdapter : BaseQuickAdapter<InLiveDataModel, BaseViewHolder>(
    R.layout.news_fragment_live_item_live
) {
    override fun convert(holder: BaseViewHolder, item: InLiveDataModel) {
        // The binding is taken from the recycled item view on each call, so every view must be
        // reset for every item, not only on some branches.
        val binding = NewsFragmentLiveItemLiveBinding.bind(holder.itemView)
        binding.tvName.text = item.userName
        // Passing the current typeface keeps its family and forces only the style to bold.
        binding.tvName.setTypeface(binding.tvName.typeface, Typeface.BOLD)
        binding.tvNewsTitle.text = item.text
        // The title view is hidden for null or empty text and shown otherwise.
        binding.tvNewsTitle.isVisible = !item.text.isNullOrEmpty()
        // The same default avatar resource fills both fallback slots of the loader.
        imageLoaderOf().loadImage(
            binding.ivHead,
            item.userHeaderImage,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )

        // With no release time, tvTime is cleared, so a recycled holder never shows the previous
        // item's time.
        if(!item.releaseTime.isNullOrEmpty()){
            binding.tvTime.text = item.releaseTime.formatTime()
        } else {
            binding.tvTime.text = ""
        }

        // The grid adapter is set for each item, even when the grid is then hidden, so the grid
        // never holds a previous item's pictures.
        binding.nineGridView.setAdapter(NineGridImageAdapter(context, item.pictures))
        // Exactly one picture shows ivImg and hides the grid. Zero pictures, or two or more, show
        // the grid, and with zero pictures the grid's adapter is empty.
        if (item.pictures.size == 1) {
            binding.ivImg.isVisible = true
            binding.nineGridView.isVisible = false
            imageLoaderOf().loadImage(
                binding.ivImg,
                item.pictures[0],
                R.mipmap.pic_placeholder_16_9,
                R.mipmap.pic_placeholder_16_9
            )

            // A single picture opens the viewer at index 0, with ivImg as the source view.
            binding.ivImg.throttleClick {
                context.getActivity()?.let {
                    ViewerHelper.Builder()
                        .plainImageUrls(item.pictures)
                        .build()
                        .show(
                            it,
                            0,
                            binding.ivImg
                        )
                }
            }
        } else {
            // Only visibility changes here, so a click listener left on ivImg by an earlier item
            // stays attached to the hidden view.
            binding.ivImg.isVisible = false
            binding.nineGridView.isVisible = true
        }

        // The listener is replaced on each bind, so a grid position always indexes into the
        // current item's pictures.
        binding.nineGridView.setOnImageClickListener(object :
            NineGridView.OnImageClickListener {
            override fun onImageClick(position: Int, view: View) {
                context.getActivity()?.let {
                    ViewerHelper.Builder()
                        .plainImageUrls(item.pictures)
                        .build()
                        .show(
                            it,
                            position,
                            view
                        )
                }

            }
        })

    }
}
