/*
 * Binds DataListModel group entries as media-account rows, loading the group image and name and
 * wiring a follow button. As in the child adapter, a notify that carries any payload rebinds only
 * the follow button, and every other bind redraws the whole row.
 */
package com.welmenia.media.news.ui.adapter.layout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItemMediaBinding
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.followView.FollowView

/**
 * 媒体号
 */
class MediaAdapter :
    BaseQuickAdapter<DataListModel, BaseViewHolder>(R.layout.app_common_item_media) {

    /**
     * The payload path skips the image load and title, so a follow toggle updates only the button.
     */
    override fun convert(holder: BaseViewHolder, item: DataListModel, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val binding = AppCommonItemMediaBinding.bind(holder.itemView)
            updateFollow(binding.tvFollow, item)
        } else {
            convert(holder, item)
        }
    }

    override fun convert(holder: BaseViewHolder, item: DataListModel) {
        val binding = AppCommonItemMediaBinding.bind(holder.itemView)

        imageLoaderOf().loadImage(
            binding.avatar,
            item.groupImageUrl,
            R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def
        )

        binding.tvNewsTitle.text = item.groupName

        updateFollow(binding.tvFollow, item)
    }

    /**
     * Follow state is read from the group-level fields, groupIsFans and groupId, not from the
     * item's own id.
     */
    private fun updateFollow(followView: FollowView, item: DataListModel) {
        FollowHelper(
            followView,
            item.groupIsFans
        ).withId(item.groupId)
            .build(mediaUpdateFollowCallback(item))
    }
}
