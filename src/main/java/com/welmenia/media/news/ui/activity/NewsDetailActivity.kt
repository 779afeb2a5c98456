/*
 * Shows one news item. The content id, content type and batch code come from the launch intent,
 * and the view model loads the item. The first detail result builds the whole page: header, editor
 * list, video and audio players, bottom interaction bar, web body and comment list. Later detail
 * results rebuild everything except the web body and the comment list. `mCurNewsModel` holds the
 * latest item, and the scroll handler and both player option builders read it. Speech and the two
 * players pause each other through their callbacks.
 */
package com.welmenia.media.news.ui.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.extensions.getStatusTitleBarHeight
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.Configuration
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityDetailNewBinding
import com.welmenia.media.news.model.NewsDetailModel
import com.welmenia.media.news.ui.adapter.RelatedRecommendAdapter
import com.welmenia.media.news.utils.SpeakStatusHelper
import com.welmenia.media.news.viewmodels.NewsDetailViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.video.BaseVideoFullActivity
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.common.startMediaGroupDetails
import com.welmenia.media.style.extensions.formatRead
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareTiktok
import com.welmenia.media.style.ui.dialog.ChangeFontDialog
import com.welmenia.media.style.utils.CommentManager
import com.welmenia.media.style.utils.IntegralManager
import com.welmenia.media.style.utils.annotations.DetailsWhitelist
import com.welmenia.media.style.utils.tracker.StatisticsHelper
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.webview.TbsManager
import com.welmenia.media.style.webview.client.NewsWebChromeClient
import com.welmenia.media.style.webview.client.NewsWebViewClient
import com.welmenia.media.style.webview.jsbridge.ViewerJsApi
import com.welmenia.media.style.widget.bottomToolView.BottomToolViewHelper
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.style.widget.gsyvideo.GSYVideo
import com.welmenia.media.style.widget.gsyvideo.player.HeadVideoPlayer
import com.welmenia.media.utils.Consecutive.ConsecutiveScrollerLayout
import com.welmenia.media.utils.PathUtils.absolutePath
import com.welmenia.media.utils.SpeakUtils
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The activity is its own listener for three sources: vertical scrolling of the scroller layout,
 * speech status, and comment list state. The base class drives the header video player through
 * `getGSYVideoPlayer` and `getGSYVideoOptionBuilder`.
 */
@DetailsWhitelist
@PageWhitelist
class NewsDetailActivity : BaseVideoFullActivity<HeadVideoPlayer>(
    R.layout.news_activity_detail_new), ConsecutiveScrollerLayout.OnScrollChangeListener,
    SpeakStatusHelper.SpeakStatusCallback, CommentManager.OnBindCommentListener {

    /**
     * 稿件推荐策略
     */
    @JvmField
    var batchCode: String? = null

    // 是否处于上移的状态
    private var isAiming = false

    // 是否处于评论中
    internal var isClickedToComment = false
    /**
     * Assigned in onCreate before any observer, click handler or onDestroy can use it, so every
     * later access finds it set.
     */
    lateinit var mCommentManager: CommentManager

    /**
     * Inflated from `commentEmptyViewStub` on the first comment error or empty result and then
     * reused, because a ViewStub can only be inflated once.
     */
    private var mCommentStateLayout: View? = null
    /**
     * Read from the "jumpId" extra and may be null. The same value becomes the play tag of both
     * players, the view model's jump id, the read-integral id and the bottom bar's content id.
     */
    @JvmField
    var mContentId: String? = null
    /**
     * Set on every detail result, but loaded into the web view only on the initial one.
     */
    private var mContentUrl: String? = null
    /**
     * Null until the first detail arrives. The scroll handler and the player option builders read
     * it at call time, so before then they see null URLs and titles.
     */
    private var mCurNewsModel: NewsDetailModel? = null
    private var mSpeakStatusHelper: SpeakStatusHelper? = null
    private var mWebChromeClient: NewsWebChromeClient? = null
    private var mWebViewClient: NewsWebViewClient? = null
    // 进入评论前的偏移量
    internal var scrollOffset = 0
    private val binding by viewBinding<NewsActivityDetailNewBinding>()
    private val viewModel: NewsDetailViewModel by viewModels()
    /**
     * Defaults to 1 and is replaced only when the "jumpContentType" extra parses as an int. For
     * example "3" gives 3, while "abc" or a missing extra keeps 1.
     */
    @JvmField
    var mContentType = 1
    /**
     * 相关新闻列表
     */
    private val mRelevantNewsAdapter: RelatedRecommendAdapter by lazy {
        // Created on first access, which happens in viewRelatedNews during onCreate.
        RelatedRecommendAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContentId = intent.getStringExtra("jumpId")
        // toIntOrNull returns null for non-numeric text, and the elvis operator then keeps the
        // current default.
        mContentType = intent.getStringExtra("jumpContentType")?.toIntOrNull() ?: mContentType
        batchCode = intent.getStringExtra("batch_code")
        showTitleBarLightCompat(binding.titleBar)
        val context: Context = this

        // Created before the load-more listener and the comment_success observer below, since both
        // call into it.
        mCommentManager = CommentManager(context)

        binding.ivBack.throttleClick{
            finish()
        }

        // This second back button sits in backRoot, which the scroll handler shows only while the
        // header player is slid up.
        binding.ivBackPlayer.throttleClick {
            finish()
        }

        binding.backRoot.setSystemPadding()

        // 播报
        mSpeakStatusHelper = SpeakStatusHelper(this, binding.ivListen)
        // Registering the activity makes onSpeakPlaying pause both players when speech starts.
        mSpeakStatusHelper?.setSpeakStatusCallback(this)

        // 播放器tag
        binding.videoPlayer.setPlayTag(mContentId)
        binding.audioPlayer.setPlayTag(mContentId)
        // The view model needs the id before it loads anything.
        viewModel.setJumpId(mContentId)
        // 福利中心阅读稿件
        IntegralManager.addIntegralReadNews(context, mContentId)

        // The only call to viewModel.initialize in this activity is this refresh handler. The
        // state layout is then put in its loading state until the content, error or empty
        // observers switch it.
        binding.stateLayout.onRefresh {
            viewModel.initialize()
        }.showLoading()

        // 评论
        binding.refreshLayout.setOnLoadMoreListener { mCommentManager.loadMore() }
        // Load-more goes to CommentManager. The refreshCompleteLiveData observer below ends both
        // the refresh and the load-more indicators.
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }
        viewModel.refreshCompleteLiveData.observe(this){
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        // A true event from any sender reloads the comment list, and a false event is ignored.
        LiveEventBus.get("comment_success", Boolean::class.java)
            .observe(this) { success: Boolean ->
                if (success) {
                    mCommentManager.refresh()
                }
            }
        // The initial result passes isInit = true, so the page body URL is loaded and comments are
        // bound once. Later detailLiveData results pass false and skip both steps.
        viewModel.initDetailLiveData.observe(this) {
            binding.stateLayout.showContent()
            viewNewsDetail(it, true)
        }
        viewModel.detailLiveData.observe(this){
            binding.stateLayout.showContent()
            viewNewsDetail(it, false)
        }
        viewRelatedNews()
        // Fed by the getContent call in viewNewsDetail. Each new content value starts speech again
        // when the speech service is enabled; otherwise the listen button is hidden.
        viewModel.contentLiveData.observe(this){
            if (SpeakUtils.isIFlytekEnable()) {
                //开启讯飞
                binding.ivListen.visibility = View.VISIBLE
                mSpeakStatusHelper?.startSpeak(it)
            } else {
                binding.ivListen.visibility = View.GONE
            }
        }
    }


    // 科大讯飞播放新闻: 开始播放
    override fun onSpeakPrepared() {}

    // 科大讯飞播放新闻: 停止播放
    override fun onSpeakPaused() {}

    // 科大讯飞播放新闻: 正在播放
    override fun onSpeakPlaying() {
        // Pausing both players keeps speech and media from playing at the same time. The player
        // callbacks further down do the reverse.
        binding.videoPlayer.currentPlayer.onVideoPause()
        binding.audioPlayer.currentPlayer.onVideoPause()
    }

    /**
     * 显示稿件详情
     *
     * @param newsModel 稿件详情
     */
    private fun viewNewsDetail(newsModel: NewsDetailModel, isInit:Boolean) {
        // Can run many times per page, so each step here has to be safe to repeat.
        binding.tvAllComment.setTypeface(binding.tvAllComment.typeface, Typeface.BOLD)
        // 绑定新闻模型
        mCurNewsModel = newsModel
        mContentUrl = newsModel.contentUrl()
        // Called on every detail result, so each one also emits new speech content.
        viewModel.getContent(newsModel.title)
        // 标题
        binding.tvTitle.text = newsModel.title
        // 动态mediaGroup布局
        setupMediaLayout(newsModel)
        // Setting the listener again replaces it rather than adding a duplicate.
        binding.scrollerLayout.setOnVerticalScrollChangeListener(this)
        // 清空原来的人员
        binding.llEditorContainer.removeAllViews()

        // Entries with a blank job name or blank members are dropped, and the container is cleared
        // first so a repeat render does not stack rows. With three valid entries, the first two
        // get bottom padding and the last gets none.
        newsModel.jobObject?.filter {
            !it.jobName.isNullOrBlank() && !it.members.isNullOrBlank()
        }?.let { jobList ->
            jobList.forEachIndexed { index, jobModel ->
                val textView = TextView(this)
                // 颜色
                textView.setTextColor(ContextCompat.getColor(this, R.color.app_main_text_color_40))
                // 边距
                if (index != jobList.size - 1) {
                    // 8dp of spacing goes only between rows, not after the last one.
                    textView.setPadding(0, 0, 0, 8f.dp2px().toInt())
                }

                // Renders one row as "jobName: members".
                textView.text = "${jobModel.jobName}: ${jobModel.members}"
                // 字号
                textView.textSize = 11f
                binding.llEditorContainer.addView(textView)
            }
        }

        // 初始化视频控件
        initVideoPlayer(newsModel)
        // 初始化音频控件
        initAudioPlayer(newsModel)
        // 更改字体大小
        changeFont()
        // 点赞、收藏...
        initInteractModule(newsModel)
        // The web view and comment list are built only on the first detail, so a later refresh of
        // the data keeps the page's scroll and comments.
        if (isInit) {
            // 加载url
            loadUrl()
            // 评论
            initCommentList(newsModel)
        }
        // 免责声明
        val disclaimer = Configuration.getInstance().disclaimer
        // The disclaimer appears only for media-group items and only when configuration provides
        // one. This branch never hides it.
        if (disclaimer != null && newsModel.isMediaGroup) {
            binding.tvResponsibility.text = disclaimer
            binding.tvResponsibility.visibility = View.VISIBLE
            binding.responsibilitySpace.visibility = View.VISIBLE
        }
    }

    /**
     * 相关推荐调用
     */
    private fun viewRelatedNews() {
        // The adapter is attached once, and later related results only replace its list.
        binding.recyclerViewRelated.adapter = mRelevantNewsAdapter
        /**
         * 相关新闻
         */
        viewModel.relatedLiveData.observe(this) { newsRelatedEntities ->
            binding.tvRelatedTitle.setTypeface(binding.tvRelatedTitle.typeface, Typeface.BOLD)
            // A null or empty result hides the title, the list and its spacer together. setList
            // still receives that null or empty value.
            val visible = !newsRelatedEntities.isNullOrEmpty()
            binding.tvRelatedTitle.visibility = if (visible) View.VISIBLE else View.GONE
            binding.recyclerViewRelated.visibility =
                if (visible) View.VISIBLE else View.GONE
            binding.relatedSpace.visibility = if (visible) View.VISIBLE else View.GONE
            mRelevantNewsAdapter.setList(newsRelatedEntities)
            // Asks the scroller layout to re-check its children after their visibility or content
            // changed.
            binding.scrollerLayout.checkLayoutChange()
        }
        mRelevantNewsAdapter.setOnItemClickListener { _, _, position ->
            val item = mRelevantNewsAdapter.getItemOrNull(position)
            item?.run {
                // Opens the related item with its own id, url and title while passing on this
                // page's batchCode.
                startDetails("2", "1", id, url, title, batchCode = batchCode)
            }
        }
    }

    /**
     * 更改字体大小
     */
    private fun changeFont() {
        // Each confirmation from the font dialog re-applies the stored font size to the web view.
        binding.ivMore.throttleClick {
            ChangeFontDialog.show(this@NewsDetailActivity) {
                changeWebSize()
            }
        }
    }

    /**
     * 动态改变媒体号布局
     */
    private fun setupMediaLayout(newsModel: NewsDetailModel) {
        // 媒体号关注布局
        binding.mediaRoot.visibility =
            if (newsModel.isMediaGroup) View.VISIBLE else View.GONE
        // 媒体号顶部头像布局
        binding.mediaTopRoot.visibility =
            if (newsModel.isMediaGroup) View.VISIBLE else View.GONE
        // 非媒体号顶部标题
        binding.newsTagRoot.visibility =
            if (newsModel.isMediaGroup) View.GONE else View.VISIBLE
        binding.tvTopTitle.visibility =
            if (newsModel.isMediaGroup) View.GONE else View.VISIBLE

        // Media-group items show the avatar, name, time and follow buttons. Other items fill the
        // author, time and top title instead.
        if (newsModel.isMediaGroup) {
            // 媒体号网络加载
            imageLoaderOf().loadCircleImage(
                binding.reFocus.ivHead,
                newsModel.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            imageLoaderOf().loadCircleImage(
                binding.mediaAvatar,
                newsModel.groupImageUrl,
                R.mipmap.pic_login_avatar_def,
                R.mipmap.pic_login_avatar_def
            )
            // 名字
            binding.reFocus.tvName.text = newsModel.groupName
            binding.reFocus.tvName.setTypeface(binding.reFocus.tvName.typeface, Typeface.BOLD)
            // 时间
            binding.reFocus.tvTimeGroup.text = newsModel.publishTime
            binding.mediaName.text = newsModel.groupName
            setupFollowButton(newsModel)
            // All four views, the two avatars and the two name areas, open the same media group
            // page.
            throttleClick(
                binding.reFocus.ivHead,
                binding.reFocus.llName,
                binding.mediaAvatar,
                binding.mediaName
            ) {
                startMediaGroupDetails(newsModel.groupId)
            }
        } else {
            binding.tvTag.text = newsModel.author
            binding.tvTime.text = newsModel.publishTime
            binding.tvTopTitle.text = newsModel.title
        }
    }

    /**
     * 关注或取消关注
     *
     * @param newsModel
     */
    private fun setupFollowButton(newsModel: NewsDetailModel) {
        // Without a groupId, neither follow button is wired. Otherwise there are two helpers, one
        // per button, and both use the group id.
        newsModel.groupId?.run {
            FollowHelper(binding.reFocus.tvFocus, newsModel.groupIsFans)
                .withId(this)
                .observeStatusChange(this@NewsDetailActivity) { isFans ->
                    newsModel.groupIsFans = isFans
                }
                .build { isFans ->
                    binding.mediaFollow.setFollowState(isFans)
                    // Each helper mirrors its result onto the other button and writes it back into
                    // the model, so both buttons and groupIsFans stay in step.
                    newsModel.groupIsFans = isFans
                }

            // 顶部媒体号的关注
            FollowHelper(binding.mediaFollow, newsModel.groupIsFans)
                .withId(this)
                .observeStatusChange(this@NewsDetailActivity) { isFans ->
                    newsModel.groupIsFans = isFans
                }
                .build { isFans ->
                    binding.reFocus.tvFocus.setFollowState(isFans)
                    newsModel.groupIsFans = isFans
                }
        }
    }

    /**
     * 滚动
     *
     * @param scrollY 竖直方向发生滚动的值
     */
    override fun onScrollChange(v: View?, scrollY: Int, oldScrollY: Int, scrollState: Int) {
        //没有则是普通新闻
        val statusTitleBarHeight = getStatusTitleBarHeight()
        // The threshold is the status-plus-title-bar height, and isAiming makes each animation run
        // only when the threshold is crossed. For example, with a height of 200, scrolling from
        // 150 to 250 animates once, and scrolling on to 300 does nothing more.
        if (scrollY > statusTitleBarHeight) {
            //大于隐藏的播放器 本身
            if (!isAiming) {
                isAiming = true
                // An item without a top video or audio has no player to slide, so the top title
                // and media avatar fade in over 400 ms. The early return leaves backRoot
                // unchanged.
                if (mCurNewsModel?.topVideoUrl.isNullOrEmpty() && mCurNewsModel?.topAudioUrl.isNullOrEmpty()) {
                    binding.tvTopTitle.animate().alpha(1f).duration = 400
                    binding.mediaTopRoot.animate().alpha(1f).duration = 400
                    return
                }
                // The player slides up by exactly the threshold height in 400 ms, and the floating
                // back button appears because the player's own back button is now off screen.
                ObjectAnimator.ofFloat(
                    binding.playerRoot, "translationY", 0f,
                    -statusTitleBarHeight
                ).setDuration(400).start()
                binding.backRoot.visibility = View.VISIBLE
            }
        } else {
            //小于隐藏的播放器 本身
            if (isAiming) {
                isAiming = false
                // This mirrors the upward case. With no top media the header fades out; otherwise
                // the player slides back to 0 and backRoot is hidden.
                if (mCurNewsModel?.topVideoUrl.isNullOrEmpty() && mCurNewsModel?.topAudioUrl.isNullOrEmpty()) {
                    binding.tvTopTitle.animate().alpha(0f).duration = 400
                    binding.mediaTopRoot.animate().alpha(0f).duration = 400
                    return
                }
                ObjectAnimator.ofFloat(
                    binding.playerRoot, "translationY",
                    -statusTitleBarHeight, 0f
                ).setDuration(400).start()
                binding.backRoot.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定评论列表
     */
    private fun initCommentList(newsModel: NewsDetailModel) {
        // Binds the list to this item's id, comment switch, content type and like switch. The null
        // and the 1 are passed as given.
        mCommentManager.bindView(
            binding.commentRecyclerView,
            newsModel.id,
            null,
            newsModel.isComment,
            mContentType,
            1,
            newsModel.isCanLike
        )
        // The listener is set before refresh so the first load's results already reach the
        // callbacks below.
        mCommentManager.setOnBindCommentListener(this)
        mCommentManager.refresh()
    }

    override fun onCommentContentView() {
        binding.commentRecyclerView.visibility = View.VISIBLE
    }

    override fun onCommentError(e: Throwable) {
        binding.commentRecyclerView.visibility = View.GONE
        // Shares the lazily inflated state view with onCommentEmpty.
        if (mCommentStateLayout == null) {
            mCommentStateLayout =
                binding.commentEmptyViewStub.inflate()
        }
        mCommentStateLayout?.visibility = View.VISIBLE
    }

    override fun onCommentFinishRefresh() {
        // Routed through the view model so that the refreshCompleteLiveData observer stops both
        // the refresh and load-more indicators. The scroller then re-checks the list's new height.
        viewModel.showRefreshComplete()
        binding.scrollerLayout.checkLayoutChange()
    }

    override fun onCommentEmpty() {
        binding.commentRecyclerView.visibility = View.GONE
        if (mCommentStateLayout == null) {
            mCommentStateLayout =
                binding.commentEmptyViewStub.inflate()
        }
        mCommentStateLayout?.visibility = View.VISIBLE
    }

    /**
     * Load-more follows CommentManager's own signal about whether more pages exist.
     */
    override fun onCommentLoadMoreEnable(enable: Boolean) {
        binding.refreshLayout.setEnableLoadMore(enable)
    }

    /**
     * 新闻互动：
     * 点赞、收藏、分享、跳转评论区
     */
    private fun initInteractModule(newsModel: NewsDetailModel) {
        val shareModel = ShareModel(newsModel.shareUrl, newsModel.shareTitle, newsModel.shareImageUrl, newsModel.shareDescription)
        // A new helper is built on every detail result and handed to the bottom bar on each
        // emission.
        val bottomToolViewHelper = BottomToolViewHelper(this)
        bottomToolViewHelper.setContent(
            mContentId,
            newsModel.title,
            mContentType,
            newsModel.isComment,
            newsModel.isCanLike,
            shareModel
        )
        // If the status request fails, the bottom bar still gets its helper and click events, with
        // empty counts and nothing liked or collected.
        this.lifecycleScope.launch {
            // collectLatest drops an unfinished block when a newer status value arrives.
            DefaultApi.getInteractionStatus(newsModel.id)
                // 忽略互动状态请求异常
                .catch { emit(InteractiveModel(InteractiveModel.Statistics(), InteractiveModel.InteractiveStatus())) }
                .collectLatest { (statistics, interactiveStatusModel) ->
                    binding.bottomView.apply {
                        setBottomToolViewHelper(bottomToolViewHelper)
                        setViewStatus(
                            // 是否点赞
                            interactiveStatusModel.isLike(),
                            // 点赞数量
                            statistics.likeCount,
                            // 点赞开关
                            newsModel.isCanLike,
                            // 评论数量
                            statistics.commentCount,
                            //评论开关
                            newsModel.isComment,
                            // 是否收藏
                            interactiveStatusModel.isCollect()
                        )
                        // The first action opens the comment input dialog. The second toggles
                        // between the comment list and the web body.
                        initClickEvent({
                            mCommentManager.showCommentDialog()
                        }, {
                            // An odd number of presses scrolls to the comments and records the
                            // current scroll position first. An even number scrolls back to the
                            // web view.
                            isClickedToComment = !isClickedToComment
                            if (isClickedToComment) {
                                scrollOffset = binding.scrollerLayout.getScrollY()
                                binding.scrollerLayout.smoothScrollToChild(binding.commentRecyclerView)
                            } else {
                                binding.scrollerLayout.smoothScrollToChild(binding.webView)
                            }
                        })
                    }

                    // The view count is converted to a string and then shaped by formatRead.
                    binding.tvReadCount.text =
                        statistics.viewCount.toString().formatRead()
                }
        }

    }

    /**
     * Reached only from the initial detail, so the web view is configured once per page.
     */
    private fun loadUrl() {
        // 初始化webView配置
        initWebView()
        // A null content URL leaves the web view empty.
        mContentUrl?.let {
            binding.webView.loadUrl(it)
        }
    }

    /**
     * 刷新加载完成，重置布局大小
     */
    internal fun changeWebSize() {
        // The stored font size is applied first. The layout re-check is posted 30 ms later so the
        // web view can reflow its text before the scroller re-measures.
        TbsManager.applyFontSizeSettings(binding.webView.getSettings(), MMKVTenantOwner.fontSize)
        binding.scrollerLayout.postDelayed(Runnable {
            binding.scrollerLayout.checkLayoutChange()
        }, 30)
    }

    private fun initWebView() {
        // Gives the body 16dp side margins. The cast requires the web view's parent to supply
        // MarginLayoutParams.
        binding.webView.layoutParams = (binding.webView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = 16f.dp2px().toInt()
            rightMargin = 16f.dp2px().toInt()
        }
        // 绑定界面的生命周期
        binding.webView.setLifecycleOwner(this)
        val webSettings = TbsManager.applySettings(binding.webView)
        TbsManager.applyFontSizeSettings(webSettings, MMKVTenantOwner.fontSize)
        mWebViewClient = NewsWebViewClient(binding.webView)
        binding.webView.setBaseWebViewClient(mWebViewClient)

        // As a lifecycle observer, the chrome client follows the activity's lifecycle. Each
        // progress change re-checks the scroller layout while the page's height grows.
        mWebChromeClient = NewsWebChromeClient(this, binding.webView)
        if (mWebChromeClient != null) {
            lifecycle.addObserver(mWebChromeClient!!)
        }
        mWebChromeClient?.setOnProgressChanged {
            binding.scrollerLayout.checkLayoutChange()
        }
        binding.webView.setBaseWebChromeClient(mWebChromeClient)

        // JsApi
        val viewerJsApi = ViewerJsApi(this, binding.placeholderImage).apply {
            // Opening an image preview from the page pauses both players.
            setOnImagePreviewCallback {
                binding.videoPlayer.currentPlayer.onVideoPause()
                binding.audioPlayer.currentPlayer.onVideoPause()
            }
        }
        binding.webView.addJsApi(viewerJsApi)
        // Adds this marker to the web view's user agent string, which pages can read.
        TbsManager.addUserAgentString(binding.webView, "sctv_district_2.0")
    }

    override fun onBackPressed() {
        // If the web page shows a custom view, the first back press only closes it and the
        // activity stays open.
        if (isBack) {
            return
        }
        super.onBackPressed()
    }

    private val isBack: Boolean
        get() {
            // mCustomView is set by the chrome client while a page element is shown as a custom
            // view.
            if (mWebChromeClient?.mCustomView != null) {
                mWebChromeClient?.onHideCustomView()
                return true
            }
            return false
        }

    /**
     * ----------------------------------播放器逻辑--------------------------------------
     */
    //获取视频播放器
    override fun getGSYVideoPlayer(): HeadVideoPlayer {
        return binding.videoPlayer
    }

    override fun getGSYVideoOptionBuilder(): GSYVideoOptionBuilder {
        // Built lazily by the base class. It reads mCurNewsModel at that moment and turns the top
        // video URL into an absolute path.
        return GSYVideo.initCommonsVideoPlayerWithBuilder(this, mCurNewsModel?.topCover) {
            setUrl(mCurNewsModel?.topVideoUrl.absolutePath())
            setVideoTitle(mCurNewsModel?.title)
            setPlayTag(mCurNewsModel?.id)
        }
    }

    private fun getGSYAudioOptionBuilder(): GSYVideoOptionBuilder {
        // Built the same way as the video builder, but from the top audio URL, and applied to the
        // audio player.
        return GSYVideo.initCommonsVideoPlayerWithBuilder(this, mCurNewsModel?.topCover) {
            setUrl(mCurNewsModel?.topAudioUrl.absolutePath())
            setVideoTitle(mCurNewsModel?.title)
            setPlayTag(mCurNewsModel?.id)
        }
    }

    /**
     * 初始化视频播放器及视频分享
     */
    private fun initVideoPlayer(newsModel: NewsDetailModel) {
        // 隐藏视频控件
        binding.videoPlayer.visibility =
            if (newsModel.topVideoUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Only an item with a top video takes system padding, hides the placeholder, sets up
        // rotation support and starts playback straight away.
        if (!newsModel.topVideoUrl.isNullOrEmpty()) {
            binding.playerRoot.setSystemPadding()
            binding.playerPlaceholder.visibility = View.INVISIBLE
            //外部辅助的旋转，帮助全屏
            initVideoBuilderMode()
            //1. 创建播放只需要调用一下开始播放
            binding.videoPlayer.startPlayLogic()
            // 视频分享
            binding.videoPlayer.setShareCallback {
                // Sharing uses the same share fields as the bottom bar.
                shareTiktok(newsModel.id, mContentType, ShareModel(newsModel.shareUrl, newsModel.shareTitle, newsModel.shareImageUrl, newsModel.shareDescription))
            }
        }
    }

    /**
     * 准备完成
     */
    override fun onPrepared() {
        super.onPrepared()
        // Reports the start of playback with the video player's duration.
        StatisticsHelper.startVideo(
            mCurNewsModel?.id,
            mCurNewsModel?.title,
            binding.videoPlayer.duration
        )
    }

    /**
     * 自动完成
     */
    override fun onAutoCompletion() {
        super.onAutoCompletion()
        StatisticsHelper.stopVideoAutoCompletion(
            mCurNewsModel?.id,
            mCurNewsModel?.title,
            binding.videoPlayer.duration
        )
    }

    /**
     * 完成播放
     */
    override fun onCompletion() {
        super.onCompletion()
        // mCurrentPositionWhenPlaying comes from the base class and is passed along with the
        // duration.
        StatisticsHelper.stopVideoCompletion(
            mCurNewsModel?.id,
            mCurNewsModel?.title,
            binding.videoPlayer.duration,
            mCurrentPositionWhenPlaying
        )
    }

    /**
     * 准备完成
     */
    override fun onPrepared(url: String?, vararg objects: Any?) {
        super.onPrepared(url, *objects)
        // Both players register this activity as a callback, so starting either one pauses speech.
        mSpeakStatusHelper?.pauseSpeak()
    }

    /**
     * 开始播放
     */
    override fun onClickResume(url: String?, vararg objects: Any?) {
        super.onClickResume(url, *objects)
        mSpeakStatusHelper?.pauseSpeak()
    }

    override fun clickForFullScreen() {
        super.clickForFullScreen()
        // Going full screen also pauses speech.
        mSpeakStatusHelper?.pauseSpeak()
    }

    /**
     * 初始化音频播放器
     */
    private fun initAudioPlayer(newsModel: NewsDetailModel) {
        // 隐藏音频控件
        binding.audioPlayer.visibility =
            if (newsModel.topAudioUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!newsModel.topAudioUrl.isNullOrEmpty()) {

            binding.playerRoot.setSystemPadding()
            binding.playerPlaceholder.visibility = View.INVISIBLE
            // The audio player is built and unmuted, and its callbacks are pointed at this
            // activity before playback starts, so its events reach the same overrides as the video
            // player's.
            getGSYAudioOptionBuilder().build(binding.audioPlayer)
            binding.audioPlayer.isMute = false
            binding.audioPlayer.setVideoAllCallBack(this)
            binding.audioPlayer.setMediaPlayerListener(this)
            binding.audioPlayer.startPlayLogic()

        }
    }

    /**
     * 暂停播报
     */
    override fun onPause() {
        super.onPause()
        // Speech is paused whenever the activity leaves the foreground.
        mSpeakStatusHelper?.pauseSpeak()
    }

    override fun isAutoBackgroundPlay(): Boolean {
        return GSYVideo.isAutoBackgroundPlay()
    }

    override fun onCustomPlayerPause() {
        super.onCustomPlayerPause()
        // The base class handles the video player, and the audio player is paused alongside it.
        binding.audioPlayer.currentPlayer.onVideoPause()
    }

    override fun onCustomPlayerResume() {
        super.onCustomPlayerResume()
        // The audio player resumes alongside the video player.
        binding.audioPlayer.currentPlayer.onVideoResume()
    }

    /**
     * 回收资源
     */
    override fun onDestroy() {
        super.onDestroy()
        // The audio player is released only when it is in a playing state. The comment manager is
        // released in every case.
        if (binding.audioPlayer.currentPlayer.isInPlayingState) {
            binding.audioPlayer.currentPlayer.release()
        }
        mCommentManager.release()
    }

}
