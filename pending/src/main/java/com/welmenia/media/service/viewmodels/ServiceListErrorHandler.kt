/*
 * Handles a failed service-list load by logging the message when it is not null, then switching
 * the state layout to Error carrying the throwable.
 */
package com.welmenia.media.service.viewmodels

import com.welmenia.media.extensions.logE
import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.service.model.ServiceDataModel
import kotlinx.coroutines.flow.FlowCollector
import org.jaaksi.rxcache.model.CacheResult

/**
 * 服务列表加载失败处理
 */
internal suspend fun ServiceListViewModel.handleServiceListError(
    collector: FlowCollector<CacheResult<List<ServiceDataModel>>>,
    e: Throwable
) {
    e.message?.logE()
    updateStateLayoutState(StateUiState.Error(e))
}
