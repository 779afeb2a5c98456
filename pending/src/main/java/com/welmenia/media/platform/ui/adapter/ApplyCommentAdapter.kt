/*
 * Fills one comment row with avatar, name, text and time, shows a review-status label on the
 * current user's own pending comments, and, when records is given, sets up a reply action that
 * opens a bottom input dialog for the content.
 */
package com.welmenia.media.platform.ui.adapter

import android.view.View
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem20Binding
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.UserSaved

fun AppCommonItem20Binding.bindView(
    item: CommentList,
    records: MutableList<CommentList>?,
    contentId: String,
    publisherId: String,
    adapter: ApplyCommentAdapter
) {
    imageLoaderOf().loadImage(
        ivHead,
        item.userHeaderImage,
        R.mipmap.pic_login_avatar_def,
        R.mipmap.pic_login_avatar_def,
    )
    commentName.text = item.userName
    atlasMessage.text = item.content
    tvCommentTime.text = formatTime(item.createTime)

    // The label shows only when statusId is 1 and the comment's author is the logged-in user;
    // otherwise it is GONE.
    commentStatus.visibility = if (item.statusId == 1 && item.userId == UserSaved.userId) View.VISIBLE else View.GONE
    commentStatus.text = toText(R.string.str_apply_state_review)

    // When records is null, the reply action's visibility, color and click handler are left as the
    // view already had them.
    if (records != null) {
        // records must not be empty here, because last() throws on an empty list.
        val lastCommentId = records.last().commentId
        // All four conditions must pass to show the action: the item is the last record, someone
        // else wrote it, the current user is the publisher, and adapter.loadFinish is true. For
        // example, a publisher viewing another user's last comment after loading ends sees it; if
        // any one check fails, it is GONE.
        val questioningVisibility = if (lastCommentId != item.commentId
            || item.userId == UserSaved.userId
            || publisherId != UserSaved.userId
            || !adapter.loadFinish
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
        tvApplyQuestioning.visibility = questioningVisibility
        tvApplyQuestioning.setTextColor(SkinTheme.colorPrimary())
        tvApplyQuestioning.throttleClick {
            val descText = item.content
            // The dialog needs an activity, so if the context does not resolve to one, the click
            // does nothing.
            val activity = context.getActivity()
            if (activity != null) {
                BottomInputDialog.reply(activity, contentId, descText, 4, null, null, null) {
                }
            }
        }
    }
}
