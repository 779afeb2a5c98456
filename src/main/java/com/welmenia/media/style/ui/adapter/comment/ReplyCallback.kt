package com.welmenia.media.style.ui.adapter.comment

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.utils.IntegralManager

/**
 * What follows a reply sent from a comment row: the points for commenting.
 */
class ReplyCallback(private val activity: FragmentActivity, private val item: CommentList) : () -> Unit {
    /**
     * Points go to the item's content; a null contentId is passed on as it is.
     */
    override fun invoke() = IntegralManager.addIntegralComment(activity, item.contentId)
}
