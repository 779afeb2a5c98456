/*
 * Connects a BaseViewModel's LiveData signals to a StateLayout and a SmartRefreshLayout.
 * Pull-to-refresh, load-more and the state layout's retry call the view model, and its LiveData
 * values switch the layout between loading, empty, error and content and end refresh animations.
 */
package com.welmenia.media.style.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.widget.statelayout.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

fun <T> LiveData<T>.observe(owner: LifecycleOwner,
                            stateLayout: StateLayout, onChanged: (t: T) -> Unit) {
    // Shows content as each value arrives, so a previously shown loading, empty or error state is
    // cleared then.
    observe(owner, Observer<T> {
        stateLayout.showContent()
        onChanged(it)
    })
}

/**
 * Each call registers another set of observers on the owner and replaces both layouts' listeners.
 */
fun BaseViewModel.bindRefreshState(
    owner: LifecycleOwner,
    refreshLayout: SmartRefreshLayout,
    stateLayout: StateLayout

) = with(owner) {
    // The state layout's retry runs the same refresh() as pull-to-refresh, and the layout stays in
    // loading until a LiveData value switches it.
    stateLayout
        .onRefresh { this@bindRefreshState.refresh() }
        .showLoading()

    refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
        override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
            this@bindRefreshState.refresh()
        }

        override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
            this@bindRefreshState.loadMore()
        }

    })

    emptyLiveData.observe(owner) {
        stateLayout.showEmpty()
    }
    errorLiveData.observe(owner) {
        stateLayout.showError()
    }
    loadMoreEnableLiveData.observe(owner) {
        // Only false acts: it marks the list as having no more data; true is ignored here.
        if (!it) {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
    // Both finish calls run on every completion, so whichever animation is running, refresh or
    // load-more, is ended.
    refreshCompleteLiveData.observe(owner) {
        refreshLayout.finishLoadMore()
        refreshLayout.finishRefresh()
    }
}
