/*
 * Shows a paged list of the user's followed media inside a state layout, with pull-to-refresh and
 * load-more that both go through the view model. All wiring happens in lazyInit. It sets the
 * login-dependent error layout, then observes the view model's empty, error, completion, load-more
 * and page LiveData, and drives the state layout and adapter from them. searchCount is shared
 * state: each page result writes it, and the first-load and retry callback reads it to choose
 * between refreshing and showing the empty state. Event-bus observers for user info, follow and
 * like events keep the list in step, and onResume forces the login error state whenever the user
 * is logged out.
 */
package com.welmenia.media.news.ui.fragment

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentMediaMyFocusBinding
import com.welmenia.media.news.ui.adapter.MediaListAdapter
import com.welmenia.media.news.viewmodels.FansGroupViewModel
import com.welmenia.media.provider.news.startMedia
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.autoPlay
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.model.EventBean
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.utils.UserSaved

@PageTypeWhitelist
@ColumnWhitelist
class MediaMyFocusFragment: BaseListControllerFragment(R.layout.news_fragment_media_my_focus) {
    /**
     * Stays false until the first page result arrives, so a first-load callback that runs before
     * any result takes the empty branch and calls startMedia.
     */
    var searchCount = false
    /**
     * Exposed as a plain field; it must be set before init and lazyInit run, because both read it
     * only once.
     */
    @JvmField
    var showTitle = false
    private val binding: NewsFragmentMediaMyFocusBinding by viewBinding()
    private val viewModel: FansGroupViewModel by viewModels()
    /**
     * Created lazily because requireActivity only works once the fragment is attached.
     */
    private val mAdapter: MediaListAdapter by lazy {
        MediaListAdapter(requireActivity(), lifecycle, true)
    }
    private val userInfoObservable: Observable<UserInfo> by lazy(LazyThreadSafetyMode.NONE) {
        LiveEventBus.get(UserInfo::class.java)
    }

    override fun init() {
        if (showTitle) {
            binding.rootView.setSystemPadding()
        }
    }

    override fun lazyInit() {
        binding.stateLayout
            .onRefresh {
                viewModel.refresh()
            }
            .showLoading()
        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }
        // Logged-in users get the network error layout and can pull to refresh, while logged-out
        // users get the login prompt with refresh disabled. The errorLiveData observer repeats
        // this choice because login state can change between the two points.
        if (UserSaved.isLogin()) {
            binding.stateLayout.setErrorLayout(R.layout.state_disable_network)
            binding.refreshLayout.setEnabled(true)
        } else {
            binding.stateLayout.setErrorLayout(R.layout.state_fansgroup_login)
            binding.refreshLayout.setEnabled(false)
        }
        // Any UserInfo post reloads the list. It is tied to the fragment lifecycle rather than the
        // view lifecycle.
        userInfoObservable.observe(this) {
            viewModel.refresh()
        }
        notifyDataChanged()
        binding.tvTitle.isVisible = showTitle
        binding.divider.isVisible = showTitle
        LazyInitializer.loadSkinConfig()
        // When the user is logged in and searchCount is false, the empty state is shown and
        // startMedia is opened. When logged out, the login error is shown and withLogin is
        // invoked.
        binding.stateLayout.firstAndRetry {
            if (UserSaved.isLogin()) {
                if (searchCount) {
                    viewModel.refresh()
                } else {
                    binding.stateLayout.showEmpty()
                    startMedia { }
                }
            } else {
                binding.stateLayout.showError()
                withLogin(requireActivity()) { }
            }
        }
        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            if (UserSaved.isLogin()) {
                binding.stateLayout.setErrorLayout(R.layout.state_disable_network)
                binding.refreshLayout.setEnabled(true)
            } else {
                binding.stateLayout.setErrorLayout(R.layout.state_fansgroup_login)
                binding.refreshLayout.setEnabled(false)
            }
            binding.stateLayout.showError()
        }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreEnableLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.setEnableLoadMore(it)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.autoPlay(isAutoPlay = true)
        // Page 1 replaces the list and later pages append to it. For example, page 1 with 0
        // records shows state_empty_data, and page 2 with null records appends nothing. When
        // searchCount is false, the list is cleared, refresh is disabled and state_fansgroup_empty
        // is shown.
        viewModel.infoFansListData.observe(viewLifecycleOwner) {
            searchCount = it.searchCount
            if (it.searchCount) {
                binding.stateLayout.showContent()
                binding.refreshLayout.setEnabled(true)
                if (it.current == 1) {
                    mAdapter.setList(it.records)
                    if (it.records.isNullOrEmpty()) {
                        binding.stateLayout.setEmptyLayout(R.layout.state_empty_data)
                        binding.stateLayout.showEmpty()
                    }
                } else {
                    mAdapter.addData(it.records ?: emptyList())
                }
            } else {
                mAdapter.setList(null)
                binding.refreshLayout.setEnabled(false)
                binding.stateLayout.setEmptyLayout(R.layout.state_fansgroup_empty)
                binding.stateLayout.showEmpty()
            }
        }
        // Reloads only while the adapter is empty, so a follow fills an empty screen without
        // resetting a list already on display.
        LiveEventBus.get("event_follow", EventFollowModel::class.java)
            .observe(this) {
                val data = mAdapter.data
                if (data.isNullOrEmpty()) {
                    viewModel.refresh()
                }
            }
        mAdapter.setOnItemClickListener { _, _, _ -> }
    }

    /**
     * 监听点赞事件，同步列表中对应内容的点赞状态
     */
    private fun notifyDataChanged() {
        LiveEventBus.get("like_done", EventBean::class.java).observe(viewLifecycleOwner) {
            // Scans every item, so duplicates of the same id are all updated. Each match is
            // rebound with the "payload_interact" payload instead of a full redraw.
            mAdapter.data.forEachIndexed { index, recordsBean ->
                if (recordsBean.id==it.contentId) {
                    recordsBean.isLike=it.isLike
                    recordsBean.likeCount=it.likeCount
                    mAdapter.notifyItemChanged(index,"payload_interact")
                }
            }
        }
    }

    override fun onReturnTop() {
        // If the list can still scroll up, it scrolls back to position 0. If it is already at the
        // top, it triggers a refresh instead.
        binding.recyclerView.notifyChanged {
            if (binding.recyclerView.canScrollVertically(-1)) {
                binding.recyclerView.smoothScrollToPosition(0)
            } else {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. A logged-out user is sent back to the login error with refresh
        // disabled, while the logged-in case is left unchanged here.
        if (!UserSaved.isLogin()) {
            binding.stateLayout.setErrorLayout(R.layout.state_fansgroup_login)
            binding.refreshLayout.setEnabled(false)
            binding.stateLayout.showError()
        }
    }
}
