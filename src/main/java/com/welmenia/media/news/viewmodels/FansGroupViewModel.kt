/*
 * Pages through the records of followed media accounts. refresh restarts at page 1 and loadMore
 * asks for the page held in currentPage. Each answer is published whole, then decides whether more
 * pages exist and which page comes next.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.FansGroupPageModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * The records of the media accounts that the signed-in user follows, page by page.
 */
class FansGroupViewModel : BaseViewModel() {

    /**
     * The next page to ask for; it is set from the server's current page plus one, not counted up
     * here.
     */
    private var currentPage = 1

    private val _infoFansListData = MutableLiveData<FansGroupPageModel>()
    val infoFansListData: LiveData<FansGroupPageModel> = _infoFansListData

    override fun refresh() {
        currentPage = 1
        getFocusRecords()
    }

    override fun loadMore() {
        getFocusRecords()
    }

    private fun getFocusRecords() {
        viewModelScope.launch {
            // Errors show the error state only on page 1; a failed later page leaves the list and
            // page number as they were. The refresh indicator is ended on completion either way.
            Api.service.getFocusRecords(currentPage).generateDataFlow()
                .catch { if (currentPage == 1) showError() }
                .onCompletion { showRefreshComplete() }
                .collectLatest {
                    _infoFansListData.value = it
                    // With current 2 of 3 pages, loading more stays on; at 3 of 3 it turns off.
                    showLoadMoreEnable { it.current < it.pages }
                    currentPage = it.current + 1
                }
        }
    }
}
