/*
 * Drives the centre tab of MainActivity and the settings and font screens it opens, end to end
 * against MediaServer under Robolectric. launch records every controller so finish can destroy
 * them newest first. opened takes the intent a screen started from its shadow and relaunches it as
 * the system would. Navigations that find no screen are collected into navigations, so tests
 * assert on a route and its extras. Sign-in state comes from writing MMKVTenantOwner.user_info
 * before launching.
 */
package com.welmenia.media.center

import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.therouter.router.Navigator
import com.welmenia.media.captureNavigations
import com.welmenia.media.center.ui.activity.FontActivity
import com.welmenia.media.center.ui.activity.SettingsActivity
import com.welmenia.media.center.ui.fragment.CenterFragment
import com.welmenia.media.extensions.getActivity
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.shownTexts
import com.welmenia.media.utils.StorageUtils
import com.welmenia.media.waitUntil
import java.io.File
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

@RunWith(RobolectricTestRunner::class)
class CenterTabTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Kept in launch order. finish reverses it, so a screen is destroyed before the activity that
     * opened it.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    private val navigations = mutableListOf<Navigator>()

    @Before
    fun start() {
        MediaServer.get().start()
        captureNavigations(navigations)
    }

    @After
    fun finish() {
        controllers.reversed().forEach { it.pause().stop().destroy() }
    }

    /**
     * setClass overwrites any component already in the intent, so an intent taken from
     * nextStartedActivity can be passed in unchanged.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).also { controllers += it }.setup().get()

    /** The centre's own list: the other tabs' pages kept beside it hold lists of the same id. */
    private fun MainActivity.centreList(): ViewGroup? =
        supportFragmentManager.fragments.firstOrNull { it is CenterFragment }?.view?.findViewById(R.id.recycleView)

    /**
     * Throws when the id is absent from the current layout, so a missing view fails the test
     * instead of comparing against null.
     */
    private fun Activity.text(id: Int): String = findViewById<TextView>(id)!!.text.toString()

    /** The launcher with its "我的" tab selected, once the centre shows its header and entries. */
    private fun openCentre(): MainActivity {
        // Any visible text in the centre's own list counts as proof that the fragment has loaded.
        val main = launch(MainActivity::class.java, Intent().putExtra("jumpId", "1005"))
        waitUntil { main.centreList()?.shownTexts()?.isNotEmpty() == true }
        return main
    }

    /** The activity that [from] started, run as the system would. */
    private fun <T : Activity> opened(from: Activity, type: Class<T>): T {
        // nextStartedActivity takes the intent off the shadow's queue. A second call for the same
        // click therefore finds nothing and fails.
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return launch(type, intent)
    }

    private fun openSettings(main: MainActivity): SettingsActivity {
        main.findViewById<View>(R.id.settings)!!.performClick()
        return opened(main, SettingsActivity::class.java)
    }

    /** The latest dialog that [activity] shows. */
    private fun dialogOf(activity: Activity): AlertDialog? =
        ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.context.getActivity() == activity } as? AlertDialog

    @Test
    fun signedOutTheCentreShowsTheSignInHeader() {
        val main = openCentre()
        assertEquals(app.getString(R.string.center_login_register_hint), main.text(R.id.userNameTextView))
        // isShown is false when the view or any parent is hidden, so this checks what the user
        // actually sees.
        assertFalse(main.findViewById<View>(R.id.currentIntegralTv)!!.isShown)
    }

    @Test
    fun signedInTheCentreShowsTheServedUserAndEntries() {
        // Only a token is stored. The name, points line and entries asserted below must all come
        // from MediaServer's responses.
        MMKVTenantOwner.user_info = UserInfo(token = "token-1001")
        val main = openCentre()
        waitUntil { main.text(R.id.userNameTextView) == "测试用户" }
        waitUntil { main.findViewById<View>(R.id.currentIntegralTv)!!.isShown }
        assertEquals("当前积分120 · IP四川", main.text(R.id.currentIntegralTv))
        assertEquals(listOf("我的诉求", "邀请码", "客服电话", "帮助中心", "意见反馈", "黑名单", "我的关注"),
            main.centreList()!!.shownTexts())
        listOf(R.id.appointment, R.id.favorites, R.id.comment, R.id.history).forEach {
            assertTrue(main.findViewById<View>(it)!!.isShown)
        }
    }

    @Test
    fun anEntryOpensWithItsOwnJumpId() {
        MMKVTenantOwner.user_info = UserInfo(token = "token-1001")
        val main = openCentre()
        // This tap goes to a route with no screen here, so it lands in navigations. jumpId and
        // jumpTitle travel as extras.
        main.findViewById<View>(R.id.favorites)!!.performClick()
        waitUntil { navigations.size == 1 }
        assertEquals("/center/favorites", navigations[0].simpleUrl)
        assertEquals("3002", navigations[0].extras.getString("jumpId"))
        assertEquals("我的收藏", navigations[0].extras.getString("jumpTitle"))

        // The entry is found by its text, not by a fixed position, so the click hits the right row
        // whatever the list order.
        val list = main.centreList()!!
        (0 until list.childCount).map { list.getChildAt(it) }.first { "我的关注" in it.shownTexts() }.performClick()
        waitUntil { navigations.size == 2 }
        assertEquals("/center/myFocus", navigations[1].simpleUrl)
        assertEquals("3012", navigations[1].extras.getString("jumpId"))
    }

    @Test
    fun logoutTurnsTheHeaderSignedOut() {
        MMKVTenantOwner.user_info = UserInfo(token = "token-1001")
        val main = openCentre()
        waitUntil { main.text(R.id.userNameTextView) == "测试用户" }
        val settings = openSettings(main)
        // Logout asks for confirmation first. Only the positive button clears user_info and
        // finishes settings.
        settings.findViewById<View>(R.id.logout)!!.performClick()
        waitUntil { dialogOf(settings) != null }
        dialogOf(settings)!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(settings.isFinishing)
        assertNull(MMKVTenantOwner.user_info)

        // Pausing and resuming the first controller, the launcher, stands in for returning to it
        // from settings. That gives the header a chance to show the signed-out hint.
        controllers.first().pause().resume()
        waitUntil { main.text(R.id.userNameTextView) == app.getString(R.string.center_login_register_hint) }
    }

    @Test
    fun clearingTheCacheEmptiesIt() {
        // Each of the three directories gets one 2048-byte file, 6144 bytes in all. The screen
        // shows that as 6.00KB, so the shown size sums all three directories and divides by 1024.
        val dirs = listOf(StorageUtils.getPrivateCachePath(), StorageUtils.getDataImageCachePath(),
            StorageUtils.getDataImageManagerDiskCachePath()).map { File(it) }
        dirs.forEach { it.mkdirs(); File(it, "cached").writeBytes(ByteArray(2048)) }
        val settings = openSettings(openCentre())
        assertEquals("6.00KB", settings.text(R.id.cache_size_tv))

        // One idle is enough here: the clear, the new size and the toast all finish within work
        // posted to the main looper. list() yields null for a removed directory, so removed and
        // emptied both pass.
        settings.findViewById<View>(R.id.cache_settings_root)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("0B", settings.text(R.id.cache_size_tv))
        assertTrue(dirs.all { it.list().isNullOrEmpty() })
        assertEquals(app.getString(R.string.center_clear_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSerifFontDownloadsIsUsedAndUninstallsBackToTheSystemFont() {
        val settings = openSettings(openCentre())
        settings.findViewById<View>(R.id.font_settings_root)!!.performClick()
        val font = opened(settings, FontActivity::class.java)
        // The live FontActivity is looked up on every check instead of holding font, so the reads
        // still work if the screen is replaced by a new instance.
        val current = { ActivityUtils.getActivityList().filterIsInstance<FontActivity>().first { !it.isFinishing } }
        val status = { current().text(R.id.font_serif_status) }
        assertEquals(app.getString(R.string.center_font_status_download), status())

        // The first tap downloads the serif font. The saved file must be as long as the served
        // file.
        font.findViewById<View>(R.id.font_serif_status)!!.performClick()
        waitUntil { status() == app.getString(R.string.center_font_status_use) }
        val file = File(MMKVAppSettings.fontPath!!)
        assertEquals(File("stubs/server/data/SourceHanSerifCN.otf").length(), file.length())

        Thread.sleep(500) // throttleClick drops a second tap within 500 ms
        font.findViewById<View>(R.id.font_serif_status)!!.performClick()
        waitUntil { status() == app.getString(R.string.center_font_status_enabled) }
        // Applying the downloaded font stores fontType 4. The uninstall below must bring it back
        // to 1 and clear both fontPath and the file.
        assertEquals(4, MMKVAppSettings.fontType)

        current().findViewById<View>(R.id.font_serif_uninstall)!!.performClick()
        waitUntil { status() == app.getString(R.string.center_font_status_download) }
        assertEquals(1, MMKVAppSettings.fontType)
        assertNull(MMKVAppSettings.fontPath)
        assertFalse(file.exists())
        assertEquals(app.getString(R.string.center_font_status_enabled), current().text(R.id.font_system_status))
    }

    @Test
    fun checkUpdateWithANewerServerVersionBringsUpTheUpgradePrompt() {
        val settings = openSettings(openCentre())
        // The version line fills in after settings opens, so the test waits for it before tapping
        // update.
        waitUntil { settings.text(R.id.tv_update_version) == "发现新版本V2.0.0" }
        settings.findViewById<View>(R.id.update_settings_root)!!.performClick()
        waitUntil { dialogOf(settings) != null }
        val title = dialogOf(settings)!!.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!
        assertEquals(app.getString(R.string.upgrade_title, "2.0.0"), title.text.toString())
    }
}
