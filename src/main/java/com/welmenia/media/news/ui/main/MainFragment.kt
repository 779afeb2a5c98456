/*
 * Hosts the content of one bottom tab. On its first lazy init it picks a child fragment from the
 * tab model's subtype and places it in the container. It then either builds a configurable title
 * bar or hides the bar and paints it in the default color. Two coroutines collect view-model
 * state: a newspaper result opens a details page, and hot-word results are posted on an event bus.
 * The scan launcher is created with the fragment, and its results go through handleScanResult. If
 * tabModel is still null when lazyInit runs, subtype "1" is used and the title bar views are left
 * untouched.
 */
package com.welmenia.media.news.ui.main

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.extensions.getStatusTitleBarHeight
import com.welmenia.media.extensions.setSystemPadding
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.model.HotWordLiveModel
import com.welmenia.media.network.state.UiState
import com.welmenia.media.news.R
import com.welmenia.media.news.databinding.NewsFragmentMainBinding
import com.welmenia.media.news.ui.fragment.MediaMyFocusFragment
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.news.ui.topStyleToLayout
import com.welmenia.media.news.viewmodels.MainViewModel
import com.welmenia.media.provider.news.startSearch
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.common.startX5Container
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.scan.ScanActivity
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.tracker.annotations.ColumnWhitelist
import com.welmenia.media.style.widget.titlebar.bindLayout
import com.welmenia.media.theme.SkinTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@PageTypeWhitelist
@ColumnWhitelist
class MainFragment : BaseLazyFragment(R.layout.news_fragment_main) {

    private val binding by viewBinding(NewsFragmentMainBinding::bind)

    private val viewModel by viewModels<MainViewModel>()

    /**
     * 底部导航的Model
     */
    var tabModel: BottomTabModel? = null

    /**
     * 扫码跳转回调
     */
    private val mScanActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registered in a field initializer because the Activity Result API requires registration
        // before the fragment is started. Every returned result, including a cancel, is passed on
        // here.
        handleScanResult(it)
    }

    override fun onBackClick(): Boolean {
        // Back presses are offered to the child fragments first, and the flag FragmentUtils
        // reports is passed back to the caller.
        return FragmentUtils.dispatchBackPress(childFragmentManager)
    }

    override fun init() {

    }

    override fun lazyInit() {
        // A missing model or a null subType both fall back to "1", so a child fragment is always
        // created.
        val subType = tabModel?.subType ?: "1"
        val fragment = generateTypeFragment(
            subType, tabModel?.jumpId, tabModel?.jumpUrl, tabModel?.title
        )
        // The followed feed shows its own title when the tab has no title bar.
        (fragment as? MediaMyFocusFragment)?.showTitle = tabModel?.isTopSearch != true
        // Replacing rather than adding keeps a single child in the container if this ever runs
        // again.
        FragmentUtils.replace(childFragmentManager, fragment, R.id.container)
        val barLayout = binding.barLayout
        tabModel?.apply {
            // isTopSearch decides between the full title bar with its top image and a plain
            // colored bar.
            if (this.isTopSearch) {
                binding.titleBar.isVisible = true
                binding.topImage.isVisible = true
                binding.titleBar.setView(this.topStyle.topStyleToLayout())
                binding.titleBar.bindLayout(
                    this@MainFragment, this.customStyle, this.customEntity
                ) {
                    onSearch {
                        startSearch {
                            withString("hot_word", it)
                        }
                    }
                    onAccount { }
                    // Only the request starts here; the result arrives through newsPaperStateFlow,
                    // which initData collects.
                    onNewsPaper { viewModel.getNewsPaper() }
                    onLocation { }
                    onWeather {
                        // Location is started only while permission is missing, so a granted state
                        // does nothing here.
                        if (!LocationManager.getInstance().isGrantedLocation()) {
                            LocationManager.getInstance().startLocation(this@MainFragment)
                        }
                    }
                    // Only the first callback argument is used; startPublish maps it to a publish
                    // page.
                    onPublish { type, _ -> startPublish(type) }
                    onScan {
                        mScanActivityLauncher.launch(Intent(requireContext(), ScanActivity::class.java))
                    }
                    // Recreating the activity reloads its resources so the new language takes
                    // effect.
                    onLanguageChange { requireActivity().recreate() }
                }
                SkinTheme.setLayoutTopBackground(binding.topImage, binding.barLayout)
                // The top image must cover both the status bar and the title bar, so its height is
                // their combined height.
                binding.topImage.updateLayoutParams {
                    height = this@MainFragment.getStatusTitleBarHeight()
                }
            } else {
                binding.titleBar.isVisible = false
                binding.topImage.isVisible = false
                // This branch is the plain bar, with no search, scan or publish actions.
                barLayout.setBackgroundColor(R.color.app_def_main_color.toColorInt())
            }
        }
        // Runs for both kinds of bar and also when tabModel is null.
        barLayout.setSystemPadding()
        viewModel.getHotWord()
        initData()
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // The collection is tied to the fragment's lifecycleScope, so it stops when the fragment
        // is destroyed. collectLatest drops the handling of a value that is still running when a
        // newer one arrives.
        lifecycleScope.launch {
            viewModel.newsPaperStateFlow.collectLatest {
                if (it is UiState.Success) {
                    it.model.apply {
                        startDetails(
                            jumpType = jumpType,
                            jumpContentType = jumpContentType,
                            jumpId = jumpId,
                            jumpUrl = jumpUrl,
                            title = name
                        )
                    }
                } else if (it is UiState.Error) {
                    // The error state itself is turned into the toast text.
                    toast("$it")
                }
            }
        }
        lifecycleScope.launch {
            viewModel.hotWordStateFlow.collectLatest {
                if (it is UiState.Success) {
                    val liveModel = HotWordLiveModel(it.model)
                    // The hot words are wrapped and posted under the "event_hot_word" key for any
                    // observer of that key.
                    LiveEventBus.get("event_hot_word", HotWordLiveModel::class.java).post(liveModel)
                }
            }
        }
    }

    /**
     * 跳转发布页面
     */
    private fun startPublish(type: Int) {
        // Type n opens jumpType "5" with jumpContentType n; for example, 2 gives ("5", "2"). Any
        // value outside 1 to 3 does nothing.
        when (type) {
            1 -> {
                startDetails(
                    jumpType = "5", jumpContentType = "1", inputContext = requireActivity()
                )
            }
            2 -> {
                startDetails(
                    jumpType = "5", jumpContentType = "2", inputContext = requireActivity()
                )
            }
            3 -> {
                startDetails(
                    jumpType = "5", jumpContentType = "3", inputContext = requireActivity()
                )
            }
        }
    }

    /**
     * 处理扫描返回的结果
     */
    private fun handleScanResult(result: ActivityResult) {
        // Cancelled or failed scans are ignored without a message.
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            val resultData = data?.getStringExtra("result_data")
            // Only a URL is opened in the web container; any other scanned text shows a long toast
            // instead.
            if (RegexUtils.isURL(resultData)) {
                startX5Container(resultData)
            } else {
                ToastUtils.showLong(R.string.str_scan_result_unable_resolve)
            }
        }
    }

}
