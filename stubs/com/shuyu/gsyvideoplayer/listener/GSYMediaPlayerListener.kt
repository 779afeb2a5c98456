/*
 * Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (the player library is not served here):
 * the media player's events that the app handles.
 */
package com.shuyu.gsyvideoplayer.listener

interface GSYMediaPlayerListener {
    fun onPrepared()

    fun onAutoCompletion()

    fun onCompletion()
}
