/*
 * Applies one fetched page to the view model. An empty page marks the end of the data and stops
 * there. Otherwise it stores the item jump ids, publishes the component with its data list
 * replaced by the page (filtered on the default dispatcher), and advances currentPage.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.ui.filterPageList
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun dynamicLayoutPagedData(
    model: ListPagedModel,
    component: ComponentStyleModel,
    viewModel: NewsListViewModel
) {
    val list = model.dataList ?: emptyList()

    if (list.isEmpty()) {
        viewModel.showLoadMoreWithNoMoreData {
            true
        }
        return
    }

    viewModel.snapshotLiveData.value = list.mapNotNull {
        it.jumpId
    }

    // A missing or non-numeric total counts as one page. For example, totalPage 3 with currentPage
    // 3 means no more data.
    val totalPage = model.totalPage?.toIntOrNull() ?: 1
    viewModel.showLoadMoreWithNoMoreData {
        totalPage <= viewModel.currentPage
    }


    viewModel._pagedListLiveData.value = withContext(Dispatchers.Default) {
        listOf(
            component.copy(propValue = component.propValue.copy(dataList = list))
        ).filterPageList(pageFlags = true)
    }


    viewModel.currentPage++
}
