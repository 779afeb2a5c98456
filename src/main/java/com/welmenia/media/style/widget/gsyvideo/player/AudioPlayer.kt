package com.welmenia.media.style.widget.gsyvideo.player

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener

/**
 * The audio player at the top of a detail page; it reports to a media-player listener.
 */
class AudioPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseVideoPlayer(context, attrs) {

    /**
     * Null until setMediaPlayerListener is called; the private setter makes that method the only
     * way to set it.
     */
    var mediaPlayerListener: GSYMediaPlayerListener? = null
        private set

    fun setMediaPlayerListener(listener: GSYMediaPlayerListener) {
        mediaPlayerListener = listener
    }
}
