/*
 * Requests one page of apply data for a handle status and pushes it into the view model's paged
 * list. Errors from the generated flow go to applyDataPagedError, and values pass through
 * applyDataPagedMapped. Load-more is ended in onCompletion whatever the outcome. Each collected
 * page is then applied with the same steps as dynamicLayoutPagedData.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.api.Api
import com.welmenia.media.news.ui.filterPageList
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion

internal suspend fun loadApplyDataPaged(
    viewModel: NewsListViewModel,
    component: ComponentStyleModel,
    handleStatus: Int
) {

    Api.getApplyPageData(
        showMarquee = component.propValue.showMarquee,
        showPieChart = component.propValue.showPieChart,
        handleStatus = handleStatus,
        page = viewModel.currentPage
    ).generateDataFlow()
        .catch {
            applyDataPagedError(it)
        }
        .applyDataPagedMapped(viewModel)
        .onCompletion {
            viewModel.showLoadMoreComplete()
        }.collectLatest { model ->
            val list = model?.dataList ?: emptyList()

            if (list.isEmpty()) {
                viewModel.showLoadMoreWithNoMoreData {
                    true
                }
                return@collectLatest
            }

            viewModel.snapshotLiveData.value = list.mapNotNull {
                it.jumpId
            }

            // A null model or unparsable total falls back to one page. For example, totalPage 2
            // and currentPage 2 show no more data.
            val totalPage = model?.totalPage?.toIntOrNull() ?: 1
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
}
