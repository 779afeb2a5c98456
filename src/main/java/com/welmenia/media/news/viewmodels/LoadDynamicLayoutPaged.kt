/*
 * Fetches the dynamic layout page for currentPage as a flow, maps it, merges page content
 * statistics, then passes each paged model to dynamicLayoutPagedData and the end to
 * dynamicLayoutPagedComplete.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.api.Api
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

internal suspend fun NewsListViewModel.loadDynamicLayoutPaged(component: ComponentStyleModel) {
    // The catch sits before mapping, so it handles only request errors; onCompletion still
    // receives any later failure as its cause.
    Api.getDynamicLayoutPaged(component, currentPage)
        .generateDataFlow()
        .catch { dynamicLayoutPagedError(this, it) }
        .mapDynamicLayoutPaged(this)
        .combinePageContentStatistics()
        .onCompletion { dynamicLayoutPagedComplete(this, it, this@loadDynamicLayoutPaged) }
        .collectLatest { pagedModel ->
            dynamicLayoutPagedData(pagedModel, component, this@loadDynamicLayoutPaged)
        }
}
