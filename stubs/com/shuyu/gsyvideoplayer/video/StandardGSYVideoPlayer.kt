/*
 * Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (the player library is not served here, and
 * a JVM has no decoder): a plain view that shows the cover, the title and a play state, and plays
 * nothing. Only the members the app calls.
 */
package com.shuyu.gsyvideoplayer.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack

open class StandardGSYVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** Holds the cover view that the option builder hands over. */
    val thumbImageViewLayout = FrameLayout(context)

    /** The surface the app puts its own click on; here the cover area. */
    val surfaceContainer: ViewGroup? get() = thumbImageViewLayout

    val titleTextView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPadding(16, 8, 16, 8)
    }

    val stateTextView = TextView(context).apply {
        setTextColor(Color.WHITE)
        setPadding(16, 8, 16, 8)
    }

    private var playTag: String = ""
    private var videoAllCallBack: VideoAllCallBack? = null

    /** Nothing decodes here, so no length is known. */
    val duration: Int get() = 0

    var isMute = false

    val isInPlayingState: Boolean get() = currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE

    fun setVideoAllCallBack(callBack: VideoAllCallBack?) { videoAllCallBack = callBack }
    private var playPosition: Int = -1

    fun setPlayTag(tag: String?) { playTag = tag ?: "" }
    fun getPlayTag(): String = playTag
    fun setPlayPosition(position: Int) { playPosition = position }
    fun getPlayPosition(): Int = playPosition
    var url: String? = null
        private set
    var currentState: Int = CURRENT_STATE_NORMAL
        private set(value) {
            field = value
            stateTextView.text = STATE_TEXT[value]
        }

    init {
        setBackgroundColor(Color.BLACK)
        addView(thumbImageViewLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(titleTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(stateTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        currentState = CURRENT_STATE_NORMAL
    }

    open fun setUp(url: String?, cacheWithPlay: Boolean, title: String?): Boolean {
        this.url = url
        titleTextView.text = title
        currentState = CURRENT_STATE_NORMAL
        return true
    }

    open fun setThumbImageView(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
        thumbImageViewLayout.removeAllViews()
        thumbImageViewLayout.addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    open val currentPlayer: StandardGSYVideoPlayer get() = this

    /** Nothing decodes here: the state shows that a play was asked for. */
    open fun startPlayLogic() {
        // The state goes straight to playing and no VideoAllCallBack event is ever sent here,
        // unlike GSYVideoPlayer, which passes through preparing and calls onPrepared once the
        // media is ready.
        if (!url.isNullOrEmpty()) currentState = CURRENT_STATE_PLAYING
    }

    open fun onVideoPause() {
        if (currentState == CURRENT_STATE_PLAYING) currentState = CURRENT_STATE_PAUSE
    }

    open fun onVideoResume() {
        if (currentState == CURRENT_STATE_PAUSE) currentState = CURRENT_STATE_PLAYING
    }

    open fun release() {
        currentState = CURRENT_STATE_NORMAL
    }

    companion object {
        const val CURRENT_STATE_NORMAL = 0
        const val CURRENT_STATE_PLAYING = 2
        const val CURRENT_STATE_PAUSE = 5
        private val STATE_TEXT = mapOf(
            CURRENT_STATE_NORMAL to "▶",
            CURRENT_STATE_PLAYING to "playing",
            CURRENT_STATE_PAUSE to "paused"
        )
    }
}
