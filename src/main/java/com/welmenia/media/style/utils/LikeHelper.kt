/*
 * Hands a row's like state and views to the widget library's like helper in turn. initView draws
 * the state, initEvent enables or disables the tap, and the update helper receives the content's
 * id, source name and type together with done, which takes an Int.
 */
package com.welmenia.media.style.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.style.widget.superLike.LikeHelper as SuperLikeHelper

/**
 * The like button of an apply row, in one call: the content, its state and the views.
 */
class LikeHelper(
    private val context: Context,
    private val contentId: String?,
    private val sourceName: String?,
    private val contentType: Int,
    private val isLiked: Boolean,
    private val likeCount: String?,
    private val likeRoot: View,
    private val imageView: ImageView,
    private val textView: TextView,
    private val outWindow: Boolean,
    private val isCanLike: Boolean
) {
    fun build(done: (Int) -> Unit) {
        SuperLikeHelper(context, likeRoot).apply {
            // A count that is null or not a whole number reaches initView as null: "12" becomes
            // 12, "1.2k" becomes null.
            initView(contentType, isLiked, likeCount?.toIntOrNull(), imageView, textView, outWindow)
            initEvent(isCanLike)
            setUpdateHelper(LikeUpdateHelper(context, contentId, sourceName, contentType, done))
        }
    }
}
