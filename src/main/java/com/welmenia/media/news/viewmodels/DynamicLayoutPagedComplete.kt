/*
 * Ends the view model's load-more state when a paged flow completes, whether or not an error
 * occurred.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.ListPagedModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun dynamicLayoutPagedComplete(
    collector: FlowCollector<ListPagedModel>,
    e: Throwable?,
    viewModel: NewsListViewModel,
) {
    viewModel.showLoadMoreComplete()
}
