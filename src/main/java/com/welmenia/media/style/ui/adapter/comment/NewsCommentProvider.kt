/*
 * Binds one top-level news comment into an AppCommonItem9Binding row with the same header, badges,
 * like control and reply button as the detail row, plus an inline preview of its replies. The like
 * control gets an explicit window, which falls back to the host activity's window. Replies come
 * from replyInfoCommentPage: takeCompat(2) of the records fills a nested ReplyAdapter, and a
 * counter label appears when the total exceeds two.
 */
package com.welmenia.media.style.ui.adapter.comment

import android.view.View
import android.view.Window

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.activity
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem9Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.setCommentTextColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.ReplyAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.UserSaved

/**
 * window is optional; when it is null, convert uses the window of the activity behind context,
 * which is itself null if context has no activity.
 */
class NewsCommentProvider(
    private val canComment: Boolean,
    private val canLike: Boolean,
    private val contentType: Int,
    override val itemViewType: Int,
    override val layoutId: Int,
    val window: Window? = null
) : BaseItemProvider<CommentList>() {

    override fun convert(helper: BaseViewHolder, item: CommentList) {
        val binding = AppCommonItem9Binding.bind(helper.itemView)
        val ivHead = binding.ivHead
        imageLoaderOf().loadImage(
            ivHead,
            item.userHeaderImage,
            placeholder = R.mipmap.pic_login_avatar_def,
            error = R.mipmap.pic_login_avatar_def
        )
        binding.commentName.text = item.userName
        binding.commentName.setTextColor(
            (R.color.app_main_text_color_60.takeIf {
                !item.isAuthorized_2
            } ?: R.color.color_E03131).toColorInt()
        )

        binding.atlasMessage.text = item.content
        // Same rule as the detail row, written the other way round: a non-blank formatted time T
        // with attr X gives "T · IPX", and a blank one gives "IP X".
        binding.tvCommentTime.text =
            "${item.createTime.formatTime()} · IP${item.attr}".takeIf { !item.createTime.formatTime().isNullOrBlank() }
                ?: "IP ${item.attr}"
        binding.commentTvTop.visibility =
            if (item.isTop) View.VISIBLE else View.GONE
        // status 1: still under review, only shown to the comment's own author
        binding.commentStatus.visibility = View.VISIBLE
            .takeIf { item.statusId == 1 && item.userId == UserSaved.userId }
            ?: View.GONE
        // Depends on the commentStatus visibility set just above, so the two lines must stay in
        // this order.
        binding.llLike.visibility = View.VISIBLE.takeIf { binding.commentStatus.visibility != View.VISIBLE }
            ?: View.GONE
        binding.commentStatus.setText(R.string.str_apply_state_review.toText())
        val updateHelper = LikeUpdateHelper(
            context,
            item.commentId,
            item.content,
            21
        )
        LikeHelper(context, binding.llLike, window = (window ?: context.activity?.window)).run {
            initView(
                3,
                item.isLiked,
                item.totalLike?.toInt(),
                binding.ivLike,
                binding.tvLike,
                outWindow = false
            )
            initEvent(canLike)
            setUpdateHelper(updateHelper)
        }

        binding.tvCommentReply.setCommentTextColor(canComment)
        binding.tvCommentReply.throttleClick {
            // Returns before any dialog work when commenting is off, when the comment is not
            // approved, or when no activity can be reached from the button's context.
            if (canComment.not()) return@throttleClick
            // status 2: approved, replies allowed
            if (item.statusId != 2) return@throttleClick
            val activity = binding.tvCommentReply.context.activity ?: return@throttleClick
            // An empty or "0" topId marks this comment as the thread root, so its own commentId is
            // sent as top id.
            val topId = if (item.topId.isNotEmpty() && item.topId != "0")
                item.topId
            else
                item.commentId
            if (item.statusId == 2) {
                BottomInputDialog.reply(
                    activity,
                    item.contentId,
                    item.content,
                    contentType,
                    topId,
                    item.commentId,
                    item.userId,
                    ReplyCallback(activity, item)
                )
            }
        }
        val records = item.replyInfoCommentPage?.records
        // A null page, null records or an empty list all hide the reply block, so a recycled row
        // does not keep showing an earlier item's replies.
        if (records.isNullOrEmpty()) {
            binding.liSub.isVisible = false
        } else {
            // A new adapter and layout manager are created on each bind that has replies; nothing
            // is reused across recycled rows.
            val adapter = ReplyAdapter()
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.adapter = adapter
            binding.liSub.isVisible = item.replyInfoCommentPage?.records.isNullOrEmpty().not()
            // Shown only for a total above 2, e.g. 5 shows it while 2 or a missing total (read as
            // 0) hides it; the text formats total as a string, so a null total gives "null", but
            // the label is hidden then.
            binding.commentMore.isVisible = (item.replyInfoCommentPage?.total ?: 0) > 2
            binding.commentMore.text =
                context.getString(R.string.reply_num_size, item.replyInfoCommentPage?.total.toString())
            adapter.setList(item.replyInfoCommentPage?.records?.takeCompat(2))
            // Turns off layout and scrolling of the nested list after its data is set, so the
            // preview does not scroll inside the outer row.
            binding.recyclerView.suppressLayout(true)
        }

    }

}
