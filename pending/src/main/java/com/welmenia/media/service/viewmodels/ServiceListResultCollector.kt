/*
 * Turns a cached service-list result into the state layout's Empty or Success state, publishing
 * the list only on success.
 */
package com.welmenia.media.service.viewmodels

import com.welmenia.media.network.state.StateUiState
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.style.extensions.updateSuccess
import org.jaaksi.rxcache.model.CacheResult

/**
 * 服务列表数据收集
 */
internal suspend fun ServiceListViewModel.collectServiceListResult(
    result: CacheResult<List<ServiceDataModel>>
) {
    // A null data list counts as empty, so it shows Empty rather than failing.
    val list = result.data ?: emptyList()
    if (list.isEmpty()) updateStateLayoutState(StateUiState.Empty)
    else {
        updateStateLayoutState(StateUiState.Success)
        _uiState.updateSuccess(list)
    }
}
