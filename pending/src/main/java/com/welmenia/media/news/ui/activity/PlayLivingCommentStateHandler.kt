/*
 * Reacts to the comment submission state: a success awards comment points for the current live id,
 * and an error shows that state as a toast.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.extensions.toast
import com.welmenia.media.network.state.UiState
import com.welmenia.media.style.utils.IntegralManager

fun PlayLivingDetailActivity.onCommentStateCollected(state: UiState<String>) {
    if (state is UiState.Success) {
        IntegralManager.addIntegralComment(liveId)
    } else if (state is UiState.Error) {
        toast(state.toString())
    }
}
