/*
 * Runs MainActivity under Robolectric against MediaServer and checks what the user meets at start:
 * the served tabs, tab choice by intent, back press, failure and retry, prompts, and the tenant
 * switch driven by location. finish destroys the controller that launch kept. It also restarts the
 * server and restores the original tenant, because tests stop the server and switch tenants.
 * Location is planted in the shadow LocationManager before launch.
 */
package com.welmenia.media.main

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.R
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.shownTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.MediaServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        MediaServer.get().start()
        // Starts each test with no stored area code, so the location tests can wait for it to be
        // written.
        MMKVAppSettings.adCode = null
    }

    @After
    fun finish() {
        controller?.pause()?.stop()?.destroy()
        MediaServer.get().start()
        // GlobalConfig outlives the activity, so without this reset a switched tenant would carry
        // into later tests.
        GlobalConfig.getInstance().tenant = GlobalConfig.getInstance().originTenant
    }

    private fun launch(intent: Intent = Intent()): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java))
            .also { controller = it }.setup().get()

    /**
     * Unlike the shared waitUntil, this runs only the tasks due at the current looper clock and
     * never advances it. Delayed tasks therefore do not fire just because time is spent waiting.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun MainActivity.tabTitles(): List<String> {
        val bar = findViewById<ViewGroup>(R.id.navigation)!!
        // Every child is cast to TextView, so the bar must hold only text tabs. An empty list
        // means the tabs have not been served yet.
        return (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Reads the pager's current page, not the bar's state.
     */
    private fun MainActivity.currentTab(): Int = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.viewPager2)!!.currentItem

    @Test
    fun startShowsTheServedTabsAndSelectsTheIntentsTab() {
        // jumpId 1004 must select index 3, both as the pager's page and as the bar child marked
        // selected.
        val activity = launch(Intent().putExtra("jumpId", "1004"))
        waitUntil { activity.tabTitles().isNotEmpty() }
        assertEquals(listOf("首页", "视频", "爆料", "服务", "我的"), activity.tabTitles())
        assertEquals(3, activity.currentTab())
        assertTrue(activity.findViewById<ViewGroup>(R.id.navigation)!!.getChildAt(3).isSelected)
    }

    @Test
    fun mainIndexOfANewIntentSelectsATabAndTheVideoColumnDarkensTheBars() {
        val activity = launch()
        waitUntil { activity.tabTitles().isNotEmpty() }
        assertEquals(0, activity.currentTab())
        // newIntent goes to the running activity. The idle lets the page change and the bar colour
        // apply before the asserts.
        controller!!.newIntent(Intent().putExtra("main_index", 1))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.currentTab())
        assertEquals(ContextCompat.getColor(app, R.color.color_tiktok_navigation), activity.window.navigationBarColor)
    }

    @Test
    fun backPressShowsTheExitToastFirst() {
        val activity = launch()
        waitUntil { activity.tabTitles().isNotEmpty() }
        // The first back press only shows the toast and leaves the activity open.
        activity.onBackPressed()
        assertEquals(app.getString(R.string.main_exit_app), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun serverDownShowsTheErrorStateAndRetryRecovers() {
        // The server is stopped before launch, so the tab request fails and the error state
        // appears instead of tabs.
        MediaServer.get().stop()
        val activity = launch()
        val root = activity.window.decorView
        waitUntil { app.getString(R.string.state_error) in root.shownTexts() }
        assertTrue(activity.tabTitles().isEmpty())
        MediaServer.get().start()
        root.findText(app.getString(R.string.state_retry))!!.performClick()
        waitUntil { activity.tabTitles().size == 5 }
        assertFalse(app.getString(R.string.state_error) in root.shownTexts())
    }

    /**
     * Returns the first TextView, in depth-first order, whose text equals the given string, shown
     * or not.
     */
    private fun View.findText(text: String): View? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun aNewerVersionBringsUpTheUpgradePrompt() {
        launch()
        // Takes the latest dialog of any kind, so it relies on the upgrade prompt being the last
        // dialog shown after launch.
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!
        assertEquals(app.getString(R.string.upgrade_title, "2.0.0"), title.text.toString())
    }

    @Test
    fun aSignedInUsersStatusIsRefreshed() {
        MMKVTenantOwner.user_info = UserInfo(token = "token-1001")
        launch()
        // Waits for a nickname to land in the stored user, then checks that the refresh left the
        // token unchanged.
        waitUntil { MMKVTenantOwner.user_info?.nickName != null }
        assertEquals("测试用户", MMKVTenantOwner.user_info?.nickName)
        assertEquals("token-1001", MMKVTenantOwner.user_info?.token)
    }

    /**
     * Grants fine location, enables GPS and plants a last known fix whose extras carry the area
     * code.
     */
    private fun locateAt(adCode: String) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 31.46
            longitude = 104.68
            extras = Bundle().apply { putString("adCode", adCode) }
        })
    }

    /**
     * Keeps only the showing AlertDialog titled switch_tenant_title, so other dialogs such as the
     * upgrade prompt are ignored.
     */
    private fun switchDialog(): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull {
        it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == app.getString(R.string.switch_tenant_title)
    }

    @Test
    fun aLocationInAnotherTenantsAreaOffersTheSwitchAndYesSwitchesTheTenantItsTabsAndTheUser() {
        MMKVTenantOwner.user_info = UserInfo(token = "token-1001")
        locateAt("510700")
        val activity = launch()
        waitUntil { switchDialog() != null }
        assertEquals("510700", MMKVAppSettings.adCode)
        assertTrue("绵阳融媒" in switchDialog()!!.findViewById<TextView>(android.R.id.message)!!.text)
        // The switch is answered only after the current home list has items, so it starts from a
        // loaded screen.
        waitUntil { (activity.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        switchDialog()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Yes rebuilds the bar with the other tenant's three tabs. An extra second of looper time
        // then lets the tenant id and the user's token change.
        waitUntil { activity.tabTitles() == listOf("新闻", "短视频", "个人中心") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("bWlhbnlhbmc=", GlobalConfig.getInstance().tenant)
        waitUntil { MMKVTenantOwner.user_info?.token == "token-u1001-mianyang" }
    }

    @Test
    fun noKeepsTheTenant() {
        locateAt("510700")
        val activity = launch()
        waitUntil { switchDialog() != null }
        switchDialog()!!.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(switchDialog())
        assertEquals(GlobalConfig.getInstance().originTenant, GlobalConfig.getInstance().tenant)
        assertEquals(listOf("首页", "视频", "爆料", "服务", "我的"), activity.tabTitles())
    }

    @Test
    fun aLocationInTheSameTenantsAreaOffersNothing() {
        // Tenant lookups are counted before launch, so the wait below can tell that a new lookup
        // for this location has been made.
        val lookups = MediaServer.get().hits("GET /api/tenant/byAreaCode")
        locateAt("510100")
        launch()
        waitUntil { MMKVAppSettings.adCode == "510100" && MediaServer.get().hits("GET /api/tenant/byAreaCode") > lookups }
        // A further half second of looping follows, so a prompt that arrives late would still be
        // caught by the null check.
        val end = System.currentTimeMillis() + 500
        waitUntil { System.currentTimeMillis() > end }
        assertNull(switchDialog())
        assertEquals(GlobalConfig.getInstance().originTenant, GlobalConfig.getInstance().tenant)
    }
}
