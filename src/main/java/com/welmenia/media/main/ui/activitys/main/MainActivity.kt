/*
 * Hosts the app's main screen, a view pager of bottom-tab fragments whose tabs come from the view
 * model, and runs startup work: user info, the upgrade check, trackers, location and push tags.
 * onCreate sets the system bars, wires the state layout and observers, then starts the background
 * tasks. The pager and navigation are built only when the columns arrive, and that same delivery
 * starts location. Back presses go to the tab fragments first, and only presses they do not handle
 * count toward the two-press exit. onDestroy releases the location, tracking and upgrade
 * singletons.
 */
package com.welmenia.media.main.ui.activitys.main

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController
import com.welmenia.media.extensions.OnceExactly
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.viewBinding
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityPageBinding
import com.welmenia.media.main.model.AdItem
import com.welmenia.media.main.ui.adapter.BottomFragmentStateAdapter
import com.welmenia.media.main.ui.tab.customBuild
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.injectItemViewHeight
import com.welmenia.media.style.ui.dialog.LocationPermissionDialog
import com.welmenia.media.style.utils.SwitchTenantHelper
import com.welmenia.media.style.utils.SystemSettingsContent
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.style.utils.location.LocationChangeListener
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.sdk.PushSDK
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.utils.FragmentBackPressUtils
import com.welmenia.media.utils.NavigationIndexHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Implements IListContainer through the controller property, and is passed to LocationManager as
 * its own location listener.
 */
class MainActivity : BaseActivity(R.layout.main_activity_page), IListContainer,
    LocationChangeListener {

    private val binding: MainActivityPageBinding by viewBinding()

    private val viewModel: MainViewModel by viewModels()

    /**
     * Stays null until columnsLiveData first delivers, so the back press handler and the unread
     * message observer use safe calls and do nothing before then.
     */
    private var mBottomAdapter: BottomFragmentStateAdapter? = null

    private var mNavigationController: NavigationController? = null

    //启动界面广告
    var mAdItem: AdItem? = null

    /**
     * Required by IListContainer; this class only stores the value and never reads it.
     */
    override var controller: IListController? = null

    /**
     * Time in milliseconds of the last back press that showed the exit toast; zero means no press
     * yet.
     */
    private var mBackPressed: Long = 0

    /**
     * Created as a field so it is registered before the activity starts; whatever the settings
     * screen returns, location is requested again.
     */
    private val mSettingsActivityLauncher =
        registerForActivityResult(SystemSettingsContent()) { _ ->
            LocationManager.getInstance().startLocation(this, this@MainActivity)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts with light bars; a dark first tab switches them once the columns load.
        immersionBar(false)
        initViews()
        initPrepare()
        setJPushTag()
    }

    private fun initViews() {
        // Refreshing reloads the configs, then the bottom tabs, whose arrival shows the content. The
        // loading state is shown first.
        binding.stateLayout.onRefresh {
            viewModel.loadConfigs { viewModel.getBottomTab() }
        }.showLoading()

        // Runs on each delivery and rebuilds the adapter and navigation; columns must hold at
        // least one entry, because columns[0] is read below.
        viewModel.columnsLiveData.observe(this) { columns ->
            binding.stateLayout.showContent()
            mBottomAdapter = BottomFragmentStateAdapter(this, columns)
            binding.viewPager2.run {
                // With swiping off, pages change only through the navigation. The offscreen limit
                // of 3 keeps up to three pages on each side of the current one alive.
                isUserInputEnabled = false
                offscreenPageLimit = 3
                adapter = mBottomAdapter
            }
            mNavigationController = binding.navigation.customBuild(this, columns)
            mNavigationController?.setupWithViewPager(binding.viewPager2)

            binding.navigation.setTabSelectedListener(object : OnTabItemSelectedListener {
                override fun onSelected(index: Int, old: Int) {
                    // "3" tabs are shown with a dark navigation bar
                    immersionBar(columns[index].jumpContentType == "3")
                }

                override fun onRepeat(index: Int) {
                }
            })
            // The listener handles later selections, so the first tab's bar style is set here
            // directly.
            if (columns[0].jumpContentType == "3") {
                immersionBar(true)
            }
            // A stored index of -1 means no preselection, so the navigation keeps its default tab.
            val selectedIndex = NavigationIndexHelper.selected
            if (selectedIndex > -1) {
                mNavigationController?.setSelect(selectedIndex, true)
            }
            // Location starts only after the tabs exist, so any permission dialog appears over
            // loaded content.
            startLocation()
        }
        viewModel.errorLiveData.observe(this) {
            binding.stateLayout.showError()
        }
        viewModel.emptyLiveData.observe(this) {
            binding.stateLayout.showEmpty()
        }

        LiveEventBus.get("unread_message_count", Boolean::class.java)
            .observe(this) {
                // The event's Boolean value is ignored; each event only asks the adapter to find
                // the tab of type "2".
                mBottomAdapter?.toTypeFindIndex("2")
            }
    }

    private fun initPrepare() {
        // 是否第一次安装
        MMKVAppSettings.isInitialInstall = false
        // Sets the flag so this install no longer counts as initial once the main screen is
        // reached.
        viewModel.getUserInfo()
        // Both collections run in sequence in one coroutine. The ad flow completes after its
        // single emission, and then the upgrade check starts. A null mAdItem is dropped by
        // filterNotNull, so nothing is assigned.
        lifecycleScope.launch {
            flow {
                emit(mAdItem)
            }.filterNotNull()
                .onEach { }
                .distinctUntilChanged()
                .collectLatest { item ->
                    mAdItem = item
                }
            DefaultApi.getAppUpgrade()
                .catch { }
                .filterNotNull()
                .onEach { }
                .collectLatest { upgrade ->
                    // The versionCode is force-unwrapped, so a null there throws inside the
                    // coroutine, and the catch above only covers the upstream flow, not this
                    // collector.
                    if (AppUtils.getAppVersionCode() < upgrade.versionCode!!) {
                        // Runs only when the installed code is lower, for example installed 41
                        // against server 42.
                        UpgradeCompat.getInstance().upgrade(this@MainActivity, upgrade)
                    }
                }
        }

        // Both trackers are started here and registered for app lifecycle events; their release
        // happens in onDestroy.
        TrackerManager.getInstance().trackerForeground()
        TrackerManager.getInstance().registerAppLifeCycle()
        Tracker2Manager.getInstance().trackerForeground()
        Tracker2Manager.getInstance().registerAppLifeCycle()
        injectItemViewHeight()
        viewModel.getUpdateProtocol()
        viewModel.preloadAd()
    }

    private fun startLocation() {
        if (LocationManager.getInstance().isGrantedLocation()) {
            LocationManager.getInstance().startLocation(this@MainActivity, this@MainActivity)
        } else {
            // Without permission, the dialog is wrapped in OnceExactly with the key
            // "once_tag_location" and a 15-minute duration.
            OnceExactly("once_tag_location", TimeUnit.MINUTES, 15L) {
                LocationPermissionDialog.show(this@MainActivity) {
                    // After an earlier request, the user is sent to system settings, and the
                    // launcher restarts location on return; otherwise location is started
                    // directly.
                    if (LocationManager.getInstance().isAlreadyRequest()) {
                        mSettingsActivityLauncher.launch(Unit)
                    } else {
                        LocationManager.getInstance()
                            .startLocation(this@MainActivity, this@MainActivity)
                    }
                }
            }
        }
    }

    override fun onLocationChange(location: AMapLocation) {
        // Each location fix is handed to SwitchTenantHelper together with this activity.
        SwitchTenantHelper.locationChange(this, location)
    }

    override fun onDarkMode(): Boolean {
        return false
    }

    /**
     * When dark is true, the navigation bar gets the dark color with light icons and a light
     * status-bar font. When false, it is white with dark icons and font. The status bar stays
     * transparent in both cases.
     */
    fun immersionBar(dark: Boolean) {
        ImmersionBar.with(this)
            .navigationBarColor(if (dark) R.color.color_tiktok_navigation else R.color.white)
            .navigationBarDarkIcon(!dark)
            .transparentStatusBar()
            .statusBarDarkFont(!dark)
            .init()
    }

    /**
     * 设置极光推送标签
     */
    private fun setJPushTag() {
        // The tag is set five seconds after creation; because the coroutine is in lifecycleScope,
        // it is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            delay(5000)
            PushSDK.setTag(application)
        }
    }

    override fun onBackPressed() {
        // True means no fragment consumed the press; before the tabs load, the list is empty.
        val unhandled = FragmentBackPressUtils.dispatchBackPress(mBottomAdapter?.getFragments() ?: emptyList())
        if (unhandled) {
            val current = System.currentTimeMillis()
            // Two unhandled presses within 2000 ms exit the app. For example, a press at t=10000
            // stores the time; a second at t=11500 gives 12000 > 11500 and exits, while one at
            // t=12500 shows the toast again and resets the time.
            if (mBackPressed + 2000 > current) {
                StatisticsManager.getInstance().trackerStop()
                AppUtils.exitApp()
            } else {
                longToast(getString(R.string.main_exit_app))
                mBackPressed = current
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the intent makes getIntent return the newest one.
        setIntent(intent)
        intent?.run {
            val selected = getIntExtra("main_index", -1)
            // A missing extra (-1) or the page already shown is ignored.
            if (binding.viewPager2.currentItem != selected && selected >= 0) {
                mNavigationController?.setSelect(selected, true)
            }
        }
    }

    override fun onResume() {
        // Push is resumed before super.onResume runs.
        PushSDK.resumePush(this)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // MMKV is closed here, and the other singletons are released after it, all after
        // super.onDestroy.
        MMKV.onExit()
        LocationManager.getInstance().stopLocation()
        TrackerManager.getInstance().release()
        Tracker2Manager.getInstance().release()
        StatisticsManager.getInstance().unregisterAppLifeCycle()
        UpgradeCompat.getInstance().release()
    }
}
