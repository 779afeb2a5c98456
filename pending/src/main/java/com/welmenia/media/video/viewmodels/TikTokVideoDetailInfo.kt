/*
 * Fetches by each page model's jumpId, one model at a time, and stamps the model's
 * nodeComponentContentId and the interaction status onto the fetched detail, so each result
 * carries its page entry's content id.
 */
package com.welmenia.media.video.viewmodels

import com.welmenia.media.extensions.toast
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.video.api.Api
import com.welmenia.media.video.model.TiktokComponentPageModel
import com.welmenia.media.video.model.VideoDetailModel

suspend fun tikTokVideoDetailInfo(
    models: List<TiktokComponentPageModel>,
    action: (List<VideoDetailModel>) -> Unit
) {
    val list = mutableListOf<VideoDetailModel>()
    models.forEach { model ->

        val result: VideoDetailModel? = try {
            val detailTask = Api.getDetailVideoUrlAsync(model.jumpId)
            val detailVideo = detailTask.await().data
            val statusTask = DefaultApi.getInteractionStatusAsync(model.jumpId)
            val interactionStatus = statusTask.await()
            // A null data payload yields null here, so that model is left out without any toast.
            detailVideo?.copy(nodeComponentContentId = model.nodeComponentContentId, interactionStatus = interactionStatus.data)
        } catch (e: Exception) {
            e.message.toast()
            null
        }

        result?.let {
            list.add(result)
        }

    }
    // Runs even when every model failed, passing an empty list.
    action(list)
}
