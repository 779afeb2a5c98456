/*
 * Gives screen view models a shared set of UI-state channels: each private MutableLiveData is
 * exposed read-only, and the show* methods are the only writers, so observers react to loading,
 * empty, error, refresh and paging states. Subclasses override initialize, refresh and loadMore to
 * fetch data, then call the show* methods to report the outcome. Values are set with setValue, so
 * these methods must be called on the main thread.
 */
package com.welmenia.media.style.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel 基类
 */
abstract class BaseViewModel : ViewModel() {

    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean> = _loadingLiveData

    private val _emptyLiveData = MutableLiveData<Boolean>()
    val emptyLiveData: LiveData<Boolean> = _emptyLiveData

    private val _errorLiveData = MutableLiveData<Boolean>()
    val errorLiveData: LiveData<Boolean> = _errorLiveData

    private val _refreshCompleteLiveData = MutableLiveData<Boolean>()
    val refreshCompleteLiveData: LiveData<Boolean> = _refreshCompleteLiveData

    private val _loadMoreCompleteLiveData = MutableLiveData<Boolean>()
    val loadMoreCompleteLiveData: LiveData<Boolean> = _loadMoreCompleteLiveData

    private val _loadMoreEnableLiveData = MutableLiveData<Boolean>()
    val loadMoreEnableLiveData: LiveData<Boolean> = _loadMoreEnableLiveData

    private val _loadMoreWithNoMoreDataLiveData = MutableLiveData<Boolean>()
    val loadMoreWithNoMoreDataLiveData: LiveData<Boolean> = _loadMoreWithNoMoreDataLiveData

    /**
     * No-op hooks, so a subclass overrides only the ones it needs.
     */
    open fun initialize() {}

    open fun refresh() {}

    open fun loadMore() {}

    /**
     * 显示加载View
     */
    fun showLoading(loading: Boolean) {
        _loadingLiveData.value = loading
    }

    /**
     * 显示空数据View
     */
    fun showEmpty() {
        _emptyLiveData.value = true
    }

    /**
     * 显示空数据View
     */
    fun showEmpty(function: (() -> Boolean)) {
        // The predicate is evaluated once per call; when it returns false nothing is set, so
        // observers keep the previous value.
        if (function.invoke()) {
            _emptyLiveData.value = true
        }
    }

    /**
     * 显示错误View - 没网络
     */
    fun showDisNetwork() {
        _errorLiveData.value = true
    }

    /**
     * 显示错误View
     */
    fun showError() {
        _errorLiveData.value = true
    }

    /**
     * 显示错误View
     */
    fun showError(function: (() -> Boolean)) {
        if (function.invoke()) {
            _errorLiveData.value = true
        }
    }

    /**
     * 完成刷新
     */
    fun showRefreshComplete() {
        _refreshCompleteLiveData.value = true
    }

    /**
     * 完成加载更多
     */
    fun showLoadMoreComplete() {
        _loadMoreCompleteLiveData.value = true
    }

    /**
     * 是否启用加载更多
     */
    fun showLoadMoreEnable(function: (() -> Boolean)) {
        // Unlike showEmpty and showError, the predicate's result is set even when false, so
        // observers can also switch paging off.
        _loadMoreEnableLiveData.value = function.invoke()
    }

    /**
     * 完成加载更多并没有更多数据
     */
    fun showLoadMoreWithNoMoreData(function: (() -> Boolean)) {
        // A false result is set as well, so observers can clear the no-more-data state.
        _loadMoreWithNoMoreDataLiveData.value = function.invoke()
    }

}
