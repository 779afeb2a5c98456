/*
 * Backs the main mall screen: it loads the paged goods list and the user's point balance and
 * publishes each through read-only LiveData. currentPage is the shared paging state. initialize
 * and refresh reset it to 1, and loadMore advances it. Each of them then calls
 * getIntegralMallGoods, which reads currentPage into the request. Requests run in viewModelScope
 * and hand their error, completion and collect steps to handler functions that are given this view
 * model.
 */
package com.welmenia.media.mall.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welmenia.media.mall.api.Api
import com.welmenia.media.mall.model.GoodsModel
import com.welmenia.media.mall.model.PagedModel
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.getDefaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.PagedCreator
import com.welmenia.media.utils.UserSaved

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * 应用主页ViewModel
 */
class MainViewModel : BaseViewModel(), DefaultViewModelInterface by getDefaultViewModel() {

    private val _goodsLiveData = MutableLiveData<PagedModel<GoodsModel>>()
    private val _myIntegralLiveData = MutableLiveData<Int>()
    /**
     * One-based page number of the latest goods request.
     */
    private var currentPage = 1

    val goodsLiveData: LiveData<PagedModel<GoodsModel>> = _goodsLiveData
    val myIntegralLiveData: LiveData<Int> = _myIntegralLiveData

    override fun initialize() {
        this.currentPage = 1
        getIntegralMallGoods()
    }

    override fun refresh() {
        this.currentPage = 1
        getIntegralMallGoods()
    }

    /**
     * The page is advanced before the request is made, whatever the request's outcome.
     */
    override fun loadMore() {
        // Load more asks for the page after the current one.
        this.currentPage++
        getIntegralMallGoods()
    }

    /**
     * 获取商品列表数据
     */
    private fun getIntegralMallGoods() {
        viewModelScope.launch {
            // For example, initialize followed by two loadMore calls requests page 3.
            val pagedCreator = PagedCreator().apply { current(this@MainViewModel.currentPage) }
            Api.service.getIntegralMallGoods(pagedCreator)
                .generateDataFlow()
                .catch(onIntegralMallGoodsError(this@MainViewModel))
                .onCompletion(onIntegralMallGoodsCompletion(this@MainViewModel))
                .collectLatest(onIntegralMallGoodsCollect(this@MainViewModel))
        }
    }

    /**
     * 更新可用积分
     */
    fun updateMyIntegral() {
        viewModelScope.launch {
            if (UserSaved.isLogin()) {
                getMyIntegral()
                    .catch(onMyIntegralError(this@MainViewModel))
                    .collectLatest(onMyIntegralCollect(this@MainViewModel))
            } else {
                // When the user is logged out, the balance is set to 0 without a request.
                _myIntegralLiveData.value = 0
            }
        }
    }
}
