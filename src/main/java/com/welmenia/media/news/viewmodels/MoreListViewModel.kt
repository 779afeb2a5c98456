/*
 * Loads a paged list of styled components for one component model kept in the saved state, and
 * publishes the first page and each later page on separate LiveData. refresh resets the page
 * counter, and loadMore picks a source by that counter. Both fetch paths feed dealData, which
 * chooses the LiveData, signals empty or end of data and advances the counter. setPagedModel has
 * to be called before fetching, since every path reads the model back from the SavedStateHandle
 * and does nothing when it is absent.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.toast
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.news.ui.transformStyle
import com.welmenia.media.news.utils.combinePageContentStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentPaged
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MoreListViewModel(private val savedStateHandle: SavedStateHandle) : BaseViewModel() {
    private val _initializeList: MutableLiveData<List<ComponentStyleModel>> = MutableLiveData()
    val initializeList: LiveData<List<ComponentStyleModel>> = _initializeList
    private val _loadMoreList: MutableLiveData<List<ComponentStyleModel>> = MutableLiveData()
    val loadMoreList: LiveData<List<ComponentStyleModel>> = _loadMoreList
    /**
     * Next page to request, starting at 1; dealData raises it only after a page with rows, so an
     * empty or failed page is requested again on the next load.
     */
    private var currentPage = 1

    companion object {
        const val KEY_PAGED = "paged"
    }

    /**
     * Keeping the model in the SavedStateHandle lets it outlive process recreation; storing null
     * turns later fetches into no-ops.
     */
    fun setPagedModel(pagedModel: ComponentStyleModel?) {
        savedStateHandle.set(KEY_PAGED, pagedModel)
    }

    override fun refresh() {
        // Resetting to 1 makes dealData publish to initializeList and lets a first-page failure
        // show the error state.
        currentPage = 1
        getPageList()
    }

    // The first pages come from the static source, later ones from the paged API
    override fun loadMore() {
        // For example, after five pages with rows currentPage is 6, so this call goes to the paged
        // API.
        if (currentPage > 5) getNewsListPaged() else getPageList()
    }

    private fun getPageList() {
        val componentStyleModel = savedStateHandle.get<ComponentStyleModel>(KEY_PAGED)
        componentStyleModel?.let { model ->
            viewModelScope.launch {
                generateDataFlow(Api.getComponentPageUrl(model, currentPage))
                    .catch {
                        // Only a failed first page shows the error state; a failed later page is
                        // dropped and only ends the refresh.
                        if (currentPage == 1) {
                            showError()
                        }
                    }
                    .combinePageContentStatistics()
                    .onCompletion {
                        showRefreshComplete()
                    }
                    .collectLatest {
                        dealData(it)
                    }
            }
        }
    }


    /**
     * Shared by both fetch paths. A null page or an empty list counts as empty only on page 1; a
     * later empty page leaves the shown list and the counter as they are.
     */
    internal fun dealData(listPagedModel: ListPagedModel?) {
        val componentStyleModel = savedStateHandle.get<ComponentStyleModel>(KEY_PAGED)
        if (componentStyleModel == null) {
            showEmpty()
            return
        }
        listPagedModel?.let { model ->
            showLoadMoreWithNoMoreData {
                model.totalPage == currentPage.toString()
            }
            val dataList = model.dataList ?: emptyList()
            if (dataList.isNotEmpty()) {
                if (currentPage == 1) {
                    _initializeList.value = dataList.transformStyle(componentStyleModel)
                } else {
                    _loadMoreList.value = dataList.transformStyle(componentStyleModel)
                }
                // The counter advances only here, after rows were published.
                currentPage++
            } else {
                if (currentPage == 1) {
                    showEmpty()
                }
            }
        } ?: run { if (currentPage == 1) showEmpty() }
    }

    private fun getNewsListPaged() {
        val componentStyleModel = savedStateHandle.get<ComponentStyleModel>(KEY_PAGED)
        componentStyleModel?.let { model ->
            val params = PagedCreator().apply {
                current(currentPage)
                model(
                    ComponentPaged(
                        model.componentCode, model.nodeComponentId, model.nodeId,
                        model.sortNum, model.propValue.styleList
                    )
                )
            }
            viewModelScope.launch {
                generateDataFlow(Api.service.getNewsListPaged(params))
                    .catch {
                        toast(it.message)
                    }
                    .combinePageContentStatistics()
                    .onCompletion {
                        showRefreshComplete()
                    }
                    .collectLatest {
                        dealData(it)
                    }
            }
        }
    }

}
