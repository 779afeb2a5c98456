/*
 * Sends a like for one content item. In the request's callback it posts the count on "like_done"
 * and credits like points.
 */
package com.welmenia.media.style.widget.superLike

import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.EventBean
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.utils.IntegralManager

class LikeUpdateHelper(
    private val context: Context?,
    private val contentId: String?,
    private val sourceName: String?,
    private val contentType: Int,
    private val doneAction: ((Int) -> Unit)? = null
) {
    fun commit(
        virtualLike: Int? = null,
        likeCount: Int
    ) {
        // If contentId is null, nothing is sent and doneAction never runs.
        contentId?.let {
            DefaultApiRepository.getInstance().updateLikeStatus(
                context,
                contentId,
                sourceName?: "",
                contentType,
                false,
                true,
                virtualLike
            ) { _, _: LikeStatusModel ->
                LiveEventBus.get("like_done", EventBean::class.java).post(EventBean(contentId, true, likeCount.toString()))
                // Points are credited only when a Context is present, but the event is posted
                // either way.
                context?.let { ctx -> IntegralManager.addIntegralLike(ctx, contentId) }
            }

            // This is called outside the callback, so it runs without waiting for a reply.
            doneAction?.invoke(likeCount)
        }
    }
}
