/*
 * Shows a paged list of reports in a pull-to-refresh RecyclerView backed by ListViewModel. The
 * arguments read in onCreate become the view model's filters in lazyInit. After that, the view
 * model's LiveData streams drive the state layout, the refresh footer and the adapter contents.
 * Like events from the event bus patch matching rows in place, and taps open the detail screen
 * with the item's id.
 */
package com.welmenia.media.platform.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformMainListBinding
import com.welmenia.media.platform.ui.adapter.ReportAdapter
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.welmenia.media.provider.platform.startPlatformReportDetail
import com.welmenia.media.style.extensions.addItemSpaceDivider
import com.welmenia.media.style.extensions.autoPlay
import com.welmenia.media.style.extensions.imageTintListCompat
import com.welmenia.media.style.model.EventBean
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist

@PageTypeWhitelist
@ColumnWhitelist
class ReportFragment : BaseListControllerFragment(R.layout.platform_main_list) {
    /**
     * Not read from the arguments; it reaches the view model as searchContent, so it stays null
     * unless assigned from outside.
     */
    @JvmField
    var mKeyword: String? = null
    @JvmField
    var isMyReport: Boolean = false
    /**
     * Only the value 2 shows the release button; the default 1 hides it.
     */
    @JvmField
    var mPageOrigin: Int = 1
    @JvmField
    var mLabelId: String? = null
    @JvmField
    var isClickLabel: Boolean = false
    private val binding: PlatformMainListBinding by viewBinding()
    private val viewModel: ListViewModel by viewModels()

    private var mAdapter: ReportAdapter? = null

    /** The inputs come from the route's extras, under the keys that ApplyFragment's callers use. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // Each default is the field's current value, so a missing key leaves the field
            // unchanged.
            isMyReport = getBoolean("isMine", isMyReport)
            isClickLabel = getBoolean("isClicked", isClickLabel)
            mPageOrigin = getInt("page_origin", mPageOrigin)
            mLabelId = getString("labelId", mLabelId)
        }
    }

    override fun init() {

    }
    override fun lazyInit() {
        // The filters are assigned before the refresh callbacks are registered, so every request
        // those callbacks start carries them.
        viewModel.searchContent = mKeyword
        viewModel.type = "2"
        viewModel.isMine(isMyReport)
        viewModel.labelId=mLabelId
        binding.stateLayout.onRefresh {
            viewModel.refresh()
        }.showLoading()
        // The lambda gets a position and goes through startReportDetail, the same path as a row
        // click.
        mAdapter = ReportAdapter(this,isClickLabel,isMyReport){
            startReportDetail(it)
        }
        binding.myTab.visibility=View.GONE
        binding.recycleView.visibility=View.VISIBLE
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleView.adapter = mAdapter
        binding.recycleView.addItemSpaceDivider()

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadMore()
        }

        viewModel.emptyLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showEmpty()
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showError()
        }
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Load-more stays off until loadMoreEnableLiveData emits, so the footer cannot page before
        // the first result arrives.
        binding.refreshLayout.setEnableLoadMore(false)
        viewModel.loadMoreEnableLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.setEnableLoadMore(it)
        }
        viewModel.result.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            // A result with current 1 replaces the list, while current 2 or higher appends to it;
            // null records on an append become an empty list.
            if (it.current == 1) {
                mAdapter?.setList(it.records)
            } else {
                mAdapter?.addData(it.records ?: listOf())
            }
        }
        // This call must come after mAdapter is created, because initViews reaches the adapter
        // through safe calls and would otherwise skip the click listener silently.
        initViews()

        binding.releaseImage.imageTintListCompat()
        binding.btnRelease.visibility =
            if (mPageOrigin== 2) View.VISIBLE else View.GONE
        binding.btnRelease.throttleClick {
            withLogin(requireActivity()) { }
        }

    }

    private fun initViews() {
        binding.recycleView.autoPlay()
        LiveEventBus.get("like_done", EventBean::class.java).observe(viewLifecycleOwner) {
            // Every row whose id matches the event's contentId is updated, and the payload lets
            // the adapter do a partial rebind instead of a full one.
            mAdapter?.data?.forEachIndexed { index, item ->
                if (item.id == it.contentId) {
                    item.isLike = it.isLike
                    item.likeCount = it.likeCount
                    mAdapter?.notifyItemChanged(index, "payload_interact")
                }
            }
        }
        mAdapter?.setOnItemClickListener { _, _, position ->
            startReportDetail(position)
        }
    }

    private fun startReportDetail(position: Int) {
        // An out-of-range position gives null, so nothing opens.
        mAdapter?.getItemOrNull(position)?.let {
            startPlatformReportDetail { withString("jumpId", it.id) }
        }
    }

    override fun onReturnTop() {
        notifyChanged(binding.recycleView) {
            // If the list can still scroll up, it scrolls back to the top. If it is already at the
            // top, it refreshes instead.
            if (binding.recycleView.canScrollVertically(-1)){
                binding.recycleView.smoothScrollToPosition(0)
            }else{
                binding.refreshLayout.autoRefresh()
            }
        }
    }
}
