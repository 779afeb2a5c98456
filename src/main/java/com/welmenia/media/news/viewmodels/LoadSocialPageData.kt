/*
 * Requests the social page for currentPage as a flow, toasts request errors, maps the result and
 * lets handleSocialPageData consume each page.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.api.Api
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

internal suspend fun NewsListViewModel.loadSocialPageData(component: ComponentStyleModel) {
    // onCompletion runs on success, error or cancellation, so the load-more indicator always
    // stops.
    Api.getSocialPageData(component, currentPage)
        .generateDataFlow()
        .catch { handleSocialPageError(it) }
        .mapSocialPageData(this)
        .onCompletion { onSocialPageCompleted() }
        .collectLatest { pagedModel ->
            handleSocialPageData(component, pagedModel)
        }
}
