/*
 * Shows a list of apply records fetched through ListViewModel or, when opened for the user's own
 * records with platform_type 0, a pager of three status tabs, each hosting this same route with a
 * fixed platform_type. The fields set in onCreate from the route arguments become the view model's
 * filters in lazyInit. The view model's LiveData then drives the state layout, the refresh and
 * load-more footer and the adapter contents. Like events from the event bus patch matching rows in
 * place, and both item clicks and the adapter callback open the detail route with the item's id.
 */
package com.welmenia.media.platform.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.applyAlpha
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformMainListBinding
import com.welmenia.media.platform.model.PlatformModel
import com.welmenia.media.platform.ui.adapter.ApplyAdapter
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.welmenia.media.provider.platform.startPlatformApply
import com.welmenia.media.provider.platform.startPlatformApplyCommit
import com.welmenia.media.provider.platform.startPlatformApplyDetail
import com.welmenia.media.provider.style.startUndefined
import com.welmenia.media.style.extensions.addItemSpaceDivider
import com.welmenia.media.style.extensions.autoPlay
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.model.EventBean
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.theme.SkinTheme

@ColumnWhitelist
@PageTypeWhitelist
class ApplyFragment : BaseListControllerFragment(R.layout.platform_main_list) {

    private val binding: PlatformMainListBinding by viewBinding()
    private val viewModel: ListViewModel by viewModels()

    @JvmField
    var isMyApply: Boolean = false

    @JvmField
    var isClickLabel: Boolean = false

    @JvmField
    var mLabelId: String? = null

    @JvmField
    var mKeyword: String? = null

    @JvmField
    var mPlatformType: Int = 0

    /**
     * Only the value 2 makes the release button visible in lazyInit.
     */
    @JvmField
    var mPageOrigin: Int = 1

    /**
     * Created in lazyInit, so every use goes through ?. and does nothing before then.
     */
    private var mAdapter: ApplyAdapter? = null

    /** The inputs come from the route's extras, under the keys that the state tabs below are built with. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            isMyApply = getBoolean("isMine", isMyApply)
            isClickLabel = getBoolean("isClicked", isClickLabel)
            mPlatformType = getInt("platform_type", mPlatformType)
            mPageOrigin = getInt("page_origin", mPageOrigin)
            mLabelId = getString("labelId", mLabelId)
        }
    }

    /**
     * Lazy so that requireContext is first called from lazyInit, once the fragment has a context.
     */
    private val linearLayoutManager by lazy {
        LinearLayoutManager(requireContext())
    }

    override fun lazyInit() {

        // The third PlatformModel argument is the myApplyType that picks each tab's platform_type
        // below, and the titles become the tab labels.
        val stateList = kotlin.run {
            listOf(
                PlatformModel(requireContext().getString(R.string.str_apply_state_processed), 1, 1),
                PlatformModel(requireContext().getString(R.string.str_apply_state_processing), 1, 2),
                PlatformModel(requireContext().getString(R.string.str_apply_state_review), 1, 3),
            )
        }

        // Each tab is a route with isMine and isClicked true and platform_type set to its type (1,
        // 2 or 3), so the child fragment has a non-zero mPlatformType, takes the plain list branch
        // and does not nest tabs again.
        val myApplyList = stateList.map {
            when (it.myApplyType) {
                1 -> startPlatformApply {
                    withInt("page_origin", 1)
                    withBoolean("isMine", true)
                    withBoolean("isClicked", true)
                    withInt("platform_type", 1)
                }
                2 -> startPlatformApply {
                    withInt("page_origin", 1)
                    withBoolean("isMine", true)
                    withBoolean("isClicked", true)
                    withInt("platform_type", 2)
                }
                3 -> startPlatformApply {
                    withInt("page_origin", 1)
                    withBoolean("isMine", true)
                    withBoolean("isClicked", true)
                    withInt("platform_type", 3)
                }
                else -> startUndefined()
            }
        }

        // The filters are set before any refresh: the type is fixed at "1" and the status comes
        // from mPlatformType, which is 0 for the top-level "mine" page.
        viewModel.apply {
            setSearchContent(mKeyword)
            setType("1")
            isMine(isMyApply)
            setLabelId(mLabelId)
            handleStatus(mPlatformType)
        }
        // The loading state stays until a result, empty or error event switches it, and the state
        // layout's retry calls refresh.
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        // startApplyDetail is passed as a function reference, the same handler used by the item
        // click in initViews.
        mAdapter = ApplyAdapter(this, isClickLabel, isMyApply, ::startApplyDetail)

        // For example, isMine true with platform_type 0 shows the tabs and disables
        // pull-to-refresh; isMine true with platform_type 2 shows the list instead.
        if(mPlatformType == 0 && isMyApply){
            binding.myTab.visibility = View.VISIBLE
            binding.recycleView.visibility = View.GONE
            binding.refreshLayout.isEnabled = false
            binding.tabLayout.apply {
                setIndicatorColor(SkinTheme.colorPrimary().applyAlpha(0.08f))
                setTextSelectColor(SkinTheme.colorPrimary())
            }
            // The limit equals the tab count (3), so no tab page is torn down while paging.
            binding.viewPager.offscreenPageLimit = stateList.size
            binding.tabLayout.setViewPager(binding.viewPager, stateList.map { it.title }.toTypedArray(), this, myApplyList)
        } else {
            binding.myTab.visibility = View.GONE
            binding.recycleView.visibility = View.VISIBLE
            binding.refreshLayout.isEnabled = true
        }

        binding.recycleView.apply {
            layoutManager = linearLayoutManager
            adapter = mAdapter
            addItemSpaceDivider()
        }

        binding.refreshLayout.run {
            setOnRefreshListener { viewModel.refresh() }
            setOnLoadMoreListener { viewModel.loadMore() }
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }

        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.run {
                finishRefresh()
                finishLoadMore()
            }
        }

        // Load-more starts disabled and is only switched on when loadMoreEnableLiveData reports
        // it.
        binding.refreshLayout.setEnableLoadMore(false)
        viewModel.loadMoreEnableLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.setEnableLoadMore(it)
        }

        viewModel.result.observe(viewLifecycleOwner) { res ->
            binding.stateLayout.showContent()
            // current 1 is the first page, so the list is replaced; later pages are appended, and
            // null records on them append nothing.
            if (res.current == 1) {
                mAdapter?.setList(res.records)
            } else {
                mAdapter?.addData(res.records ?: emptyList())
            }
        }

        initViews()

        binding.releaseImage.imageTintListCompat()
        binding.btnRelease.apply {
            // The click first requires login and only then opens the commit route.
            visibility = if(mPageOrigin != 2) View.GONE else View.VISIBLE
            throttleClick {
                withLogin(requireActivity()) {
                    startPlatformApplyCommit {
                    }
                }
            }
        }

    }

    override fun init() {}

    private fun initViews() {
        binding.recycleView.autoPlay()
        // The subscription is bound to the view lifecycle, so it stops when the view is destroyed;
        // every row whose id matches the event's contentId is updated.
        LiveEventBus.get("like_done", EventBean::class.java).observe(
            viewLifecycleOwner
        ) { bean ->
            mAdapter?.data?.run {
                forEachIndexed { index, item -> //局部刷新
                    if (item.id == bean.contentId) {
                        item.isLike = bean.isLike
                        item.likeCount = bean.likeCount
                        // The payload makes the adapter get a partial change with payload_interact
                        // instead of a plain item change.
                        mAdapter?.notifyItemChanged(index, "payload_interact")
                    }
                }
            }
        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            startApplyDetail(position)
        }
    }

    private fun startApplyDetail(position: Int) {
        // An adapter that is not yet created or a position outside the data makes this return
        // without navigating.
        val item = mAdapter?.getItemOrNull(position) ?: return
        startPlatformApplyDetail {
            withString("jumpId", item.id)
        }
    }

    override fun onReturnTop() {
        notifyChanged(binding.recycleView) {
            if (binding.recycleView.canScrollVertically(-1)) {
                //可以向上滚动，则滚动到顶部
                binding.recycleView.smoothScrollToPosition(0)
            } else {
                //不可以向上滚动，则自动刷新
                binding.refreshLayout.autoRefresh()
            }
        }
    }
}
