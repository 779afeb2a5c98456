package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.BasePageDataList
import com.welmenia.media.news.model.ListPagedModel

internal class StaticLayoutPagedPageCollector(private val viewModel: CourseViewModel) {
    suspend operator fun invoke(listPage: ListPagedModel) {
        // The result is tagged with the page just fetched, before currentPage advances.
        val result = BasePageDataList(
            viewModel.currentPage,
            listPage.dataList ?: listOf()
        )
        viewModel._resultLiveData.value = result
        viewModel.showLoadMoreWithNoMoreData(StaticLayoutPagedHasMoreAction(viewModel, listPage))
        // The counter advances only after a page arrives, so a failed request leaves it unchanged.
        viewModel.currentPage += 1
    }
}
