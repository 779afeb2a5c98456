/*
 * Loads a comment's detail one page at a time. refresh asks for page 1 and loadMore asks for the
 * page after the last one that arrived, and both go through load. The first page is posted to
 * resultLiveData and later pages to loadMoreLiveData. commentId must be set before either call.
 */
package com.welmenia.media.style.ui.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.CommentList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * A comment's thread: the comment with its first page of replies, then the next pages.
 */
class CommentViewModel : BaseViewModel() {

    var commentId: String? = null
    var contentId: String? = null
    /**
     * Last page that arrived. It moves only on success, so if loadMore fails for page 2, the next
     * loadMore asks for page 2 again.
     */
    private var page = 1

    private val _resultLiveData = MutableLiveData<CommentList>()
    val resultLiveData: LiveData<CommentList> = _resultLiveData

    private val _loadMoreLiveData = MutableLiveData<CommentList>()
    val loadMoreLiveData: LiveData<CommentList> = _loadMoreLiveData

    override fun refresh() = load(1)

    override fun loadMore() = load(page + 1)

    private fun load(page: Int) {
        viewModelScope.launch {
            DefaultApi.service.getCommentDetail(commentId, page).generateDataFlow()
                .catch {
                    // Only a failed first page calls showError. A failed later page only calls
                    // showRefreshComplete.
                    if (page == 1) showError()
                    showRefreshComplete()
                }
                .collect {
                    this@CommentViewModel.page = page
                    if (page == 1) _resultLiveData.value = it else _loadMoreLiveData.value = it
                    val replies = it.replyInfoCommentPage
                    // More can load while the reply page's current is below pages: current 2 of
                    // pages 3 allows it, 3 of 3 does not, and no reply page means no more.
                    showLoadMoreEnable { replies != null && replies.current < replies.pages }
                    showRefreshComplete()
                }
        }
    }
}
