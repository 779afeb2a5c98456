/*
 * Binds each MyFocusItemModel to a center_my_focus_item row with the institution name, a circular
 * avatar and a follow button. A bind with a non-empty payload list refreshes only the follow
 * button; all other binds redraw the whole row.
 */
package com.welmenia.media.center.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMyFocusItemBinding
import com.welmenia.media.center.model.MyFocusItemModel
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.followView.FollowView

class MyFocusAdapter : BaseQuickAdapter<MyFocusItemModel, BaseViewHolder>(R.layout.center_my_focus_item) {
    override fun convert(holder: BaseViewHolder, item: MyFocusItemModel) {
        val binding = CenterMyFocusItemBinding.bind(holder.itemView)
        binding.tvName.text = item.institutionName
        imageLoaderOf().loadCircleImage(binding.ivHead, item.imageUrl, R.mipmap.pic_login_avatar_def, R.mipmap.pic_login_avatar_def)
        updateFollow(binding.tvFocus, item)
        binding.rlHeader.throttleClick {
        }

    }

    /**
     * The payload contents are not inspected, so any non-empty list runs only updateFollow and
     * leaves the name and avatar as they are. An empty list falls back to the full convert.
     */
    override fun convert(holder: BaseViewHolder, item: MyFocusItemModel, payloads: List<Any>) {
        if (payloads.isNotEmpty()) {
            val binding = CenterMyFocusItemBinding.bind(holder.itemView)
            updateFollow(binding.tvFocus, item)
        } else {
            convert(holder, item)
        }
    }

    /**
     * Each call builds a new FollowHelper over the row's FollowView from item.isFans and item.id,
     * so both full and partial binds set up the button the same way.
     */
    private fun updateFollow(followView: FollowView, item: MyFocusItemModel) {
        FollowHelper(followView, item.isFans).withId(item.id).build {
        }
    }
}
