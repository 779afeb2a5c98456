package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet

/**
 * The player at the top of a detail page, with a share action.
 */
class HeadVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseVideoPlayer(context, attrs) {

    /**
     * Set by setShareCallback; each call replaces the earlier callback.
     */
    private var shareCallback: (() -> Unit)? = null

    fun setShareCallback(callback: () -> Unit) {
        shareCallback = callback
    }
}
