/*
 * Stand-in for GSYVideoPlayer's GSYVideoOptionBuilder (the player library is not served here): it
 * keeps the options the app sets and hands the cover, address, title and tag to the stand-in
 * player on build. The playback options are kept and not used, as nothing plays.
 */
package com.shuyu.gsyvideoplayer.builder

import android.view.View
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

open class GSYVideoOptionBuilder {
    private var thumbImageView: View? = null
    private var url: String? = null
    private var videoTitle: String? = null
    private var playTag: String = ""
    private var playPosition: Int = -1
    private var cacheWithPlay = false
    private var looping = false
    private var isTouchWiget = true
    private val options = mutableMapOf<String, Boolean>()
    private var videoAllCallBack: VideoAllCallBack? = null

    fun setThumbImageView(view: View) = apply { thumbImageView = view }
    fun setUrl(url: String?) = apply { this.url = url }
    fun setVideoTitle(title: String?) = apply { videoTitle = title }
    fun setPlayTag(tag: String?) = apply { playTag = tag ?: "" }
    fun setPlayPosition(position: Int) = apply { playPosition = position }
    fun setCacheWithPlay(cache: Boolean) = apply { cacheWithPlay = cache }
    fun setLooping(looping: Boolean) = apply { this.looping = looping }
    fun setIsTouchWiget(touch: Boolean) = apply { isTouchWiget = touch }
    fun setRotateViewAuto(value: Boolean) = apply { options["rotateViewAuto"] = value }
    fun setLockLand(value: Boolean) = apply { options["lockLand"] = value }
    fun setAutoFullWithSize(value: Boolean) = apply { options["autoFullWithSize"] = value }
    fun setShowFullAnimation(value: Boolean) = apply { options["showFullAnimation"] = value }
    fun setNeedShowWifiTip(value: Boolean) = apply { options["needShowWifiTip"] = value }
    fun setNeedLockFull(value: Boolean) = apply { options["needLockFull"] = value }
    fun setVideoAllCallBack(callBack: VideoAllCallBack?) = apply { videoAllCallBack = callBack }

    fun build(player: StandardGSYVideoPlayer) {
        thumbImageView?.let { player.setThumbImageView(it) }
        player.setPlayTag(playTag)
        player.setPlayPosition(playPosition)
        player.setVideoAllCallBack(videoAllCallBack)
        player.setUp(url, cacheWithPlay, videoTitle)
    }
}
