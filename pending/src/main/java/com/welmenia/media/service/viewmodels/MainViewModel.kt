/*
 * Publishes the service configuration through LiveData, and separately combines the service list
 * with the configuration to store the style and drive error, empty and refresh-complete states,
 * all within viewModelScope.
 */
package com.welmenia.media.service.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.extensions.logE
import com.welmenia.media.service.api.Api
import com.welmenia.media.service.model.ServiceConfigModel
import com.welmenia.media.service.utils.ServiceHelper
import com.welmenia.media.style.base.BaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class MainViewModel : BaseViewModel() {

    private val _configLiveData = MutableLiveData<ServiceConfigModel>()
    val configLiveData: LiveData<ServiceConfigModel> = _configLiveData

    fun getServiceConfig() {
        viewModelScope.launch {
            // collectLatest abandons an unfinished update when a newer configuration arrives.
            Api.serviceConfig.collectLatest {
                _configLiveData.value = it
            }
        }
    }


    private fun updateConfigAndList() {
        viewModelScope.launch {
            // Emits after both flows have emitted, then on each update of either, storing the
            // style before passing the list on.
            Api.serviceList.combine(Api.serviceConfig) { result, model ->
                ServiceHelper.putServiceStyle(model)
                result.data
            }.catch {
                it.message?.logE()
                showError()
            }.onCompletion {
                refreshComplete()
            }.collectLatest {
                if (it.isNullOrEmpty()) {
                    showEmpty()
                }
            }
        }
    }
}
