/*
 * Acts only when the list settles. onScrollStateChanged walks the attached rows in child order,
 * finds each row's player by playId, and starts the first one that is fully visible.
 */
package com.welmenia.media.style.widget.gsyvideo.helper

import android.graphics.Rect
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.style.R
import com.welmenia.media.style.widget.gsyvideo.player.BaseVideoPlayer

/**
 * Plays the first row player that is fully in view when the list comes to rest, and pauses the
 * others.
 */
class ScrollCalculatorHelper(@IdRes private val playId: Int = R.id.video_player) {

    private var visibleCount = 0

    fun onScrolled(visibleCount: Int) {
        this.visibleCount = visibleCount
    }

    fun onScrollStateChanged(view: RecyclerView, scrollState: Int) {
        if (scrollState != RecyclerView.SCROLL_STATE_IDLE) return
        var started = false
        val rect = Rect()
        for (i in 0 until view.childCount) {
            val player = view.getChildAt(i).findViewById<BaseVideoPlayer>(playId) ?: continue
            // Fully in view means the visible part is as tall as the player: 180 of 200 px visible
            // counts as out of view.
            val inView = player.isShown && player.getLocalVisibleRect(rect) && rect.height() == player.height
            if (!started && inView) {
                player.startPlayLogic()
                started = true
            } else {
                // Partly hidden players, and every player after the one started, are paused, even
                // if fully visible.
                player.onVideoPause()
            }
        }
    }
}
