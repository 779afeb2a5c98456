/*
 * Handles the live detail loading state. On success it shows the content, awards reading points,
 * stores the model and requests interaction data, then builds the views, the chat room and the
 * audience. Any other state shows an empty audience.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.model.PlayLiveModel
import com.welmenia.media.style.utils.IntegralManager

fun PlayLivingDetailActivity.onLiveStateCollected(state: UiState<PlayLiveModel>) {
    if (state is UiState.Success) {
        binding.stateLayout.showContent()
        IntegralManager.addIntegralReadNews(liveId)
        mLiveModel = state.model.model
        viewModel.getInteractData(mLiveModel!!.id)
        //初始化数据
        initViews(mLiveModel!!)
        //加载去评论信息
        showChatRoom(mLiveModel!!)
        //加载用户在线信息
        showAudience(state.model.list ?: emptyList())
    } else {
        showAudience(emptyList())
    }
}
