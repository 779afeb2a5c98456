/*
 * Binds MediaChildModel rows into a list item. A full bind loads a circular avatar, using the
 * default avatar image both while loading and on failure, then sets the name and remark and wires
 * the follow button. When a notify call carries any payload, only the follow button is rebound, so
 * a follow-state change does not reload the avatar. Both paths go through updateFollow, which
 * feeds the item's isFans flag and id into a FollowHelper.
 */
package com.welmenia.media.news.ui.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.model.MediaChildModel
import com.welmenia.media.style.databinding.AppCommonItem15Binding
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.followView.FollowView

class MediaChildAdapter :
    BaseQuickAdapter<MediaChildModel, BaseViewHolder>(R.layout.app_common_item_15) {

    override fun convert(holder: BaseViewHolder, item: MediaChildModel) {
        val binding = AppCommonItem15Binding.bind(holder.itemView)

        imageLoaderOf().loadCircleImage(
            binding.avatar,
            item.imageUrl,
            R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def
        )

        binding.name.text = item.institutionName

        binding.subTitle.text = item.remark
        // A null or empty remark hides the subtitle, but a blank string such as " " keeps it
        // visible.
        binding.subTitle.isVisible = item.remark.isNullOrEmpty().not()

        updateFollow(binding.tvFollow, item)
    }

    override fun convert(holder: BaseViewHolder, item: MediaChildModel, payloads: List<Any>) {
        // The payload's contents are never read, so any non-empty payload list gives a follow-only
        // refresh.
        if (payloads.isNotEmpty()) {
            val binding = AppCommonItem15Binding.bind(holder.itemView)
            updateFollow(binding.tvFollow, item)
        } else {
            convert(holder, item)
        }
    }

    private fun updateFollow(followView: FollowView, item: MediaChildModel) {
        FollowHelper(
            followView,
            item.isFans
        ).withId(item.id)
            .build(childUpdateFollowCallback(item))
    }

}
