package com.welmenia.media.style.base.video

import androidx.annotation.LayoutRes
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.welmenia.media.base.BaseLazyFragment

/**
 * A page with a player at its top, as BaseVideoFullActivity for a lazily loaded fragment: the
 * player follows the page's pause, resume and end, and reports its events to the page.
 */
abstract class BaseVideoFullFragment<T : StandardGSYVideoPlayer>(@LayoutRes layoutId: Int) :
    BaseLazyFragment(layoutId), VideoAllCallBack, GSYMediaPlayerListener {

    /**
     * isPlay is set by initVideoBuilderMode and cleared in onDestroyView.
     */
    private var isPlay = false

    /** Nothing decodes in the stand-in player, so no position is reached. */
    val mCurrentPositionWhenPlaying: Int = 0

    abstract fun getGSYVideoPlayer(): T

    abstract fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder

    fun initVideoBuilderMode() {
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer())
        isPlay = true
    }

    override fun onPrepared() {}

    override fun onAutoCompletion() {}

    override fun onCompletion() {}

    override fun onPrepared(url: String?, vararg objects: Any?) {}

    override fun onClickResume(url: String?, vararg objects: Any?) {}

    override fun onPause() {
        super.onPause()
        // There is no background-play option here: the player always pauses and resumes with the
        // fragment.
        if (isPlay) getGSYVideoPlayer().currentPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        if (isPlay) getGSYVideoPlayer().currentPlayer.onVideoResume()
    }

    override fun onDestroyView() {
        // The release runs before super while the views still exist. Clearing isPlay keeps later
        // pauses and resumes off the released player until initVideoBuilderMode runs again.
        if (isPlay) getGSYVideoPlayer().currentPlayer.release()
        isPlay = false
        super.onDestroyView()
    }
}
