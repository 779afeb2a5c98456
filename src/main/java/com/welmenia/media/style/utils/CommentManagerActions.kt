package com.welmenia.media.style.utils

import android.content.Intent
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.CommentList

/**
 * The thread page's intent for a comment of the manager's list.
 */
fun commentDetailExtras(bean: CommentList, manager: CommentManager, canLike: Boolean, contentType: Int): Intent.() -> Unit = {
    putExtra("commentId", bean.commentId)
    putExtra("jumpContentId", bean.contentId)
    putExtra("canLike", canLike)
    putExtra("canComment", manager.canComment)
    putExtra("contentType", contentType)
}

/**
 * After the confirm: blocks the comment's writer, then reloads the list without their comments.
 */
fun blockUserAction(item: CommentList?, manager: CommentManager, position: Int): () -> Unit = {
    item?.userId?.let { DefaultApiRepository.getInstance().black(manager.context, it) { manager.refresh() } }
}

/**
 * Like the block: shields the comment's writer and reloads the list; a null comment or writer id
 * does nothing.
 */
fun shieldUserAction(item: CommentList?, manager: CommentManager, position: Int): () -> Unit = {
    item?.userId?.let { DefaultApiRepository.getInstance().shield(manager.context, it) { manager.refresh() } }
}

/**
 * A deleted comment reloads the whole list.
 */
fun deleteCommentCallback(manager: CommentManager, position: Int): () -> Unit = { manager.refresh() }

/**
 * Nothing runs when loading ends.
 */
val loadDataComplete: () -> Unit = {}
