/*
 * Applies one social page: empty pages mark no more data and stop; others publish non-null
 * jumpIds, set load-more from the page count, filter items on Dispatchers.Default, publish them
 * and advance currentPage.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun NewsListViewModel.handleSocialPageData(
    component: ComponentStyleModel,
    model: ListPagedModel
) {
    val dataList = model.dataList.orEmpty()
    if (dataList.isEmpty()) {
        showLoadMoreWithNoMoreData(socialPageEmptyAction())
        return
    }
    snapshotLiveData.value = dataList.mapNotNull {
        it.jumpId
    }
    // A missing or non-numeric totalPage counts as 1.
    val totalPage = model.totalPage?.toIntOrNull() ?: 1
    showLoadMoreWithNoMoreData(socialPageCountAction(totalPage))
    _pagedListLiveData.value = withContext(Dispatchers.Default) {
        filterSocialPageList(component, dataList)
    }
    currentPage++
}
