/*
 * Binds each MyCommentDataModel to a center_my_comment_item row, filling the picture, text,
 * formatted time, author and a status label from the model. In edit mode the row shows a checkbox,
 * and each user toggle is passed to block with the new checked state and the row position. The
 * contentShowStatus flag chooses between the content block and the offline notice.
 */
package com.welmenia.media.center.ui.adapter

import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterMyCommentItemBinding
import com.welmenia.media.center.model.MyCommentDataModel
import com.welmenia.media.coroutines.onCheckedChange
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.tintCheckedDrawable

class MyCommentAdapter(val block: (Boolean, Int) -> Unit) : BaseQuickAdapter<MyCommentDataModel, BaseViewHolder>(R.layout.center_my_comment_item) {
    override fun convert(holder: BaseViewHolder, item: MyCommentDataModel) {
        val binding = CenterMyCommentItemBinding.bind(holder.itemView)
        imageLoaderOf().loadImage(binding.ivPic, item.contentImage, R.mipmap.pic_placeholder_avatar, R.mipmap.pic_placeholder_avatar)
        binding.tvContent.text = item.content
        binding.tvTime.text = item.createTime.formatTime()
        binding.tvTitle.text = item.contentTitle
        // A null or blank author leaves the name empty; otherwise it gets an "@" prefix, so "news"
        // becomes "@news".
        binding.tvName.text = if (item.contentAuthor.isNullOrBlank()) "" else "@${item.contentAuthor}"
        binding.checkRem.background = tintCheckedDrawable(R.mipmap.icon_login_sel_16, R.mipmap.icon_login_unsel_16)

        // The checkbox appears only when the item is in edit mode, but its checked state is still
        // restored while hidden.
        binding.checkRem.isVisible = item.isEdit
        // The previous row's listener is dropped and the new one set after isChecked is assigned,
        // so restoring the saved state on a reused row does not call block.
        binding.checkRem.setOnCheckedChangeListener(null)
        binding.checkRem.isChecked = item.isChecked

        // The position is read from holder.layoutPosition when the toggle happens, not when the
        // row is bound, so it matches the row's current place in the list.
        binding.checkRem.onCheckedChange { _, isChecked ->
            block.invoke(isChecked, holder.layoutPosition)
        }
        // Only one of tvOffLine and reContent is visible: a false contentShowStatus shows the
        // offline notice and hides the content.
        binding.tvOffLine.isVisible = !item.contentShowStatus
        binding.reContent.isVisible = item.contentShowStatus
        // Statuses 1, 2 and 3 each set their own label and colour. Any other value hides the
        // label, which clears a label left over on a reused row.
        when (item.status) {
            1 -> {
                binding.tvStatus.text = R.string.txt_comment_1.toText()
                binding.tvStatus.setTextColor(R.color.color_E07B0E.toColorInt())
                binding.tvStatus.isVisible = true
            }
            2 -> {
                binding.tvStatus.text = R.string.txt_comment_2.toText()
                binding.tvStatus.setTextColor(R.color.color_0c89d6.toColorInt())
                binding.tvStatus.isVisible = true
            }
            3 -> {
                binding.tvStatus.text = R.string.str_apply_state_reject.toText()
                binding.tvStatus.setTextColor(R.color.color_E03131.toColorInt())
                binding.tvStatus.isVisible = true
            }
            else -> {
                binding.tvStatus.isVisible = false
            }
        }
        binding.liAll.throttleClick {
        }
    }
}
