/*
 * Loads the static second-level columns of one column and publishes them through columnTables. An
 * empty answer switches the page to its empty state, and a failed request switches it to its error
 * state.
 */
package com.welmenia.media.news.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ColumnTableModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The second-level columns of a column.
 */
class ColumnViewModel : BaseViewModel() {
    private val _columnTables = MutableLiveData<List<ColumnTableModel>>()
    val columnTables: LiveData<List<ColumnTableModel>> = _columnTables

    fun getStaticColumns(jumpId: String?) {
        viewModelScope.launch {
            // collectLatest drops the handling of an older list if a newer one arrives; each call
            // to getStaticColumns starts its own request.
            Api.getStaticColumns(jumpId).generateDataFlow()
                .catch { showError() }
                .collectLatest { if (it.isEmpty()) showEmpty() else _columnTables.value = it }
        }
    }
}
