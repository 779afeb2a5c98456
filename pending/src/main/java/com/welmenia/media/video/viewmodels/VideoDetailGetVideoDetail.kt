/*
 * Loads one video's detail and its like status into the view model's live data, calling showError
 * when the request throws or returns no data.
 */
package com.welmenia.media.video.viewmodels

import com.welmenia.media.extensions.longToast
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.video.api.Api

suspend fun VideoDetailViewModel.videoDetailGetVideoDetail(videoId: String) {

    try {
        val detailTask = Api.getDetailVideoUrlAsync(videoId)

        val detailResult = detailTask.await()

        val statusTask = DefaultApi.getInteractionStatusAsync(videoId)

        val statusResult = statusTask.await() //点赞状态
        // Only the detail response is checked; the status response's data is copied in as it is.
        if (detailResult.isSuccess() && detailResult.data != null) {
            _liveData.value = detailResult.data!!.run {
                copy(interactionStatus = statusResult.data)
            }
        } else
            showError()
    } catch (e: Exception) {
        e.message.longToast()
        showError()
    }

}
