/*
 * Shows the detail screen for one platform report: author header, labelled text, a video or an
 * image grid, a like button, a share menu and a paged comment list. onCreate builds the
 * CommentManager and calls initData, which hands mJumpId to the view model and wires the loading,
 * refresh and event-bus handlers. Each reportDetail emission runs initViews, which stores the
 * model in mCurDetailModel, fills every view and binds the comment list. getGSYVideoOptionBuilder
 * reads that stored model, so it only carries real URLs once initViews has run. The comment
 * manager must exist before initData and is released in onDestroy.
 */
package com.welmenia.media.platform.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SpanUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.layoutParamsCompat
import com.welmenia.media.extensions.setRadius
import com.welmenia.media.extensions.singleImageSizeCompat
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.Configuration
import com.welmenia.media.platform.R
import com.welmenia.media.platform.databinding.PlatformReportDetailBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.viewmodels.ReportDetailViewModel
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.base.video.BaseEmptyVideoActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareInteract
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.style.widget.superLike.LikeHelper
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils.absolutePath
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class ReportDetailActivity : BaseEmptyVideoActivity(R.layout.platform_report_detail) {

    private val binding by viewBinding<PlatformReportDetailBinding>()
    private val viewModel: ReportDetailViewModel by viewModels()

    /**
     * Public field read in onCreate: it is the id passed to the view model, to the read-credit
     * call and to the player as its play tag, and null is passed through unchanged.
     */
    @JvmField
    var mJumpId: String? = null
    @JvmField
    var batchCode: String? = null
    /**
     * Created in onCreate before initData, because the refresh, load-more and comment_success
     * handlers all call it; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mCommentManager: CommentManager
    /**
     * Latest detail from initViews; it stays null until the first emission, and the video builder
     * reads its id, URL and title.
     */
    private var mCurDetailModel: PlatformDetailModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        // Must come before initData, whose listeners reference mCommentManager.
        mCommentManager = CommentManager(context = this)
        initData()
        binding.tvAllComment.setTypeface(
            binding.tvAllComment.typeface,
            Typeface.BOLD
        )
        // Tags the player with the requested id; the option builder later sets the tag from the
        // loaded model's id instead.
        binding.videoPlayer.setPlayTag(mJumpId)
    }

    private fun initData() {
        // The id has to reach the view model before the state layout's refresh action requests the
        // detail.
        viewModel.setApply(mJumpId)
        IntegralManager.addIntegralReadNews(this,mJumpId)
        //显示加载动画
        binding.stateLayout.onRefresh {
            // The only request for the detail in this class; a failure shows the page-wide error
            // state.
            viewModel.microPlatformDetail()
        }.showLoading()
        // Pull-to-refresh and load-more reload only the comments, never the detail itself.
        binding.refreshLayout.setOnRefreshListener {
            mCommentManager.refresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            mCommentManager.loadMore()
        }
        //数据返回处理
        viewModel.reportDetail.observe(this) {
            // Each emission runs initViews again, which re-registers click listeners, rebinds the
            // comment list and starts another like-state collector.
            initViews(it)
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }

        // Reloads comments when another screen reports a posted comment; a false value is ignored,
        // and the observer follows this activity's lifecycle.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if (it) {
                mCommentManager.refresh()
            }
        }
    }

    private fun initViews(data: PlatformDetailModel) {
        binding.stateLayout.showContent()
        mCurDetailModel = data
        // Commenting needs both the item flag and the global switch; the comment list below gets
        // only the item flag.
        val canComment = data.isCanComment && Configuration.instance.globalCanComment()
        binding.input.throttleClick {
            inputClickAction(canComment, fragmentManager = supportFragmentManager, data)
        }
        binding.titleBar.setOnRightListener {
            // contentType 5 is the same value given to the comment manager and the like updater.
            // Complain opens feedback, Black and Shield ask for confirmation first, and any other
            // sheet type does nothing.
            shareInteract(
                this@ReportDetailActivity,
                contentId = data.id,
                contentType = 5,
                articleUserId = data.userId,
                shareModel =
                ShareModel(
                    data.shareInfo?.shareUrl,
                    data.shareInfo?.shareTitle,
                    data.shareInfo?.shareImageUrl,
                    data.shareInfo?.shareDescription
                )
            ) { _, sharePlatform ->
                when (sharePlatform.type) {
                    "Complain" -> {
                        startCenterUserFeedBack { }
                    }
                    "Black" -> {
                        DialogManager.showMessageDialog(
                            this@ReportDetailActivity,
                            toText(R.string.platform_str_shielding_user_tip),
                            onSureClick = {
                                shieldUserAction(this@ReportDetailActivity, data)
                            })
                    }
                    "Shield" -> {
                        DialogManager.showMessageDialog(
                            this@ReportDetailActivity,
                            toText(R.string.platform_str_shielding_comment_tip),
                            onSureClick = {
                                shieldCommentAction(this@ReportDetailActivity, data)
                            })
                    }
                }
            }
        }

        binding.btnShare.throttleClick {
            shareClickAction(this@ReportDetailActivity, data)
        }

        lifecycleScope.launch {
            // Each interactive-state emission rebuilds the like helper with the fresh count and
            // liked status.
            loadInteractive(this@ReportDetailActivity, data).collect {
                bindLikeState(it, data)
            }
        }

        // Needed so the label's click span receives taps.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        val tvContent = binding.tvContent
        val sb = SpanUtils()
        // For a label such as "news", the text starts with "#news#" in the primary colour, and
        // tapping it opens the label page with jumpType 2. Null content adds an empty string.
        if (!data.label.isNullOrEmpty()) {
            sb.append("#" + data.label + "#")
                .setForegroundColor(SkinTheme.colorPrimary())
                .setClickSpan(SkinTheme.colorPrimary(), false) {
                    startPlatformLabel {
                        withString("jumpTitle", data.label)
                        withInt("jumpType", 2)
                        withString("labelId", data.labelId)
                    }
                }
        }
        sb.append((data.content ?: ""))
        tvContent.text = sb.create()

        // An empty avatar URL skips loading, so the view keeps its current image.
        if (!data.userHeaderImage.isNullOrEmpty()) {
            imageLoaderOf().loadImage(
                binding.ivHead,
                data.userHeaderImage,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
        }
        binding.commentName.text = data.userName

        binding.tvTime.text = data.createTime?.formatTime()
        binding.tvLocation.text =
            if (data.location.isNullOrEmpty()) "IP " + data.attr else data.location
        binding.input.setTextColor(
            if (canComment) toColorInt(R.color.app_main_text_color_60)
            else toColorInt(R.color.app_main_text_color_20)
        )
        // Video takes priority over images; when neither is present both views are hidden.
        if (!data.videoUrl.isNullOrEmpty()) {
            binding.videoPlayer.visibility = View.VISIBLE
            binding.nineGridView.visibility = View.GONE
            // Only the string "1" selects the horizontal size; null, other numbers and non-numeric
            // text all give the vertical size.
            val horizontal = data.horizontalOrVertical?.toIntOrNull() == 1
            if (horizontal) {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
            }
            binding.videoPlayer.setRadius(4F.dp2px())
            // mCurDetailModel was already set at the start of initViews, so
            // getGSYVideoOptionBuilder sees this model's video here.
            initVideoBuilderMode()
            binding.videoPlayer.previewVideo(this, data.shotImageUrl, data.videoUrl)
            binding.videoPlayer.startPlayLogic()
        } else if (!data.accessoryList.isNullOrEmpty()) {
            binding.nineGridView.visibility = View.VISIBLE
            binding.videoPlayer.visibility = View.GONE
            // The adapter gets the URL list, while the preview below gets the accessory objects.
            binding.nineGridView.adapter = NineGridImageAdapter(this, data.accessoryUrls)
            val horizontal = data.horizontalOrVertical?.toIntOrNull() == 1
            if (horizontal) {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
            } else {
                binding.nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
            }
            binding.nineGridView.previewModel(this, data.accessoryList)
        } else {
            binding.nineGridView.visibility = View.GONE
            binding.videoPlayer.visibility = View.GONE
        }
        // 评论数据显示
        mCommentManager.bindView(
            recyclerView = binding.recycleView,
            contentId = data.id,
            commentId = null,
            data.isCanComment,
            contentType = 5,
            commentStyle = 3,
            data.isCanLike
        )
        // Comment errors and empty results only change the discussion area; the page content stays
        // visible.
        mCommentManager.setOnBindCommentListener(object :
            CommentManager.OnBindCommentListener {
            override fun onCommentError(e: Throwable) {
                binding.stateLayoutDiscuss.showError()
            }

            override fun onCommentFinishRefresh() {
                // Both indicators are stopped because the same callback ends a refresh or a
                // load-more.
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }

            override fun onCommentEmpty() {
                binding.stateLayoutDiscuss.showEmpty()
            }

            override fun onCommentContentView() {
                binding.stateLayoutDiscuss.showContent()
            }

            override fun onCommentLoadMoreEnable(enable: Boolean) {
                binding.refreshLayout.setEnableLoadMore(enable)
            }
        })
        // Starts the first comment page after the list and listener are bound.
        mCommentManager.refresh()
    }

    private fun bindLikeState(model: InteractiveModel, data: PlatformDetailModel) {
        // Splits the interactive model into its statistics and status through its component
        // functions.
        val (statistics, status) = model
        val updateHelper = LikeUpdateHelper(
            context = this,
            contentId = data.id,
            sourceName = data.content,
            contentType = 5
        )
        val likeHelper = LikeHelper(this, binding.llLike2)
        likeHelper.initView(
            type = 10,
            isLiked = status.isLike(),
            likeCount = statistics.likeCount,
            imageView = binding.ivLike2,
            textView = binding.tvLikeNum2
        )
        // The helper is built with the liked state and count first; events are then enabled only
        // when the item allows likes.
        likeHelper.initEvent(data.isCanLike)
        likeHelper.setUpdateHelper(updateHelper)
    }

    override fun getGSYVideoPlayer(): EmptyVideoPlayer {
        // Gives the base class the layout's player, the same one configured in initViews.
        return binding.videoPlayer
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // Builds the options from the stored model; before initViews runs, the thumbnail, tag, URL
        // and title are all null.
        return GSYVideo.initEmptyVideoPlayerWithBuilder(
            context = this,
            thumbImageUrl = mCurDetailModel?.shotImageUrl,
            block = {
                setPlayTag(mCurDetailModel?.id)
                setUrl(mCurDetailModel?.videoUrl.absolutePath())
                setVideoTitle(mCurDetailModel?.title)
            })

    }

    override fun onDestroy() {
        super.onDestroy()
        // The comment manager is released after the base class has torn down.
        mCommentManager.release()
    }
}
