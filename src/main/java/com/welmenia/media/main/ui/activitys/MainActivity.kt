/*
 * Hosts the main screen: a ViewPager2 of bottom-tab fragments tied to a navigation bar, built once
 * MainViewModel delivers the tab columns. onCreate sets the system bar style, wires the state
 * layout to the view model's error, empty and columns LiveData, runs startup work (user info,
 * upgrade check, trackers, mini-program SDK) and schedules a push tag. Location starts only after
 * columns arrive, and its updates go to SwitchTenantHelper. Back presses go first to the tab
 * fragments, and a second press within two seconds exits the app. onDestroy releases the
 * singletons started here.
 */
package com.welmenia.media.main.ui.activitys

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.AppUtils
import com.gyf.immersionbar.ImmersionBar
import com.welmenia.media.callback.IListContainer
import com.welmenia.media.callback.IListController
import com.welmenia.media.extensions.longToast
import com.welmenia.media.main.R
import com.welmenia.media.main.databinding.MainActivityPageBinding
import com.welmenia.media.main.ui.adapter.BottomFragmentStateAdapter
import com.welmenia.media.main.ui.tab.customBuild
import com.welmenia.media.main.viewmodels.MainViewModel
import com.welmenia.media.navigation.NavigationController
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.extensions.injectItemViewHeight
import com.welmenia.media.style.utils.SwitchTenantHelper
import com.welmenia.media.style.utils.Tracker2Manager
import com.welmenia.media.style.utils.TrackerManager
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.style.utils.location.LocationChangeListener
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.style.utils.sdk.PushSDK
import com.welmenia.media.style.utils.sdk.UniAppSDK
import com.welmenia.media.style.utils.tracker.StatisticsManager
import com.welmenia.media.style.widget.gsyvideo.manager.CustomVideoManager
import com.welmenia.media.utils.FragmentBackPressUtils
import com.welmenia.media.utils.NavigationIndexHelper
import io.dcloud.feature.sdk.DCUniMPSDK
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class MainActivity : BaseActivity(R.layout.main_activity_page), IListContainer, LocationChangeListener {
    override var controller: IListController? = null

    private var mBottomAdapter: BottomFragmentStateAdapter? = null

    private var mNavigationController: NavigationController? = null

    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means there has
     * been none yet.
     */
    private var mBackPressed = 0L

    private val binding by viewBinding<MainActivityPageBinding>()

    private val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        immersionBar(false)
        initViews()
        initPrepare()
        setJPushTag()
    }

    private fun initViews() = binding.run {

        // The retry action reloads configs, then the bottom tabs, whose arrival shows the content;
        // the layout starts in the loading state.
        stateLayout.onRefresh { viewModel.loadConfigs { viewModel.getBottomTab() } }.showLoading()

        // Both error and empty only switch the state layout; the retry action set above reloads
        // from there.
        viewModel.errorLiveData.observe(this@MainActivity) {
            stateLayout.showError()
        }

        viewModel.emptyLiveData.observe(this@MainActivity) {
            stateLayout.showEmpty()
        }

        // Each emission rebuilds the adapter and navigation, and columns must be non-empty because
        // columns[0] is read below.
        viewModel.columnsLiveData.observe(this@MainActivity) { columns ->
            stateLayout.showContent()

            mBottomAdapter = BottomFragmentStateAdapter(this@MainActivity, columns)

            viewPager2.apply {
                // Swiping is off, so pages change only through the navigation bar.
                isUserInputEnabled = false
                // Keeps up to three pages on each side alive, so switching between nearby tabs
                // does not recreate their fragments.
                offscreenPageLimit = 3
                adapter = mBottomAdapter
            }

            // If customBuild returns null, mNavigationController stays null and every later
            // setSelect call here is skipped.
            mNavigationController = navigation.customBuild(this@MainActivity, columns)?.apply {
                setupWithViewPager(viewPager2)
            }

            navigation.setTabSelectedListener(object : OnTabItemSelectedListener {
                override fun onSelected(index: Int, old: Int) {
                    // Tabs whose jumpContentType is "3" get dark system bars, and all other tabs
                    // get light ones.
                    immersionBar(columns[index].jumpContentType == "3")
                }

                override fun onRepeat(index: Int) {
                }
            })

            // The listener reacts only to selection changes, so the first tab's bar style has to
            // be applied here.
            if (columns[0].jumpContentType == "3") {
                immersionBar(true)
            }

            val jumpId = this@MainActivity.intent.getStringExtra("jumpId")
            val jumpType = this@MainActivity.intent.getStringExtra("jumpContentType")
            // The tab named by the launch intent's jumpId and jumpContentType extras is selected
            // once obtainIndex hands back its index.
            NavigationIndexHelper.obtainIndex(jumpId, jumpType) { index ->
                mNavigationController?.setSelect(index, true)
            }

            // Location is requested only after the tabs exist.
            startLocation()
        }
    }

    private fun initPrepare() {
        //执行过初始化
        MMKVAppSettings.isInitialInstall = false
        viewModel.getUserInfo()

        // Upgrade errors are swallowed by catch and null results dropped, and the collection ends
        // with the activity's lifecycle.
        lifecycleScope.launch {
            DefaultApi.getAppUpgrade()
                .catch { }
                .filterNotNull()
                .collectLatest {
                    UpgradeCompat.getInstance().upgrade(this@MainActivity, it)
                }
        }

        TrackerManager.getInstance().trackerForeground()
        TrackerManager.getInstance().registerAppLifeCycle()
        Tracker2Manager.getInstance().trackerForeground()
        Tracker2Manager.getInstance().registerAppLifeCycle()
        injectItemViewHeight()
        viewModel.getUpdateProtocol()

        // The mini-program SDK is initialized only if it is not initialized yet, while initOAID
        // runs on every creation.
        if (!DCUniMPSDK.getInstance().isInitialize) {
            UniAppSDK.init(this)
        }
        UniAppSDK.initOAID(this)
    }

    private fun startLocation() {
        // Without granted permission, neither location updates nor the change listener are set up.
        if (LocationManager.getInstance().isGrantedLocation) {
            LocationManager.getInstance().startLocation(this)
            LocationManager.getInstance().setLocationChangeListener(this)
        }
    }

    override fun onLocationChange(location: AMapLocation) {
        SwitchTenantHelper.locationChange(this, location)
    }

    /**
     * With isDark true the navigation bar takes color_tiktok_navigation with light icons and light
     * status text; with false it is white with dark icons and dark text. The status bar is
     * transparent in both cases.
     */
    private fun immersionBar(isDark: Boolean) {
        val barStyle = ImmersionBar.with(this)
        barStyle.navigationBarColor(if (isDark) R.color.color_tiktok_navigation else R.color.white)
        barStyle.navigationBarDarkIcon(!isDark)
        barStyle.transparentStatusBar()
        barStyle.statusBarDarkFont(!isDark)
        barStyle.init()
    }

    private fun setJPushTag() {
        lifecycleScope.launch {
            // The push tag is set five seconds after creation, and it is skipped if the activity
            // is destroyed first, since the coroutine runs in lifecycleScope.
            delay(5000)
            PushSDK.setTag(application)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (FragmentBackPressUtils.dispatchBackPress(mBottomAdapter?.getFragments())) {
            // Example: a press at 10000 ms shows the toast and records 10000; a press at 11500
            // falls before 12000 and exits, while one at 12500 shows the toast again and records
            // 12500.
            if (mBackPressed + 2000 > System.currentTimeMillis()) {
                StatisticsManager.getInstance().trackerStop()
                AppUtils.exitApp()
            } else {
                longToast(getString(R.string.main_exit_app))
                mBackPressed = System.currentTimeMillis()
            }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Storing the new intent makes later getIntent calls return it instead of the launch
        // intent.
        setIntent(intent)
        intent ?: return
        // The default of -1 means intents without main_index are ignored, as is an index that is
        // already showing.
        val index = intent.getIntExtra("main_index", -1)
        if (binding.viewPager2.currentItem != index && index >= 0) {
            mNavigationController?.setSelect(index, true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the location updates started in startLocation, then releases the tracker, upgrade,
        // navigation-index and video singletons used here.
        LocationManager.getInstance().stopLocation()
        TrackerManager.getInstance().release()
        Tracker2Manager.getInstance().release()
        StatisticsManager.getInstance().unregisterAppLifeCycle()
        UpgradeCompat.getInstance().release()
        NavigationIndexHelper.clear()
        CustomVideoManager.clearManager()
    }
}
