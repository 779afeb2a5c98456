/*
 * Stand-in for GSYVideoPlayer's VideoAllCallBack (the player library is not served here): the
 * player's events that the app handles.
 */
package com.shuyu.gsyvideoplayer.listener

interface VideoAllCallBack {
    fun onPrepared(url: String?, vararg objects: Any?)

    fun onClickResume(url: String?, vararg objects: Any?)
}
