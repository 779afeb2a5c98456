/*
 * Keeps a row's like heart and count in step with taps. initView binds the views and the starting
 * count, and initEvent wires the throttled click. Each signed-in tap raises the local count, shows
 * the filled heart and hands the new count to updateHelper. initView has to run first, or show has
 * no views to update.
 */
package com.welmenia.media.style.widget.superLike

import android.content.Context
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R

/**
 * The like button of a row: the heart and the count; a tap adds a like (repeated taps add more,
 * the "super like") and hands the new count to the update helper, which tells the server.
 */
class LikeHelper(
    private val context: Context,
    private val likeRoot: View,
    private val window: Window? = null
) {

    var updateHelper: LikeUpdateHelper? = null

    private var imageView: ImageView? = null
    private var textView: TextView? = null
    private var likeCount = 0

    @JvmName("setUpdateHelperOf")
    fun setUpdateHelper(helper: LikeUpdateHelper) {
        updateHelper = helper
    }

    fun initView(
        type: Int,
        isLiked: Boolean?,
        likeCount: Int?,
        imageView: ImageView,
        textView: TextView,
        outWindow: Boolean = false
    ) {
        this.imageView = imageView
        this.textView = textView
        // A null count starts at 0.
        this.likeCount = likeCount ?: 0
        show(isLiked == true)
    }

    fun initEvent(isCanLike: Boolean) {
        likeRoot.throttleClick {
            // The flag is read as it was when initEvent ran.
            if (!isCanLike) {
                toast(R.string.txt_like_closed.toText())
                return@throttleClick
            }
            withLogin(context) {
                // Every tap adds one and nothing here takes a like back, so three taps on a count
                // of 5 send 8.
                likeCount++
                show(true)
                updateHelper?.commit(null, likeCount)
            }
        }
    }

    private fun show(liked: Boolean) {
        imageView?.setImageResource(if (liked) R.mipmap.icon_interflow_like_sel else R.mipmap.icon_interflow_like)
        // A count of 0 shows the like label instead of a number.
        textView?.text = if (likeCount > 0) likeCount.toString() else R.string.txt_like.toText()
    }
}
