/*
 * Loads pages of platform posts for a list screen. The results are filtered by the type, label,
 * search text, mine flag and status set through the setters before refresh or loadMore runs. Each
 * load reports through the BaseViewModel hooks and publishes the page to result. The error and
 * empty states are shown only for page 1.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.error
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformPageModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ListViewModel : BaseViewModel() {

    @set:JvmName("searchContentValue")
    var searchContent: String? = null
    @set:JvmName("typeValue")
    var type: String? = null
    @set:JvmName("labelIdValue")
    var labelId: String? = null
    private var mine = false
    private var status = 0
    /**
     * The page the server last returned. loadMore asks for the one after it, and the value moves
     * only when a response is published.
     */
    private var page = 1

    private val _result = MutableLiveData<PlatformPageModel>()
    val result: LiveData<PlatformPageModel> = _result

    fun setSearchContent(content: String?) {
        searchContent = content
    }

    fun setType(type: String) {
        this.type = type
    }

    fun setLabelId(id: String?) {
        labelId = id
    }

    fun isMine(isMine: Boolean) {
        mine = isMine
    }

    fun handleStatus(status: Int) {
        this.status = status
    }

    override fun refresh() = load(1)

    override fun loadMore() = load(page + 1)

    private fun load(target: Int) {
        viewModelScope.launch {
            Api.service.getPlatformPage(type, target, labelId, searchContent, mine, status).generateDataFlow().catch {
                it.message.error()
                showRefreshComplete()
                // On failure the refresh indicator stops. Only a failed first page switches to the
                // error state, so a failed loadMore keeps the list already shown.
                if (target == 1) showError()
            }.collect {
                showRefreshComplete()
                // A null body, or an empty first page, shows the empty state. A null body on a
                // later page just returns and keeps the list, while an empty later page still goes
                // on to be published.
                if (it == null || (target == 1 && it.records.isNullOrEmpty())) {
                    if (target == 1) showEmpty()
                    return@collect
                }
                page = it.current
                // Load more stays enabled while current < pages; for example, current 3 of pages 3
                // disables it.
                showLoadMoreEnable { it.current < it.pages }
                _result.value = it
            }
        }
    }
}
