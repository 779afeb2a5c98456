package com.welmenia.media.style.widget.gsyvideo.helper

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.welmenia.media.style.widget.gsyvideo.player.ListVideoPlayer

/**
 * Sets up a list row's inline player for the item [jumpId] and ties it to the screen's lifecycle.
 */
class ItemFullVideoHelper(
    private val activity: FragmentActivity,
    private val jumpId: String?,
    private val title: String?,
    private val player: ListVideoPlayer,
    private val builder: GSYVideoOptionBuilder
) {

    fun bindLifecycle(owner: LifecycleOwner) {
        // The lifecycle helper uses jumpId as the tag this row's player must still carry.
        ItemVideoLifecycleHelper(jumpId, player).bindLifecycle(owner.lifecycle)
    }

    fun initVideoBuilderMode() {
        // The play tag is the item id, which tells this row's video apart when the lifecycle
        // events arrive.
        builder.setPlayTag(jumpId).setVideoTitle(title).build(player)
    }
}
