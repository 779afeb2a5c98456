/*
 * Shows news components from NewsListViewModel in a RecyclerView wrapped by a refresh layout and a
 * state layout. init registers refresh and load-more callbacks and LiveData observers. Those
 * observers switch the state layout, finish refresh and load-more, pick the layout manager by
 * column type, and fill the adapter. A scroll listener and initFirstPlay pass visible positions to
 * a ScrollCalculatorHelper for items of view type 1001 or 17. Event bus observers patch like and
 * follow fields in place and rebind single items with payloads. jumpId, jumpContentType and
 * jumpTitle are read in init and lazyInit, so they need values before those run.
 */
package com.welmenia.media.news.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseListControllerFragment
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.notifyChanged
import com.welmenia.media.extensions.runOnUIThread
import com.welmenia.media.extensions.setPayloadData
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorDrawable
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentArticleBinding
import com.welmenia.media.news.ui.loadingType
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.viewmodels.NewsListViewModel
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.model.EventBean
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.style.widget.gsyvideo.helper.ScrollCalculatorHelper
import com.welmenia.media.utils.GrayManager
import com.welmenia.media.widget.decoration.GridSpaceItemDecoration

@PageTypeWhitelist
@ColumnWhitelist
class NewsListFragment :
    BaseListControllerFragment(R.layout.news_fragment_article) {
    /**
     * Lazy, so the helper is built on its first use from the scroll listener or initFirstPlay
     * rather than when the fragment is constructed.
     */
    private val mScrollCalculatorHelper by lazy {
        createScrollCalculatorHelper()
    }
    private val binding by viewBinding(NewsFragmentArticleBinding::bind)
    private val viewModel by viewModels<NewsListViewModel>()

    override fun lazyInit() {
        // The `== true` comparison treats a null ashNodeId as false, so the gray layer is applied
        // only when the configured value exists and contains jumpId.
        if (Configuration.getInstance().ashNodeId?.contains(jumpId) == true) {
            GrayManager.setLayerGrayType(binding.root)
        }

        binding.stateLayout.setLoadingLayout(jumpContentType.loadingType())

        // viewModel.refresh is handed to the state layout through firstAndRetry; its results come
        // back through the observers registered in init.
        binding.stateLayout.firstAndRetry {
            viewModel.refresh()
        }
        // The column ad dialog is shown only when jumpId is non-null.
        jumpId?.let {
            ColumnAdDialog.show(this@NewsListFragment, it)
        }
        // The event bus observers are tied to viewLifecycleOwner, so they stop delivering when the
        // view is destroyed.
        notifyDataChanged()
    }

    /**
     * Assigned in init; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: CommonStyleAdapter
    var jumpId: String? = null
    var jumpContentType: String? = null
    var jumpTitle: String? = null
    /**
     * The jump values go to the view model before any observer is registered or any load is
     * requested.
     */
    override fun init() {
        viewModel.setJumpId(jumpId)
        viewModel.setJumpContentType(jumpContentType)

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
        }

        viewModel.loadMoreCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMore()
        }
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            // The finish or reset is delayed by 500 ms, likely so it runs after a pending
            // finishLoadMore from the complete event.
            val refreshLayout = binding.refreshLayout
            runOnUIThread(500L) {
                // true marks the list as fully loaded, and false clears that mark so load-more can
                // fire again.
                if (it) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    refreshLayout.resetNoMoreData()
                }
            }
        }
        // onApplyTabClick is passed as the adapter's callback, so the adapter can trigger a
        // filtered reload through the view model.
        mAdapter = CommonStyleAdapter(
            requireActivity(),
            jumpId,
            jumpTitle,
            this::onApplyTabClick
        )
        binding.recyclerView.apply {
            adapter = mAdapter
            setHasFixedSize(true)
            val viewPool = RecyclerView.RecycledViewPool()
            // Only view type 0 gets the larger pool of 20, and the pool is created per fragment
            // rather than shared across fragments.
            viewPool.setMaxRecycledViews(0, 20)
            setRecycledViewPool(viewPool)
        }

        // This single instance is given to both the scroll listener and initFirstPlay, and it is
        // used as the layout manager for every column type other than 1 and 3.
        val linearLayoutManager = LinearLayoutManager(requireContext())
        scrollVideoPlayer(linearLayoutManager)
        viewModel.typeLiveData.observe(viewLifecycleOwner) {
            // Column type 1 uses a two-span grid on a dark background, type 3 uses a two-column
            // vertical staggered grid, and any other value uses the linear manager.
            when (it.columnType) {
                1 -> {
                    val itemDecoration = GridSpaceItemDecoration(1f.dp2px().toInt(), 1f.dp2px().toInt(), false)
                    // A positive index starts the spacing one item earlier. For example,
                    // firstVideoGridAndStaggeredIndex 3 gives setStartFrom(2), while 0 leaves the
                    // decoration's default start.
                    if (it.firstVideoGridAndStaggeredIndex > 0) {
                        itemDecoration.setStartFrom(it.firstVideoGridAndStaggeredIndex - 1)
                    }
                    binding.recyclerView.apply {
                        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
                        layoutManager = gridLayoutManager
                        // Only the decoration at index 0 is removed, so a repeated type emission
                        // replaces a single decoration instead of stacking spacing.
                        if (itemDecorationCount > 0) {
                            removeItemDecorationAt(0)
                        }
                        addItemDecoration(itemDecoration)
                        background = R.color.color_0D0D0D.toColorDrawable()
                        gridLayoutManager.spanSizeLookup =
                            object : GridLayoutManager.SpanSizeLookup() {
                                override fun getSpanSize(position: Int): Int {
                                    // Items of view type 1000 take one of the two spans and sit
                                    // two per row, while every other type takes the full row
                                    // width.
                                    return if (mAdapter.getItemViewType(position)==1000){
                                        1
                                    }else 2
                                }
                            }
                    }
                }

                3 -> {
                    val itemDecoration = GridSpaceItemDecoration(5f.dp2px().toInt(), 4f.dp2px().toInt(), true)
                    if (it.firstVideoGridAndStaggeredIndex > 0) {
                        itemDecoration.setStartFrom(it.firstVideoGridAndStaggeredIndex - 1)
                    }
                    binding.recyclerView.apply {
                        layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                        if (itemDecorationCount > 0) {
                            removeItemDecorationAt(0)
                        }
                        addItemDecoration(itemDecoration)
                        background = R.color.windowBackgroundColor.toColorDrawable()
                    }
                }

                else -> {
                    binding.recyclerView.layoutManager = linearLayoutManager
                }
            }
        }

        // The first page replaces the whole list and then tries to start playback at the top.
        viewModel.firstListLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            mAdapter.setList(it)
            initFirstPlay(linearLayoutManager)
        }
        viewModel.pagedListLiveData.observe(viewLifecycleOwner) {
            // Later pages are appended after the existing items.
            mAdapter.addData(it)

        }
        viewModel.layerLiveData.observe(viewLifecycleOwner) {
            // INVISIBLE hides the floating layer but keeps its space; only the first bean in
            // dataList supplies the image and the click handler.
            if (it == null || it.propValue.dataList.isNullOrEmpty()) {
                binding.rootLayer.visibility = View.INVISIBLE
            } else {
                binding.rootLayer.visibility = View.VISIBLE
                it.propValue.dataList?.apply {
                    getOrNull(0)?.let { bean ->
                        imageLoaderOf().loadImage(binding.btnLayer, bean.layerImg)

                        binding.btnLayer.throttleClick(
                            layerClickListener(bean,this@NewsListFragment))

                    }
                }
            }
        }
        // Apply-tab results replace the list in the same way as the first page.
        viewModel.applyTabLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            mAdapter.setList(it)
            initFirstPlay(linearLayoutManager)
        }
    }
    /**
     * The adapter supplies the status, and it is stored in the view model before
     * getApplyDataByType reloads with false.
     */
    private fun onApplyTabClick(handleStatus: Int){
        viewModel.setApplyHandleStatus(handleStatus)
        viewModel.getApplyDataByType(false)
    }
    /**
     * If the list can still scroll up, it smooth-scrolls to position 0; when it is already at the
     * top, a refresh is started instead.
     */
    override fun onReturnTop() {
        binding.recyclerView.let {
            notifyChanged(it) {
                if (it.canScrollVertically(-1)) {
                    it.smoothScrollToPosition(0)
                } else {
                    binding.refreshLayout.autoRefresh()
                }
            }
        }
    }

    /**
     * Posting waits for layout so the visible positions are current. Play is started only when
     * item 0 is visible, within the data, and of view type 1001 or 17. For example, with empty
     * data, first is 0 but 0 >= size, so it returns. RecyclerView.NO_POSITION (-1) also fails the
     * first != 0 check.
     */
    private fun initFirstPlay(linearLayoutManager: LinearLayoutManager) {
        binding.root.post {
            val first = linearLayoutManager.findFirstVisibleItemPosition()
            if (first != 0) return@post
            if (first >= mAdapter.data.size || (mAdapter.getItemViewType(first) != 1001 && mAdapter.getItemViewType(
                    first
                ) != 17)
            ) {
                return@post
            }
            // A visible-span value of 1 followed by an idle state is sent to the helper, as if a
            // short scroll had just ended.
            mScrollCalculatorHelper.onScrolled(1)
            mScrollCalculatorHelper.onScrollStateChanged(
                binding.recyclerView,
                RecyclerView.SCROLL_STATE_IDLE
            )
        }
    }


    /**
     * 视频播放
     */
    private fun scrollVideoPlayer(linearLayoutManager: LinearLayoutManager) {
        // The first visible item is checked first and then the last one, and the helper gets last
        // minus first only when one of them has view type 1001 or 17. For example, first 3 and
        // last 6 give 3. The >= 0 and < size guards skip NO_POSITION and footer positions beyond
        // the data.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // State changes are always forwarded, whatever item types are visible.
                mScrollCalculatorHelper.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val first = linearLayoutManager.findFirstVisibleItemPosition()
                val last = linearLayoutManager.findLastVisibleItemPosition()
                if (first >= 0) {
                    if (first < mAdapter.data.size) {
                        if (mAdapter.getItemViewType(first) == 1001) {
                            mScrollCalculatorHelper.onScrolled(last - first)
                            return
                        } else if (mAdapter.getItemViewType(first) == 17) {
                            mScrollCalculatorHelper.onScrolled(last - first)
                            return
                        }
                    }
                }
                if (last >= 0) {
                    if (last < mAdapter.data.size) {
                        if (mAdapter.getItemViewType(last) == 1001) {
                            mScrollCalculatorHelper.onScrolled(last - first)
                            return
                        } else if (mAdapter.getItemViewType(last) == 17) {
                            mScrollCalculatorHelper.onScrolled(last - first)
                            return
                        }
                    }
                }
            }
        })

    }

    /**
     * Each event is matched against every adapter item, so all items whose first bean matches are
     * updated, not just the first match.
     */
    private fun notifyDataChanged() {
        LiveEventBus.get(
            "like_done",
            EventBean::class.java
        ).observe(viewLifecycleOwner) {
            mAdapter.data.forEachIndexed { index, componentStyleModel ->
                val bean = componentStyleModel.propValue.dataList?.getOrNull(0)
                // Like events match on the first bean's jumpId. The liked state and count are
                // written into the model, and the item is then rebound with the "payload_interact"
                // payload instead of a full rebind.
                if (bean?.jumpId == it.contentId) {
                    notifyChanged(mAdapter) {
                        componentStyleModel.propValue.dataList?.getOrNull(0)?.apply {
                            liked = it.isLike
                            likesCount = it.likeCount
                        }
                        setPayloadData(index, componentStyleModel, "payload_interact")
                    }
                }
            }
        }
        LiveEventBus.get(
            "event_follow",
            EventFollowModel::class.java
        ).observe(viewLifecycleOwner) {
            mAdapter.data.forEachIndexed { index, componentStyleModel ->
                val bean = componentStyleModel.propValue.dataList?.getOrNull(0)
                // Follow events match on the first bean's groupId instead, and only groupIsFans
                // changes before the "payload_follow" rebind.
                if (bean?.groupId == it.contentId) {
                    notifyChanged(mAdapter) {
                        componentStyleModel.propValue.dataList?.getOrNull(0)?.apply {
                            groupIsFans = it.isFollow
                        }
                        setPayloadData(index, componentStyleModel, "payload_follow")
                    }
                }
            }
        }
    }
}
