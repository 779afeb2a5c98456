/*
 * Fetches one post's detail by the stored id and publishes it to reportDetail. When the request
 * fails, it switches to the error state through BaseViewModel.
 */
package com.welmenia.media.platform.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.error
import com.welmenia.media.platform.api.Api
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The detail of one report or social post, by the id given with [setApply].
 */
class ReportDetailViewModel : BaseViewModel() {

    private var id: String? = null

    private val _reportDetail = MutableLiveData<PlatformDetailModel>()
    val reportDetail: LiveData<PlatformDetailModel> = _reportDetail

    fun setApply(id: String?) {
        this.id = id
    }

    /**
     * setApply must come first, because with no id set the request goes out with a null id. Each
     * call launches a new request, and whichever response arrives last sets the value.
     */
    fun microPlatformDetail() {
        viewModelScope.launch {
            Api.service.getPlatformDetail(id).generateDataFlow().catch {
                it.message.error()
                showError()
            }.collect { _reportDetail.value = it }
        }
    }
}
