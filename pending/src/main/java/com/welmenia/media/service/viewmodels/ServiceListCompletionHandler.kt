/*
 * Ends a service-list refresh by setting the refresh state to Complete whatever the outcome, so a
 * refresh finishes after success and failure alike.
 */
package com.welmenia.media.service.viewmodels

import com.welmenia.media.network.state.RefreshUiState
import com.welmenia.media.service.model.ServiceDataModel
import kotlinx.coroutines.flow.FlowCollector
import org.jaaksi.rxcache.model.CacheResult

/**
 * 服务列表请求完成处理
 */
internal suspend fun ServiceListViewModel.handleServiceListCompletion(
    collector: FlowCollector<CacheResult<List<ServiceDataModel>>>,
    e: Throwable?
) {
    updateRefreshState(RefreshUiState.Complete)
}
