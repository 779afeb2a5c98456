/*
 * Backs the earn-points screen. initialize fetches the page data once, and updateMyIntegral
 * fetches the user's point balance each time it is called; each result reaches observers through
 * read-only LiveData. Both requests run in viewModelScope, so they are cancelled with the view
 * model. Their error, completion and collect steps are handed to handler functions that receive
 * this view model.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.IntegralModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.UserSaved

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 赚积分页面ViewModel
 */
class EarnIntegralViewModel : BaseViewModel(),
    DefaultViewModelInterface by getDefaultViewModel() {
    /**
     * The mutable holders stay private, and the public LiveData fields below expose the same
     * objects read-only.
     */
    private val _integralLiveData = MutableLiveData<IntegralModel>()
    private val _myIntegralLiveData = MutableLiveData<Int>()
    val integralLiveData: LiveData<IntegralModel> = _integralLiveData
    val myIntegralLiveData: LiveData<Int> = _myIntegralLiveData

    override fun initialize() {
        getEarnPointPageData()
    }

    private fun getEarnPointPageData() {
        viewModelScope.launch {
            // The request carries an empty parameter map.
            Api.service.getEarnPointPageData(mapOf())
                .generateDataFlow()
                .catch(onEarnPointPageError(this@EarnIntegralViewModel))
                .onCompletion(onEarnPointPageCompletion(this@EarnIntegralViewModel))
                .collectLatest(onEarnPointPageCollect(this@EarnIntegralViewModel))
        }
    }

    fun updateMyIntegral() {
        viewModelScope.launch {
            if (UserSaved.isLogin()) {
                getMyIntegral()
                    .catch(onMyIntegralError(this@EarnIntegralViewModel))
                    .collectLatest(onMyIntegralCollect(this@EarnIntegralViewModel))
            } else {
                // A logged-out user gets 0 directly, with no request.
                _myIntegralLiveData.value = 0
            }
        }
    }
}
