/*
 * Shows a refreshable, pageable list of social posts loaded through ListViewModel. onCreate reads
 * the arguments into the flag fields, which the lazily built adapter and the view model setup in
 * init then use. init connects pull-to-refresh and load-more to the view model and turns its
 * LiveData into state-layout changes and list replace-or-append. lazyInit shows the loading state
 * and keeps like data in step with like_done events. onReturnTop scrolls to the top or, when the
 * list is already there, refreshes.
 */
package com.welmenia.media.platform.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformSocialFragmentBinding
import com.welmenia.media.platform.ui.adapter.SocialAdapter
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.welmenia.media.style.extensions.addItemSpaceDivider
import com.welmenia.media.style.extensions.autoPlay
import com.welmenia.media.style.model.EventBean
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist

@PageTypeWhitelist
@ColumnWhitelist
class SocialFragment :
    BaseListControllerFragment(R.layout.platform_social_fragment) {
    private val binding: PlatformSocialFragmentBinding by viewBinding()
    private val viewModel: ListViewModel by viewModels()
    @JvmField
    var mLabelId: String? = null
    @JvmField
    var isClickLabel = false

    @JvmField
    var isMySocial = false

    /**
     * 是否显示位置
     */
    @JvmField
    var showLocation = true

    /**
     * 是否显示互动信息
     */
    @JvmField
    var showInteraction = true
    /**
     * The adapter is built on first use, so the flags it receives are whatever they hold at that
     * moment; touching mAdapter before onCreate reads the arguments would lock in the defaults.
     */
    private val mAdapter: SocialAdapter by lazy {
        SocialAdapter(this, showLocation, showInteraction, isClickLabel,isMySocial)
    }

    /** The inputs come from the route's extras, under the keys that ApplyFragment's and the label page's callers use. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each key falls back to the field's current value, so a null bundle or a missing key
        // leaves the initial values in place.
        arguments?.run {
            isMySocial = getBoolean("isMine", isMySocial)
            isClickLabel = getBoolean("isClicked", isClickLabel)
            mLabelId = getString("labelId", mLabelId)
            showLocation = getBoolean("showLocation", showLocation)
            showInteraction = getBoolean("showInteraction", showInteraction)
        }
    }

    override fun lazyInit() {
        // The loading view stays up until a result, empty or error event replaces it.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        LiveEventBus.get("like_done", EventBean::class.java).observe(viewLifecycleOwner) {
            mAdapter.data.forEachIndexed { index, item ->
                if (item.id == it.contentId) {
                    item.isLike = it.isLike
                    item.likeCount = it.likeCount
                    mAdapter.notifyItemChanged(index, "payload_interact")
                }
            }
        }
    }

    override fun init() {
        binding.refreshLayout.apply {
            // Load-more stays off until loadMoreEnableLiveData turns it on.
            setEnableLoadMore(false)
            setOnRefreshListener { viewModel.refresh() }
            setOnLoadMoreListener { viewModel.loadMore() }
        }
        binding.recycleView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
            addItemSpaceDivider()
            autoPlay(isForever = true)
        }
        viewModel.run {
            // A missing label id is sent as an empty string.
            setLabelId(mLabelId ?: "")
            isMine(isMySocial)
            setType("3")
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            // One event ends both the refresh and the load-more animations, whichever was running.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.result.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // Page 1 replaces the list and any later page appends; null records on a later page
            // append nothing.
            if (it.current == 1) {
                mAdapter.setList(it.records)
            } else {
                mAdapter.addData(it.records ?: emptyList())
            }
        }
        viewModel.loadMoreEnableLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.setEnableLoadMore(it)
        }
    }

    override fun onReturnTop() {
        notifyChanged(binding.recycleView) {
            // A direction of -1 asks whether the list can still scroll up, meaning it is not at
            // the top.
            if (this.canScrollVertically(-1) == true) {
                smoothScrollToPosition(0)
            } else {
                // Once the list is at the top, the same action triggers a refresh instead.
                binding.refreshLayout.autoRefresh()
            }
        }
    }
}
