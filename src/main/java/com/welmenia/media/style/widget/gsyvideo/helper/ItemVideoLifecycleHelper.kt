package com.welmenia.media.style.widget.gsyvideo.helper

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.welmenia.media.style.widget.gsyvideo.player.BaseVideoPlayer

/**
 * Pauses a row's player with its screen, resumes it with the screen and releases it when the
 * screen goes, as long as the player still shows the item of [tag].
 */
class ItemVideoLifecycleHelper(private val tag: String?, private val player: BaseVideoPlayer) {

    fun bindLifecycle(lifecycle: Lifecycle) {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (player.getPlayTag() != (tag ?: "")) return@LifecycleEventObserver
            when (event) {
                Lifecycle.Event.ON_PAUSE -> player.onVideoPause()
                Lifecycle.Event.ON_RESUME -> player.onVideoResume()
                Lifecycle.Event.ON_DESTROY -> player.release()
                else -> {}
            }
        })
    }
}
