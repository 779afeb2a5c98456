package com.welmenia.media.provider.style

import android.content.Intent
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.style.ui.activity.CommentDetailActivity

/**
 * Opens a comment's thread; [block] puts the comment and its content on the intent.
 */
fun startCommentDetail(block: Intent.() -> Unit) {
    // With no top activity, nothing opens.
    val context = ActivityUtils.getTopActivity() ?: return
    context.startActivity(Intent(context, CommentDetailActivity::class.java).apply(block))
}

/**
 * A blank Fragment with no view of its own.
 */
fun startUndefined(): Fragment = Fragment()
