/*
 * Shows a paged list of course videos from CourseViewModel above a single ListVideoPlayer and
 * plays the item the user picks. Page results from the view model fill CourseAdapter, and page 1
 * also preloads one item without starting it. chooseVideo stores the picked item in mCurDataModel,
 * then calls initVideoBuilderMode, which reads it back through getGSYVideoOptionBuilder. The
 * player callbacks at the end report statistics for whatever mCurDataModel holds at that moment.
 */
package com.welmenia.media.news.ui.fragment

import android.view.View
import androidx.core.view.postDelayed
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentCourseBinding
import com.welmenia.media.news.ui.adapter.CourseAdapter
import com.welmenia.media.news.viewmodels.CourseViewModel
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.base.video.BaseVideoFullFragment
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.ui.dialog.ColumnAdDialog
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.StatisticsHelper
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.ListVideoPlayer
import com.welmenia.media.utils.GrayManager
import com.welmenia.media.utils.PathUtils.absolutePath
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

@PageTypeWhitelist
@ColumnWhitelist
class CourseVideoFragment : BaseVideoFullFragment<ListVideoPlayer>(R.layout.news_fragment_course) {

    private val binding by viewBinding<NewsFragmentCourseBinding>()

    private val viewModel by viewModels<CourseViewModel>()

    /**
     * Plain fields so the caller can set them on the instance before lazyInit reads them;
     * playIndex is also rewritten on each item click.
     */
    @JvmField
    var jumpId: String? = null

    @JvmField
    var playIndex: Int = 0

    lateinit var mAdapter: CourseAdapter

    private var mCurDataModel: DataListModel? = null

    override fun init() {
        val ashNodeId = Configuration.instance.ashNodeId
        // The == true check makes a null ashNodeId count as no match, so the layout only turns
        // gray when the configured value contains this jumpId.
        if (ashNodeId?.contains(jumpId) == true) {
            GrayManager.setLayerGrayType(binding.root)
        }
    }

    override fun lazyInit() {
        // The view model gets jumpId before any refresh below, so every request it makes can use
        // it.
        viewModel.jumpId = jumpId
        binding.videoPlayer.setPlayTag(jumpId)

        // The ad dialog is only offered when a jumpId exists.
        jumpId?.run {
            ColumnAdDialog.show(this@CourseVideoFragment, this)
        }

        binding.stateLayout.firstAndRetry {
            viewModel.refresh()
        }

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

        // One completion signal ends both a pull-to-refresh and a load-more, whichever of them is
        // running.
        viewModel.refreshCompleteLiveData.observe(viewLifecycleOwner) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
        }

        // Only a true value closes load-more; false leaves the footer as it is.
        viewModel.loadMoreWithNoMoreDataLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }

        viewModel.resultLiveData.observe(viewLifecycleOwner) {
            binding.stateLayout.showContent()
            if (it.page == 1) {
                mAdapter.setList(it.data)
                // With playIndex 3 and a two-item first page, no item is marked and getOrNull
                // returns null, so item 0 is loaded unmarked.
                if (playIndex < it.data.size) {
                    it.data[playIndex].isChoose = true
                }
                // first() throws on an empty list, so a page-1 result must carry at least one
                // item. The chosen item, or else the first, is loaded without auto-play.
                chooseVideo(it.data.getOrNull(playIndex) ?: it.data.first(), false)
                // Needed because isChoose was changed after setList handed the items to the
                // adapter.
                mAdapter.notifyDataSetChanged()
            } else {
                mAdapter.addData(it.data)
            }
        }

        mAdapter = CourseAdapter()

        binding.videoPlayer.visibility = View.VISIBLE
        binding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            if (binding.videoPlayer.currentPlayer.isInPlayingState) {
                // Only a player that is playing is released; an idle player is left alone.
                binding.videoPlayer.currentPlayer.release()
            }
            // Give the released player a moment before switching to the new item
            binding.videoPlayer.postDelayed(100) {
                // The position is captured when the click happens, but the item is read after the
                // delay; a refresh that left no item there in the meantime drops the click.
                mAdapter.getItemOrNull(position)?.let {
                    chooseVideo(it, true)
                    playIndex = position
                    // Clearing every other flag keeps exactly one item marked; a click on position
                    // 2 leaves only item 2 with isChoose true.
                    for ((i, model) in mAdapter.data.withIndex()) {
                        model.isChoose = position == i
                    }
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // Every field comes from mCurDataModel, so it must be set before this builder is
        // requested; with no model, the URL, title and tag are built from null.
        return GSYVideo.initCommonsVideoPlayerWithBuilder(requireContext(), mCurDataModel?.minImageUrl) {
            setUrl(mCurDataModel?.mediaUrl.absolutePath())
            setVideoTitle(mCurDataModel?.title)
            setPlayTag(mCurDataModel?.jumpId)
        }
    }

    override fun getGSYVideoPlayer(): ListVideoPlayer {
        return binding.videoPlayer
    }

    /**
     * Runs both for the silent page-1 preload and for clicks, so the read count below rises even
     * when nothing plays.
     */
    fun chooseVideo(data: DataListModel, autoPlay: Boolean) {
        mCurDataModel = data
        initVideoBuilderMode()
        if (autoPlay) {
            binding.videoPlayer.startPlayLogic()
        }
        // Replaced on each call so that sharing always targets the item chosen last.
        binding.videoPlayer.setShareCallback {
            requireContext().shareTiktok(data.jumpId.orEmpty(), 2,
                ShareModel(data.shareUrl, data.shareTitle,
                    data.shareImageUrl, data.shareDescription
                )
            )
        }
        DefaultApiRepository.getInstance().addReadCount(data.jumpId.orEmpty(), 2)
    }

    override fun onPrepared() {
        super.onPrepared()
        mCurDataModel?.let {
            // Uses the player's duration at prepare time, when the length of the new media is
            // known.
            StatisticsHelper.startVideo(it.jumpId, it.title, binding.videoPlayer.duration)
        }
    }

    override fun onAutoCompletion() {
        super.onAutoCompletion()
        mCurDataModel?.let {
            StatisticsHelper.stopVideoAutoCompletion(it.jumpId, it.title, binding.videoPlayer.duration)
        }
    }

    override fun onCompletion() {
        super.onCompletion()
        mCurDataModel?.let {
            // Unlike the auto-completion report, this one also passes the position reached, taken
            // from the inherited mCurrentPositionWhenPlaying.
            StatisticsHelper.stopVideoCompletion(it.jumpId, it.title, binding.videoPlayer.duration, mCurrentPositionWhenPlaying)
        }
    }

}
