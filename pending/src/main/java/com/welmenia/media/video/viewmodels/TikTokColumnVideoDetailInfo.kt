/*
 * Looks up each id in turn, awaiting the detail request before the interaction-status request, and
 * hands the merged models to the callback once, in input order.
 */
package com.welmenia.media.video.viewmodels

import com.welmenia.media.extensions.toast
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.video.api.Api
import com.welmenia.media.video.model.VideoDetailModel

/**
 * 获取视频详细信息（TikTok模板）
 */
suspend fun tikTokColumnVideoDetailInfo(
    ids: List<String>,
    action: (List<VideoDetailModel>) -> Unit
) {
    val list = mutableListOf<VideoDetailModel>()
    ids.forEach { id ->

        val result: VideoDetailModel? = try {
            val detailTask = Api.getDetailVideoUrlAsync(id)
            val detailVideo = detailTask.await()
            val statusTask = DefaultApi.getInteractionStatusAsync(id)
            val interactionStatus = statusTask.await()
            detailVideo.data?.copy(interactionStatus = interactionStatus.data)
        } catch (e: Exception) {
            // A failure on one id is toasted and skips only that id; the loop carries on with the
            // next.
            e.message.toast()
            null
        }

        result?.let {
            list.add(it)
        }

    }
    action(list)
}
