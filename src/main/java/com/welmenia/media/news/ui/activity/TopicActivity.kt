/*
 * Shows a topic detail page: the topic id injected by the router becomes the view model's
 * subjectId, and the view model's paged results fill a TopicAdapter inside a pull-to-refresh
 * layout. LiveData from TopicViewModel switches the state layout between empty, error and content,
 * and ends refresh and load-more animations. A first page sets the titles, header image and share
 * action and replaces the list, while later pages append to it. A RefreshLayoutMediator links
 * header stretching to toolbar transparency and icon colours.
 */
package com.welmenia.media.news.ui.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityTopicBinding
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.adapter.TopicAdapter
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.therouter.router.Autowired
import com.welmenia.media.utils.PathUtils.absolutePath
import com.welmenia.media.utils.RefreshLayoutMediator

/**
 * 专题详情页
 */
@PageTypeWhitelist
@PageWhitelist
class TopicActivity : BaseActivity(R.layout.news_activity_topic) {

    internal val binding: NewsActivityTopicBinding by viewBinding()

    @Autowired(name = "batch_code")
    @JvmField
    var batchCode: String? = null

    /**
     * Topic id that is passed to the adapter, the view model, the share call and opened details; a
     * null value is passed on unchanged.
     */
    @Autowired
    @JvmField
    var jumpId: String? = null

    private val viewModel by viewModels<TopicViewModel>()

    /**
     * Assigned in onCreate before the result observer and click listener that use it are
     * registered.
     */
    private lateinit var mAdapter: TopicAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setSystemPadding()
        showTitleBarTransparentCompat(null)
        coordinateEvent()

        binding.ivBack.onClick {
            onBackPressed()
        }

        binding.refreshLayout.run {
            setPrimaryColorsId(android.R.color.transparent, android.R.color.white)
            setOnRefreshListener { viewModel.refresh() }
            setOnLoadMoreListener { viewModel.loadMore() }
        }

        // The adapter must exist before the result observer is registered, because that observer
        // calls setList and addData on it.
        mAdapter = TopicAdapter(jumpId)

        binding.recyclerView.adapter = mAdapter


        // Set before firstAndRetry, so the first refresh it triggers already carries the topic id.
        viewModel.subjectId = jumpId
        binding.stateLayout.firstAndRetry { viewModel.refresh() }
        // Without content the header image is not shown, so the toolbar goes opaque with dark
        // icons to stay visible.
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
            showTitleBarTransparentCompat(null, true)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_24)
        }

        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
            showTitleBarTransparentCompat(null, true)
            binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
            binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_24)
        }

        // One signal ends both animations, because the same completion event is used for refresh
        // and load more.
        viewModel.refreshCompleteLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        viewModel.loadMoreWithNoMoreDataLiveData.observe(this) {
            if (it) binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }

        viewModel.result.observe(this) {
            binding.stateLayout.showContent()
            // A missing page number counts as the first page: current null gives 1 and a full
            // reset, while current 2 appends to the list.
            val page = it.contentPageList?.current ?: 1
            if (page == 1) {
                binding.titleView.text = it.title
                binding.titleBarView.text = it.title
                Glide.with(this)
                    .asBitmap()
                    .load(it.image.absolutePath())
                    .into(object : BitmapImageViewTarget(binding.ivHeader) {
                        override fun setResource(resource: Bitmap?) {
                            super.setResource(resource)
                        }
                    })
                // Registered again on each first-page result, so sharing uses the share fields of
                // the latest loaded topic.
                binding.ivShare.throttleClick { _ ->
                    shareContent(this@TopicActivity, jumpId, 15, ShareModel(it.shareUrl, it.shareTitle, it.shareImageUrl, it.shareDescription)) { _, _ -> }
                }

                val list = it.contentPageList?.records?.toMutableList() ?: mutableListOf()
                // Child subjects are wrapped in one Record at index 0, so they show above the
                // content records.
                if (it.childSubjectList.isNullOrEmpty()
                        .not()
                ) list.add(0, TopicPageModel.Record(it.childSubjectList))
                mAdapter.setList(list)
            } else {
                mAdapter.addData(it.contentPageList?.records?.toMutableList() ?: mutableListOf())
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItemOrNull(position) as? TopicPageModel.Record
            item?.let {
                startDetails("2",
                    it.contentType,
                    it.contentId,
                    null,
                    it.contentTitle,
                    jumpId)
            }
        }
    }


    /**
     * 触摸滑动 联动布局
     */
    private fun coordinateEvent() {
        binding.collapse.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // Places the collapsing area 90dp above the bottom of a 16:9 region as wide as the
            // screen; for example, width 1080 at density 3 gives 607 - 270 = 337px.
            topMargin = ScreenUtils.getScreenWidth() * 9 / 16 - dp2px(90f).toInt()
        }

        RefreshLayoutMediator(
            binding.refreshLayout,
            binding.scrollView,
            binding.ivHeader,
            binding.toolbar,
            binding.buttonBarLayout
        ).stretching { isShrink ->
            if (isShrink) {//title栏透明状态
                // True means the header is stretched into view, so the bar is transparent and uses
                // white icons over the image.
                showTitleBarTransparentCompat(null)
                binding.ivBack.setImageResource(R.mipmap.icon_com_return_white_24)
                binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_white_24)
            } else {
                showTitleBarTransparentCompat(null, true)
                binding.ivBack.setImageResource(R.mipmap.icon_com_return_back_24)
                binding.ivShare.setImageResource(R.mipmap.icon_com_share_nav_24)
            }
        }

        // Starts in the expanded look, with a hidden title bar and a transparent toolbar, until
        // the mediator reports a change.
        binding.buttonBarLayout.alpha = 0f
        binding.toolbar.setBackgroundColor(Color.TRANSPARENT)
    }

}
