/*
 * Shows a paged list of style components handed in through the intent, with pull-to-refresh and
 * load-more driven by MoreListViewModel. onCreate reads the "component_paged" model, gives it to
 * the view model and builds the adapter only when that model is present. The view model's LiveData
 * streams then switch the state layout between loading, empty, error and content, and fill or
 * extend the adapter. A "like_done" bus event updates the like state of matching rows in place.
 */
package com.welmenia.media.news.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMoreListBinding
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.ui.intro
import com.welmenia.media.news.viewmodels.MoreListViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.EventBean
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist

@PageWhitelist
class MoreListActivity :
    BaseActivity(R.layout.news_activity_more_list) {

    private val binding by viewBinding<NewsActivityMoreListBinding>()
    private val viewModel: MoreListViewModel by viewModels()

    var columnName: String? = null
    var columnId: String? = null
    var batchCode: String? = null
    /**
     * Stays null when no paged model was passed, so every later adapter use is null-safe and the
     * list, click and like handlers then do nothing.
     */
    private var adapter: CommonStyleAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 状态栏文字、图标颜色适配
        showTitleBarLightCompat(binding.titleBar)
        val pagedModel = intent.getParcelableExtra<ComponentStyleModel>("component_paged")
        if (pagedModel != null) {
            binding.titleBar.setTitleCompat(pagedModel.propValue.listTitle)
            viewModel.setPagedModel(pagedModel)
            // The layout starts in loading and its retry calls refresh; content only shows once
            // initializeList emits.
            binding.stateLayout.onRefresh { viewModel.refresh() }.showLoading()
            // The footer that opened the list names its column.
            columnId = intent.getStringExtra("columnId")
            columnName = intent.getStringExtra("columnName")
            adapter = CommonStyleAdapter(this, columnId, columnName)
            binding.recycleView.adapter = adapter
        }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        // Both the refresh and load-more indicators are stopped on any completion signal,
        // whichever action started it.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(this) {
            // Only true marks the end of paging; false leaves the footer as
            // refreshCompleteLiveData finished it.
            if (it){
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // setList replaces the rows, while loadMoreList below appends to them.
        viewModel.initializeList.observe(this){
            binding.stateLayout.showContent()
            adapter?.setList(it)
        }
        viewModel.loadMoreList.observe(this){
            adapter?.addData(it)
        }
        // Only the first entry of a row's dataList is opened; a missing row or empty list gives
        // null and nothing happens.
        adapter?.setOnItemClickListener { _, _, i ->
            adapter?.getItemOrNull(i)?.propValue?.dataList?.getOrNull(0)?.intro()

        }
        LiveEventBus.get("like_done", EventBean::class.java)
            .observe(this) {
                // Every row is checked, so an event with contentId "a1" updates each row whose
                // first item has jumpId "a1".
                adapter?.data?.forEachIndexed { index, componentStyleModel ->
                    val jumpId =
                        componentStyleModel.propValue.dataList?.getOrNull(0)?.jumpId
                    if (jumpId == it.contentId) {
                        adapter?.notifyChanged {
                            // The item is changed in place, then sent with its row index and the
                            // "payload_interact" payload as a partial update.
                            componentStyleModel.propValue.dataList?.getOrNull(0)?.apply {
                                liked = it.isLike
                                likesCount = it.likeCount
                            }
                            setPayloadData(
                                index,
                                componentStyleModel,
                                "payload_interact"
                            )
                        }
                    }
                }
            }
    }

}
