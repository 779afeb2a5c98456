/*
 * Binds one comment row inside a multi-type list adapter: avatar, name, body, time with IP region,
 * a review badge, a preview of replies in a nested list, a reply button and a like control. Each
 * bind reads only the given CommentList plus the current user id, and builds new reply-list and
 * like helpers for that row. The constructor flags decide whether replying and liking respond, and
 * contentType is passed through to the reply dialog.
 */
package com.welmenia.media.style.ui.adapter.comment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.takeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem13Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.setCommentTextColor
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.ReplyAdapter
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.utils.UserSaved

/**
 * 吐槽评论
 */
class ReportCommentProvider(private val canComment: Boolean, private val canLike: Boolean, private val contentType: Int,override val itemViewType: Int, override val layoutId: Int) : BaseItemProvider<CommentList>() {

    /**
     * Rows are recycled, so every visibility is set on both branches; otherwise a badge or reply
     * block from an earlier item would stay visible.
     */
    override fun convert(helper: BaseViewHolder, item: CommentList) {
        val binding = AppCommonItem13Binding.bind(helper.itemView)
        //头像
        imageLoaderOf().loadImage(binding.ivHead,item.userHeaderImage,
            R.mipmap.pic_login_avatar_def,R.mipmap.pic_login_avatar_def)
        //用户名
        binding.commentName.text = item.userName
        //大咖变色
        binding.commentName.setTextColor((if (item.isAuthorized_2) R.color.color_E03131 else R.color.app_main_text_color_60).toColorInt())
        //评论正文
        binding.atlasMessage.text = item.content
        //用户ip属地,发布时间
        binding.tvCommentTime.text = if(formatTime(item.createTime).isNullOrBlank()) "IP "+item.attr else formatTime(item.createTime)+" · IP"+item.attr
        //如果该评论审核中，并且是自己，显示审核中标识
        binding.commentStatus.visibility = if(item.statusId == 1 && item.userId == UserSaved.getUserId()) View.VISIBLE else View.GONE
        // The badge text is set even when the badge is hidden, so it is ready whenever the status
        // check shows it.
        binding.commentStatus.text = R.string.str_apply_state_review.toText()
        //显示赞状态
        binding.llLike.visibility = if(binding.commentStatus.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        //显示评论回复
        if (item.replyInfoCommentPage?.records != null && item.replyInfoCommentPage!!.records!!.isNotEmpty()) {
            // A new ReplyAdapter is attached on each bind, so replies from a recycled row are
            // never kept.
            val adapter = ReplyAdapter()
            with(binding.recyclerView){
                layoutManager = LinearLayoutManager(this@ReportCommentProvider.context)
                this.adapter = adapter
            }
            binding.liSub.visibility = View.VISIBLE
            // The "more" link appears only above two replies; total 5 shows it with "5" formatted
            // in, and total 2 hides it.
            binding.commentMore.visibility = if(item.replyInfoCommentPage!!.total > 2) View.VISIBLE else View.GONE
            binding.commentMore.text = context.getString(R.string.reply_num_size,item.replyInfoCommentPage!!.total.toString())
            adapter.setList(item.replyInfoCommentPage!!.records?.takeCompat(2))
            // Suppressing layout stops the nested list from laying out or scrolling on its own
            // inside the row.
            binding.recyclerView.suppressLayout(true)
        } else binding.liSub.visibility = View.GONE
        //回复入口
        binding.tvCommentReply.setCommentTextColor(canComment)
        binding.tvCommentReply.throttleClick {
            if (canComment){
                // A missing or "0" topId marks a top-level comment, so the comment's own id
                // becomes the thread id; for example topId "0" and commentId "123" give "123".
                val topId =  if(item.topId.isNotEmpty() && item.topId != "0") item.topId  else item.commentId
                // If no activity can be found from the context, the click does nothing.
                context.getActivity()?.let { activity ->
                    if (item.statusId == 2){
                        // The dialog opens only for statusId 2, and its result callback is left
                        // empty.
                        BottomInputDialog.reply(activity,item.contentId,item.content,contentType,topId,item.commentId,item.userId) {
                        }
                    }
                }
            }
        }
        // A new update helper is built per bind and handed to the LikeHelper below.
        val updateHelper = LikeUpdateHelper(context,item.commentId,item.content,21)
        //赞功能加载
        LikeHelper(context,binding.llLike).apply {
            // A null totalLike is passed as a null count.
            initView(3,item.isLiked,item.totalLike?.toInt(),binding.ivLike,binding.tvLike,false)
            // canLike decides whether taps on the like area respond.
            initEvent(canLike)
            setUpdateHelper(updateHelper)
        }
    }
}
