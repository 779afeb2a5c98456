/*
 * Requests the hot words and the latest newspaper for the news tab's title bar, turning each reply
 * into a UiState through the request helper.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmenia.media.network.BaseModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.NewsPaperModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The news tab's title bar: the search box's hot words and the latest newspaper.
 */
class MainViewModel : ViewModel() {
    /**
     * Hot words start as Loading, and as a state flow they keep the last state for any new
     * collector.
     */
    private val _hotWordStateFlow = MutableStateFlow<UiState<List<String>>>(UiState.Loading)
    val hotWordStateFlow: StateFlow<UiState<List<String>>> = _hotWordStateFlow

    /**
     * The newspaper flow has no replay, so a collector sees only replies emitted after it
     * subscribes; the one-slot buffer keeps emit from waiting on a collector still busy with the
     * previous value.
     */
    private val _newsPaperStateFlow = MutableSharedFlow<UiState<NewsPaperModel>>(extraBufferCapacity = 1)
    val newsPaperStateFlow: SharedFlow<UiState<NewsPaperModel>> = _newsPaperStateFlow

    fun getHotWord() {
        viewModelScope.launch { _hotWordStateFlow.value = request { Api.service.getHotWord() } }
    }

    fun getNewsPaper() {
        viewModelScope.launch { _newsPaperStateFlow.emit(request { Api.service.getNewsPaper() }) }
    }

    private suspend fun <T> request(block: suspend () -> BaseModel<T>): UiState<T> = try {
        val model = block()
        val data = model.data
        // Success needs both the success flag and non-null data, so a successful reply with null
        // data becomes an error carrying the server's message.
        if (model.isSuccess && data != null) UiState.Success(data) else UiState.Error(model.msg)
    } catch (e: Exception) {
        // Thrown exceptions, such as network failures, become an error carrying the exception's
        // message.
        UiState.Error(e.message)
    }
}
