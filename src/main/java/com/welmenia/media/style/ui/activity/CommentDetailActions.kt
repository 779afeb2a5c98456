package com.welmenia.media.style.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.CommentAdapter

/**
 * A tap on a reply closes an open action mask.
 */
class CommentItemClickListener(private val adapter: CommentAdapter, private val activity: CommentDetailActivity) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The tap only closes the mask.
        activity.mMaskHelper?.dismiss()
    }
}

/**
 * After the confirm: blocks the writer; the thread closes when it is theirs (position -1), else
 * their replies leave the list.
 */
class BlockUserCallback(private val item: CommentList?, private val activity: CommentDetailActivity, private val position: Int) :
    () -> Unit {
    override fun invoke() {
        // With no item or no user id, nothing is sent.
        val userId = item?.userId ?: return
        // The list changes only inside the request's callback.
        DefaultApiRepository.getInstance().black(activity, userId) { activity.dropUser(userId, position) }
    }
}

class ShieldUserCallback(private val item: CommentList?, private val activity: CommentDetailActivity, private val position: Int) :
    () -> Unit {
    override fun invoke() {
        val userId = item?.userId ?: return
        DefaultApiRepository.getInstance().shield(activity, userId) { activity.dropUser(userId, position) }
    }
}

/**
 * After a delete: the thread closes when its top comment went (position -1), else the reply leaves
 * the list.
 */
class DeleteCommentCallback(private val position: Int, private val activity: CommentDetailActivity) : () -> Unit {
    override fun invoke() {
        // position is the adapter index; a negative value means the top comment.
        if (position < 0) activity.finish() else activity.mCommentAdapter?.removeAt(position)
    }
}

private fun CommentDetailActivity.dropUser(userId: String, position: Int) {
    // filter copies the matching rows first, so removing from the adapter does not disturb the
    // iteration over its data.
    if (position < 0) finish() else mCommentAdapter?.run { data.filter { it.userId == userId }.forEach { remove(it) } }
}
