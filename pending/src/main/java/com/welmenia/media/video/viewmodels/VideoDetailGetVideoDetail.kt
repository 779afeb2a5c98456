package com.welmenia.media.video.viewmodels

import com.welmenia.media.extensions.longToast
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.video.api.Api

suspend fun VideoDetailViewModel.videoDetailGetVideoDetail(videoId: String) {

    try {
        val task = Api.getDetailVideoUrlAsync(videoId)

        val result = task.await()

        // Interaction status is requested even when the detail result later fails the success
        // check.
        val task2 = DefaultApi.getInteractionStatusAsync(videoId)

        val result2 = task2.await() //点赞状态
        // Both success and non-null data are required before posting; otherwise the error state is
        // shown.
        if (result.isSuccess() && result.data != null) {
            _liveData.value = result.data!!.run {
                copy(interactionStatus = result2.data)
            }
        } else
            showError()
    } catch (e: Exception) {
        // Exceptions from either request end in the same error state.
        e.message.longToast()
        showError()
    }

}
