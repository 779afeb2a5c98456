/*
 * Binds one comment into an AppCommonItem19Binding detail row: the avatar, the name coloured by
 * authorization, the content, a time and IP line, the pin and review badges, a like control and a
 * reply button. The constructor flags decide whether liking and replying act, and contentType is
 * passed on to the reply dialog. The review badge and the like area exclude each other, so the
 * badge is set first. A reply to feedback also shows a quoted source line, or a not-showing notice
 * when the source no longer exists.
 */
package com.welmenia.media.style.ui.adapter.comment

import android.view.View

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.activity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem19Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.setCommentTextColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.UserSaved

/**
 * Holds only constructor values, and one instance serves every row of its view type, so convert
 * must set each per-item view on each bind.
 */
class CommentDetailProvider(
    private val canComment: Boolean,
    private val canLike: Boolean,
    private val contentType: Int,
    override val itemViewType: Int,
    override val layoutId: Int
) : BaseItemProvider<CommentList>() {
    override fun convert(helper: BaseViewHolder, item: CommentList) {
        val binding = AppCommonItem19Binding.bind(helper.itemView)
        val ivHead = binding.ivHead
        imageLoaderOf().loadImage(
            ivHead,
            item.userHeaderImage,
            placeholder = R.mipmap.pic_login_avatar_def,
            error = R.mipmap.pic_login_avatar_def
        )
        binding.commentName.text = item.userName
        // Authorized users get color_E03131 and others app_main_text_color_60; the resource id is
        // picked first and then turned into a colour int.
        binding.commentName.setTextColor(
            (R.color.app_main_text_color_60.takeIf {
                !item.isAuthorized_2
            } ?: R.color.color_E03131).toColorInt()
        )
        binding.atlasMessage.text = item.content
        // A blank formatted time leaves only "IP " plus attr; otherwise formatted time T and attr
        // X give "T · IPX".
        binding.tvCommentTime.text =
            "IP ${item.attr}".takeIf { item.createTime.formatTime().isNullOrBlank() }
                ?: "${item.createTime.formatTime()} · IP${item.attr}"
        binding.commentTvTop.visibility = View.VISIBLE
            .takeIf { item.isTop }
            ?: View.GONE
        // status 1: still under review, only shown to the comment's own author
        binding.commentStatus.visibility = View.VISIBLE
            .takeIf { item.statusId == 1 && item.userId == UserSaved.userId }
            ?: View.GONE
        binding.commentStatus.setText(R.string.str_apply_state_review.toText())
        // Reads the visibility set on the status line above, so it must come after it; a pending
        // comment shown to its own author hides the whole like area.
        binding.llLike.visibility = View.VISIBLE.takeIf { binding.commentStatus.visibility != View.VISIBLE }
            ?: View.GONE
        val updateHelper = LikeUpdateHelper(
            context,
            item.commentId,
            item.content,
            21
        )
        // The like view is set up again on every bind from this item's liked flag and total, so a
        // recycled row never keeps another item's state; a null totalLike is passed on as null.
        LikeHelper(context, binding.llLike).apply {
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
            // Checked again inside the click because the button stays clickable;
            // setCommentTextColor only changes its look.
            if (canComment.not()) return@throttleClick
            val activity = binding.tvCommentReply.context.activity ?: return@throttleClick
            // Replies are filed under the thread root, and an empty or "0" topId means this
            // comment is the root; e.g. topId "0" with commentId "57" sends "57" both as top id
            // and as replied comment.
            val topId = if (item.topId.isNotEmpty() && item.topId != "0")
                item.topId
            else
                item.commentId
            // status 2: approved, replies allowed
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
        // Four outcomes: not a feedback reply hides the block; a source that exists with text
        // shows "@name：text"; a source that exists with empty text hides it; a missing source
        // shows the not-showing string.
        if (item.isReplySourceIsFeedbackFlag) {
            if (item.isFeedbackSourceIsExist) {
                if (item.feedbackSourceCommentInfo.isNullOrEmpty()) {
                    binding.liFeedback.visibility = View.GONE
                } else {
                    binding.liFeedback.visibility = View.VISIBLE
                    // setForegroundColor applies to the last appended span, so only the "@name："
                    // part takes the authorization colour and the quoted text keeps the view's
                    // colour.
                    binding.tvFeedback.text = SpanUtils()
                        .append("@" + item.feedbackUserName + "：")
                        .setForegroundColor(
                            (R.color.app_main_text_color_60.takeIf {
                                !item.isFeedbackUserIsAuthorized
                            } ?: R.color.color_E03131).toColorInt()
                        )
                        .append(
                            item.feedbackSourceCommentInfo ?: ""
                        ).create()
                }
            } else {
                binding.tvFeedback.setText(R.string.str_not_showing)
                binding.liFeedback.visibility = View.VISIBLE
            }
        } else {
            binding.liFeedback.visibility = View.GONE
        }

    }
}
