/*
 * Publishes each fetched page under the current page number, installs a last-page check and then
 * advances the counter.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.BasePageDataList
import com.welmenia.media.news.model.ListPagedModel

internal class StaticLayoutPagedPageCollector(private val viewModel: CourseViewModel) {
    suspend operator fun invoke(listPage: ListPagedModel) {
        viewModel._resultLiveData.value = BasePageDataList(
            viewModel.currentPage,
            listPage.dataList ?: listOf()
        )
        viewModel.showLoadMoreWithNoMoreData(StaticLayoutPagedLastPageAction(viewModel, listPage))
        // The check reads currentPage only when invoked, so a later call sees this incremented
        // value.
        viewModel.currentPage += 1
    }
}
