/*
 * Shows one social post in detail: its text, label, author, media, share actions, likes and a
 * paged comment list. The post id in mJumpId goes to ReportDetailViewModel, and the state layout's
 * refresh callback requests the detail. Each reportDetail emission calls initViews. initViews
 * stores the model in mCurDetailModel, which getGSYVideoOptionBuilder reads, and then binds every
 * view. Comments are loaded separately through CommentManager, which is created in onCreate and
 * released in onDestroy. Comments reload on pull-to-refresh and on a true "comment_success" bus
 * event.
 */
package com.welmenia.media.platform.ui.activity

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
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
import com.welmenia.media.platform.databinding.PlatformSocialDetailBinding
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.viewmodels.ReportDetailViewModel
import com.welmenia.media.provider.center.startCenterUserFeedBack
import com.welmenia.media.style.base.video.BaseEmptyVideoActivity
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.extensions.formatTime
import com.welmenia.media.style.extensions.previewModel
import com.welmenia.media.style.extensions.previewVideo
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.SharePlatform
import com.welmenia.media.style.share.shareInteract
import com.welmenia.media.style.ui.adapter.NineGridImageAdapter
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.EmptyVideoPlayer
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.PathUtils.absolutePath
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.launch

@PageWhitelist
@DetailsWhitelist
class SocialDetailActivity : BaseEmptyVideoActivity(R.layout.platform_social_detail) {

    /**
     * Id of the post to show; onCreate reads it, so it must be assigned before onCreate runs or
     * the lateinit access throws.
     */
    lateinit var mJumpId: String

    val binding: PlatformSocialDetailBinding by viewBinding()

    private val viewModel by viewModels<ReportDetailViewModel>()


    /**
     * Assigned in onCreate before initData registers the refresh and load-more listeners that call
     * it.
     */
    lateinit var mCommentManager: CommentManager

    @JvmField
    var batchCode: String?=null  //批次码

    /**
     * Null until the first detail arrives, so the video builder sees null fields before then.
     */
    private var mCurDetailModel: PlatformDetailModel? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        mCommentManager = CommentManager(this)
        binding.tvTitle.setTypeface(binding.tvTitle.typeface, Typeface.BOLD)
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
        // Uses the id before the detail loads; getGSYVideoOptionBuilder later sets the tag from
        // the loaded model's id.
        binding.videoPlayer.setPlayTag(mJumpId)
        initData()
    }

    private fun initData() {
        // Hands the id to the view model ahead of the refresh callback below, which calls
        // microPlatformDetail.
        viewModel.setApply(mJumpId)
        IntegralManager.addIntegralReadNews(this,mJumpId)
        binding.stateLayout.onRefresh {
            viewModel.microPlatformDetail()
        }.showLoading()
        // Pull-to-refresh and load-more act only on comments; the post itself is not refetched
        // here.
        binding.refreshLayout.run {
            setOnRefreshListener {
                mCommentManager.refresh()
            }
            setOnLoadMoreListener {
                mCommentManager.loadMore()
            }
        }
        // Every emission rebinds all views and creates new click handlers and a new comment
        // binding.
        viewModel.reportDetail.observe(this) {
            binding.stateLayout.showContent()
            initViews(it)
        }

        // Any error replaces the whole page with the error view; the state layout's refresh
        // callback is the retry path.
        viewModel.errorLiveData.observe(this){
            binding.stateLayout.showError()
        }

        // Only a true value reloads comments; false is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java).observe(this) {
            if(it){
                mCommentManager.refresh()
            }
          }
    }
    private fun initViews(data: PlatformDetailModel) {
        mCurDetailModel=data
        // Both flags must be true, e.g. a post that allows comments while the global switch is off
        // gives false.
        val canComment = data.isCanComment && Configuration.instance.globalCanComment()
        with(binding) {
            input.throttleClick(InputClickHandler(canComment, this@SocialDetailActivity, data))
            btnShare.throttleClick(ShareClickHandler(data, this@SocialDetailActivity))
            // Share menu that also offers shielding, complaint and blocking actions
            titleBar.setOnRightListener {
                // The same 31 is also passed to bindView and LikeUpdateHelper.
                shareInteract(
                    this@SocialDetailActivity,
                    data.id,
                    31,
                    data.userId,
                    ShareModel(
                        data.shareInfo?.shareUrl,
                        data.shareInfo?.shareTitle,
                        data.shareInfo?.shareImageUrl,
                        data.shareInfo?.shareDescription
                    ),
                ) { _: Boolean, model: SharePlatform ->
                    when (model.type) {
                        "Shield" -> {
                            // Shielding asks for confirmation first; ShieldCommentCallback
                            // receives the post. Share types other than the three below do nothing
                            // here.
                            DialogManager.showMessageDialog(this@SocialDetailActivity,
                                toText(R.string.platform_str_shielding_comment_tip),
                                null, null, ShieldCommentCallback(
                                    this@SocialDetailActivity,
                                    data
                                ))
                        }
                        "Complain" -> {
                            // Opens user feedback with an empty configuration block.
                            startCenterUserFeedBack {
                            }
                        }
                        "Black" -> {
                            // Blocking the author also goes through a confirmation dialog with its
                            // own tip.
                            DialogManager.showMessageDialog(this@SocialDetailActivity,
                                toText(R.string.platform_str_shielding_user_tip), null, null, ShieldUserCallback(
                                    this@SocialDetailActivity,
                                    data
                                ))
                        }
                    }
                }
            }

            // Runs in lifecycleScope, so the like-data load is cancelled with the activity; the
            // handler from interactiveHandler sets up the like widgets.
            lifecycleScope.launch(block = InteractiveLoader(data, interactiveHandler(data)))
            if (!data.label.isNullOrEmpty()) {
                // Prefixes the label with "#", e.g. "news" becomes "#news".
                tvLabel.text = "#${data.label}"
                llLabel.visibility = View.VISIBLE
                tvLabel.setTextColor(SkinTheme.colorPrimary())
                tvLabel1.setTextColor(SkinTheme.colorPrimary())
                llLabel.throttleClick(LabelClickHandler(data))
            } else {
                llLabel.visibility = View.GONE
            }
            if (data.title.isNullOrEmpty().not()) {
                tvTitle.text = data.title
                tvTitle.visibility = View.VISIBLE
            } else {
                tvTitle.visibility = View.GONE
            }
            tvContent.text = data.content
            tvContent.visibility = if (data.content.isNullOrEmpty()) View.GONE else View.VISIBLE
            // With an empty or null URL no load is made, so ivHead keeps its current image.
            if (data.userHeaderImage?.isNotEmpty() == true) {
                imageLoaderOf().loadImage(
                    ivHead,
                    data.userHeaderImage,
                    R.mipmap.pic_login_avatar_def,
                    R.mipmap.pic_login_avatar_def
                )
            }
            commentName.text = data.userName
            tvTime.text = data.createTime?.formatTime()

            // Falls back to the attr value, e.g. attr "Beijing" shows "IP Beijing"; a null attr is
            // interpolated as "IP null".
            tvLocation.text = if (data.location.isNullOrEmpty()) {
                "IP ${data.attr}"
            } else {
                data.location
            }


            // The dimmer 20 color marks input that cannot take a comment.
            input.setTextColor(toColorInt(if(canComment) R.color.app_main_text_color_60 else R.color.app_main_text_color_20))
            // Video takes priority over images; with neither, both media views are hidden.
            if (data.videoUrl.isNullOrEmpty().not()) {
                videoPlayer.visibility = View.VISIBLE
                nineGridView.visibility = View.GONE
                // Only a value that parses to 1 picks the horizontal size; null, non-numeric or
                // any other number uses vertical.
                if (data.horizontalOrVertical?.toIntOrNull()==1) {
                    videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeHorizontal)
                }else {
                    videoPlayer.layoutParamsCompat(LazyInitializer.viewSizeVertical)
                }
                videoPlayer.setRadius(dp2px(4f))
                // mCurDetailModel is already set at the top of initViews, so the builder sees this
                // post's data if it is consulted here.
                initVideoBuilderMode()
                videoPlayer.previewVideo(
                    this@SocialDetailActivity,
                    data.shotImageUrl,
                    data.videoUrl
                )
                // Starts playback automatically once the preview is set.
                videoPlayer.startPlayLogic()
            } else if (data.accessoryList?.isNotEmpty() == true) {
                nineGridView.visibility = View.VISIBLE
                videoPlayer.visibility = View.GONE
                // The adapter gets accessoryUrls, while previewModel gets the full accessoryList.
                nineGridView.adapter = NineGridImageAdapter(this@SocialDetailActivity,
                    data.accessoryUrls)
                if (data.horizontalOrVertical?.toIntOrNull()==1) {
                    nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeHorizontal)
                }else {
                    nineGridView.singleImageSizeCompat(LazyInitializer.viewSizeVertical)
                }
                nineGridView.previewModel(this@SocialDetailActivity, data.accessoryList)
            } else {
                nineGridView.visibility = View.GONE
                videoPlayer.visibility = View.GONE
            }

            // Comment permission here is the post's own flag only, without the global switch used
            // for canComment.
            mCommentManager.bindView(
                recycleView,
                data.id,
                null,
                data.isCanComment,
                31,
                3,
                data.isCanLike
            )
            // One callback serves both refresh and load-more, so it finishes both indicators.
            mCommentManager.setOnBindCommentListener(object : CommentManager.OnBindCommentListener {
                override fun onCommentError(e: Throwable) {
                    stateLayoutDiscuss.showError()
                }

                override fun onCommentFinishRefresh() {
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                }

                override fun onCommentEmpty() {
                    stateLayoutDiscuss.showEmpty()
                }

                override fun onCommentContentView() {
                    stateLayoutDiscuss.showContent()
                }

                override fun onCommentLoadMoreEnable(enable: Boolean) {
                    refreshLayout.setEnableLoadMore(enable)
                }
            })
            // Runs after the listener is set, so the first page's result reaches
            // stateLayoutDiscuss.
            mCommentManager.refresh()
        }
    }

    override fun getGSYVideoPlayer(): EmptyVideoPlayer = binding.videoPlayer

    /**
     * Built from mCurDetailModel; before the detail loads, the cover, tag, URL and title are all
     * null.
     */
    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        return GSYVideo.initEmptyVideoPlayerWithBuilder(
            this@SocialDetailActivity,
            mCurDetailModel?.shotImageUrl,
        ) {
            setPlayTag(mCurDetailModel?.id)
            setUrl(mCurDetailModel?.videoUrl.absolutePath())
            setVideoTitle(mCurDetailModel?.title)
        }
    }

    /**
     * The comment manager is released after the base class teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCommentManager.release()
    }
}
