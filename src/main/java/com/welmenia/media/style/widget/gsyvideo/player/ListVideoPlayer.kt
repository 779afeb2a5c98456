/*
 * Holds one share callback for the inline list player; share() runs the last callback that was set
 * and does nothing before one is set.
 */
package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet

/**
 * The inline list player with a share action.
 */
class ListVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseVideoPlayer(context, attrs) {

    private var shareCallback: (() -> Unit)? = null

    fun setShareCallback(callback: () -> Unit) {
        shareCallback = callback
    }

    fun share() {
        shareCallback?.invoke()
    }
}
