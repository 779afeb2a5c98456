/*
 * Ties a GSY player's lifetime to the hosting activity. A subclass supplies the player and its
 * option builder. initVideoBuilderMode builds the player with this page as its callback and sets
 * isPlay. Only after that do pause, resume and destroy reach the player's current player. A
 * subclass returning true from isAutoBackgroundPlay keeps playing while the page is paused.
 */
package com.welmenia.media.style.base.video

import androidx.annotation.LayoutRes
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.welmenia.media.style.base.BaseActivity

/**
 * A detail page with a player at its top: the player follows the page's pause, resume and end,
 * and reports its events to the page.
 */
abstract class BaseVideoFullActivity<T : StandardGSYVideoPlayer>(@LayoutRes layoutId: Int) :
    BaseActivity(layoutId), VideoAllCallBack, GSYMediaPlayerListener {

    /**
     * This stays false until initVideoBuilderMode runs, and it guards every player call, so a page
     * that never built its player never touches it.
     */
    private var isPlay = false

    abstract fun getGSYVideoPlayer(): T

    abstract fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder

    fun initVideoBuilderMode() {
        getGSYVideoOptionBuilder().setVideoAllCallBack(this).build(getGSYVideoPlayer())
        isPlay = true
    }

    /**
     * This is fixed at 0. Nothing in this class changes it.
     */
    val mCurrentPositionWhenPlaying: Int = 0

    open fun isAutoBackgroundPlay(): Boolean = false

    open fun clickForFullScreen() {}

    override fun onPrepared() {}

    override fun onAutoCompletion() {}

    override fun onCompletion() {}

    override fun onPrepared(url: String?, vararg objects: Any?) {}

    override fun onClickResume(url: String?, vararg objects: Any?) {}

    open fun onCustomPlayerPause() {
        if (isPlay) getGSYVideoPlayer().currentPlayer.onVideoPause()
    }

    open fun onCustomPlayerResume() {
        if (isPlay) getGSYVideoPlayer().currentPlayer.onVideoResume()
    }

    override fun onPause() {
        super.onPause()
        // With isAutoBackgroundPlay true, pausing the page leaves the player running.
        if (!isAutoBackgroundPlay()) onCustomPlayerPause()
    }

    override fun onResume() {
        super.onResume()
        if (!isAutoBackgroundPlay()) onCustomPlayerResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, then the current player is released.
        if (isPlay) getGSYVideoPlayer().currentPlayer.release()
    }
}
