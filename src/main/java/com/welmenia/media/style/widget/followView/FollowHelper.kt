package com.welmenia.media.style.widget.followView

import androidx.lifecycle.LifecycleOwner
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.EventFollowModel

/**
 * Shows a media account's follow state on [view] and follows or unfollows it on a tap; the
 * server's answer is posted as "event_follow" so every row of the account updates.
 */
class FollowHelper(private val view: FollowView, private var isFans: Boolean) {

    private var id: String? = null

    fun withId(id: String?) = apply { this.id = id }

    fun observeStatusChange(owner: LifecycleOwner, block: (Boolean) -> Unit) = apply {
        LiveEventBus.get("event_follow", EventFollowModel::class.java).observe(owner) {
            // Only events for this account's id change this view; a null id matches events whose
            // contentId is null.
            if (it.contentId == id) {
                isFans = it.isFollow
                view.setFollowState(it.isFollow)
                block(it.isFollow)
            }
        }
    }

    fun build(resultListener: ((Boolean) -> Unit)? = null) {
        view.setFollowState(isFans)
        view.throttleClick {
            // With no id set there is nothing to follow, so the tap does nothing.
            val groupId = id ?: return@throttleClick
            // Sends the current state; the server's answer, not a local flip, sets the new one.
            DefaultApiRepository.getInstance().updateFollowState(view.context, isFans, groupId) { follow ->
                isFans = follow
                view.setFollowState(follow)
                resultListener?.invoke(follow)
            }
        }
    }
}
