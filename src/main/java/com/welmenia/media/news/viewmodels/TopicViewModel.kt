/*
 * Loads the pages of one subject and publishes each fetched page on a single LiveData. refresh
 * resets the counter, and loadMore picks the static or paged source by it. Both fetch functions
 * show the empty state when subjectId is null or empty; otherwise they fetch the page for
 * currentPage and raise the counter after each emitted result. subjectId has to be set before
 * refresh or loadMore is called.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.SubjectIdModel
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.utils.combineSubjectContentStatistics
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class TopicViewModel : BaseViewModel() {

    /**
     * Read at each fetch; when it is null or empty, every fetch shows the empty state instead of
     * sending a request.
     */
    var subjectId: String? = null
    /**
     * Both fetch paths raise this after every emitted page, whatever its content, so after five
     * pages it reaches 6 and loadMore switches source.
     */
    private var currentPage = 1
    private val _liveData: MutableLiveData<TopicPageModel> = MutableLiveData()
    val result:LiveData<TopicPageModel> = _liveData

    override fun refresh() {
        currentPage = 1
        getStaticTopicPageList()
    }

    // The first pages come from the static source, later ones from the paged API
    override fun loadMore() {
        if (currentPage > 5) getTopicPageList() else getStaticTopicPageList()
    }

    private fun getTopicPageList() {
        viewModelScope.launch {
            if (subjectId.isNullOrEmpty()) {
                showEmpty()
            } else {
                val params = PagedCreator().apply {
                    current(currentPage)
                    model(SubjectIdModel(subjectId!!))
                }
                generateDataFlow(Api.service.getTopicPageList(params))
                    .catch {
                        // Only a first-page failure shows the error state; later failures just end
                        // the refresh in onCompletion.
                        if (currentPage == 1) {
                            showError()
                        }
                    }
                    .onCompletion {
                        showRefreshComplete()
                    }
                    .collectLatest {
                        // Each page replaces the LiveData value, so it holds only the latest page,
                        // not an accumulated list.
                        _liveData.value = it
                        currentPage++
                    }
            }
        }
    }

    private fun getStaticTopicPageList() {
        viewModelScope.launch {
            if (subjectId.isNullOrEmpty())
                showEmpty()
            else
                generateDataFlow(Api.getDetailSubjectUrl(subjectId!!,currentPage))
                    .catch {
                        if (currentPage == 1) {
                            showError()
                        }
                    }
                    .combineSubjectContentStatistics()
                    .onCompletion {
                        showRefreshComplete()
                    }
                    .collectLatest {
                        _liveData.value = it
                        currentPage++
                    }
        }
    }

}
