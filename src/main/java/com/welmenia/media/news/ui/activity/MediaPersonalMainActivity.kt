/*
 * Shows a media account's profile page with a header image, avatar, counts, description, follow
 * button and a tabbed pager of list fragments. onCreate reads the ids from the intent, then
 * initView wires the header stretch, the retry and pull-to-refresh hooks, and an app-bar offset
 * listener that fades the toolbar through initToolbar. getMediaInfo collects the view model's
 * detail flow and hands each model to showMainPage, or shows the error state when the id is
 * missing or the flow fails. isFirstIn and selectedTabId carry the chosen tab across refreshes so
 * a reload can return to it.
 */
package com.welmenia.media.news.ui.activity

import android.annotation.SuppressLint
import android.animation.ArgbEvaluator
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ColorUtils
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsActivityMediaPersonalMainBinding
import com.welmenia.media.news.model.MediaMainInfoModel
import com.welmenia.media.news.ui.fragment.MediaPersonalListFragment
import com.welmenia.media.news.viewmodels.MediaPersonalViewModel
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.firstAndRetry
import com.welmenia.media.style.extensions.formatNumber
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.style.widget.followView.FollowHelper
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.CoordinateStretch
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlin.math.abs

@PageTypeWhitelist
@PageWhitelist
class MediaPersonalMainActivity : BaseActivity(R.layout.news_activity_media_personal_main) {
    /**
     * Read from the "jumpId" extra; when it stays null, getMediaInfo goes straight to the error
     * state without any request.
     */
    @JvmField
    var mediaId: String? = null
    @JvmField
    var batchCode: String? = null

    /**
     * Binds the first child of the content frame, which the layout given to BaseActivity supplies;
     * there is no locking, and every shown access runs on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        NewsActivityMediaPersonalMainBinding.bind(
            findViewById<ViewGroup>(
                android.R.id.content
            )!!.getChildAt(0)
        )
    }
    private val viewModel: MediaPersonalViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mediaId = intent.getStringExtra("jumpId")
        batchCode = intent.getStringExtra("batch_code")
        initView()
    }

    /**
     * Stays true until the first pull-to-refresh; showMainPage uses it to choose between selecting
     * the first group and restoring selectedTabId.
     */
    private var isFirstIn = true
    /**
     * Holds the group node's id rather than its position, so a refreshed list whose groups moved
     * can still find the same tab.
     */
    private var selectedTabId: String? = null

    private fun initView() {
        showTitleBarTransparentCompat(null)

        binding.run {
            CoordinateStretch(refreshLayout, coordinator, ivHeader, toolbar).stretching()

            ivBack.onClick {
                onBackPressed()
            }

            toolbar.setSystemPadding()
            titleBarView.setTypeface(titleBarView.typeface, Typeface.BOLD)
            titleView.setTypeface(titleView.typeface, Typeface.BOLD)
            // firstAndRetry is given getMediaInfo as its load action.
            stateLayout.firstAndRetry {
                getMediaInfo()
            }

            refreshLayout.setOnRefreshListener {
                // Cleared before reloading so the next showMainPage restores the previously
                // selected tab instead of resetting to the first.
                isFirstIn = false
                getMediaInfo()
            }

            tabLayout.setIndicatorColor(SkinTheme.colorPrimary())
            tabLayout.setTextSelectColor(SkinTheme.colorPrimary())
            // Starts fully transparent to match an unscrolled app bar, where the offset listener
            // would compute alpha 0.
            llTitleLayout.alpha = 0f
            toolbar.setBackgroundColor(Color.TRANSPARENT)

            appBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
                val alpha = abs(verticalOffset) / binding.appBarLayout.totalScrollRange.toFloat()
                initToolbar(alpha)
                // Past half collapsed the toolbar is mostly white, so the title bar switches to
                // the light style.
                if (alpha > 0.5) {
                    showTitleBarLightCompat(null)
                } else {
                    showTitleBarTransparentCompat(null)
                }
            }

            tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // The tab listener and the pager listener both record the id, so a tap and a
                    // swipe each update selectedTabId.
                    selectedTabId = viewModel.model?.listGroupNode?.get(position)?.id
                }

                override fun onTabReselect(position: Int) = Unit
            })
            viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    selectedTabId = viewModel.model?.listGroupNode?.get(position)?.id
                }
            })
        }
    }

    /**
     * Maps alpha onto both the toolbar background and the icon tint: at 0 the background is clear
     * and the icons white; at 1 it is opaque white and the icons black.
     */
    private fun initToolbar(alpha: Float) {
        binding.run {
            toolbar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
            llTitleLayout.alpha = alpha
            // 颜色渐变，使用系统提供的 ArgbEvaluator 实现
            val currentColor = ArgbEvaluator().evaluate(alpha, Color.WHITE, Color.BLACK) as Int
            // Each call loads the icon again and tints the wrapped drawable, so the tint follows
            // every offset change.
            val backDrawable = DrawableCompat.wrap(R.mipmap.icon_com_return_white_24.toDrawableNotNull())
            DrawableCompat.setTint(backDrawable, currentColor)
            ivBack.setImageDrawable(backDrawable)
            val shareDrawable = DrawableCompat.wrap(R.mipmap.icon_com_share_nav_white_24.toDrawableNotNull())
            DrawableCompat.setTint(shareDrawable, currentColor)
            ivShare.setImageDrawable(shareDrawable)
        }
    }

    private fun getMediaInfo() {
        mediaId?.let {
            lifecycleScope.launch {
                viewModel.getMediaDetail(it)
                    .catch {
                        binding.refreshLayout.finishRefresh()
                        binding.stateLayout.showError()
                    }
                    .collect { showMainPage(it) }
            }
        } ?: binding.stateLayout.showError()
    }

    @SuppressLint("SetTextI18n")
    internal fun showMainPage(
        model: MediaMainInfoModel
    ) = binding.run {
        stateLayout.showContent()

        refreshLayout.finishRefresh()

        // 顶部背景图 个人头像 顶部头像
        imageLoaderOf().loadImage(
            ivHeader,
            model.bgImageUrl,
            R.mipmap.pic_rmh_bg,
            R.mipmap.pic_rmh_bg
        )
        imageLoaderOf().loadCircleImage(
            avatar,
            model.imageUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )
        imageLoaderOf().loadCircleImage(
            titleBarHeader,
            model.imageUrl,
            R.mipmap.pic_login_avatar_def,
            R.mipmap.pic_login_avatar_def
        )

        // Both the status observer and the result listener write the new state into model.isFans,
        // keeping the model in step with the button.
        FollowHelper(tvFollow, model.isFans)
            .withId(model.id)
            .observeStatusChange(this@MediaPersonalMainActivity, { model.isFans = it })
            .build(resultListener = { model.isFans = it })

        // The chained run blocks execute in order, each receiving the previous block's Unit, so
        // they act only as grouping for the view updates.
        return@run titleView.setText(model.institutionName)
            .run {
                titleBarView.text = model.institutionName
            }
            .run {
                // A null exposure count becomes an empty string before formatNumber.
                tvExposureNum.text = (model.exposureCount?.toString() ?: "").formatNumber(false, true)
                tvExposureNum.setTypeface(tvExposureNum.typeface, Typeface.BOLD)
            }
            .run {
                tvFansNum.text = model.fansCount.toString()
                tvFansNum.setTypeface(tvFansNum.typeface, Typeface.BOLD)
            }
            .run {
                tvLikeNum.text = model.likeCount.toString().formatNumber(false, true)
                tvLikeNum.setTypeface(tvLikeNum.typeface, Typeface.BOLD)
            }
            .run {
                tvDescribe.setContent(model.remark)
                // Hidden when the remark is null or empty.
                tvDescribe.isVisible = !model.remark.isNullOrEmpty()
            }
            .run {
                tvIp.text = "IP " + model.att
            }
            .run {
                ivShare.throttleClick { model.shareClickListener(this@MediaPersonalMainActivity) }
            }
            .run {
                // Tabs appear only with two or more groups; with one or none only the pager shows.
                tabLayout.isVisible = (model.listGroupNode?.size ?: 0) > 1
            }
            .run {
                // Set to one less than the group count so every page stays retained; four groups
                // give 3. ViewPager raises values below 1 to its default of 1.
                viewPager.offscreenPageLimit = model.listGroupNode?.size?.minus(1) ?: -1
                // With no group list, a single untitled tab is built around a fragment created
                // with a null id.
                tabLayout.setViewPager(
                    viewPager,
                    model.listGroupNode?.map { it.name }?.toTypedArray() ?: arrayOf(""),
                    this@MediaPersonalMainActivity,
                    model.listGroupNode?.map { MediaPersonalListFragment.create(it.id) }
                        ?: listOf(MediaPersonalListFragment.create(null))
                )
                // On the first load the first group's id is recorded; refreshes instead select the
                // stored id.
                if (isFirstIn) {
                    selectedTabId = model.listGroupNode?.getOrNull(0)?.id
                } else {
                    selectedTabId?.let { id ->
                        val index = model.listGroupNode?.indexOfLast { it.id == id }?.coerceAtLeast(0) ?: 0
                        tabLayout.currentTab = index
                        tabLayout.notifyDataSetChanged()
                    }
                }
            }
    }
}
