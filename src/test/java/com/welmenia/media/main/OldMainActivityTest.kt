/*
 * Drives the explicitly started MainActivity under Robolectric and checks three things: its served
 * bottom tabs, the unread-message event that moves it to the last tab, and both paths of the
 * location-permission dialog. Every test builds the activity through launch, which stores the
 * controller so finish can tear it down. Each test waits with waitUntil, which idles the main
 * looper between checks so posted work reaches the views. The settings test writes a flag into the
 * "location" shared preferences before launching to reach the second-ask branch. start clears the
 * stored adCode so the locate test can only pass once the activity stores a new one.
 */
package com.welmenia.media.main

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.R
import com.welmenia.media.main.ui.activitys.main.MainActivity
import com.welmenia.media.persistence.MMKVAppSettings
import org.junit.After
import org.junit.Assert.assertEquals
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
import server.MediaServer

/**
 * The older, unrouted MainActivity, started by its explicit intent.
 */
@RunWith(RobolectricTestRunner::class)
class OldMainActivityTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Null until launch runs, so finish uses safe calls and does nothing when a test built no
     * activity.
     */
    private var controller: ActivityController<MainActivity>? = null

    @Before
    fun start() {
        MediaServer.get().start()
        MMKVAppSettings.adCode = null
    }

    @After
    fun finish() {
        controller?.pause()?.stop()?.destroy()
    }

    /**
     * Builds the activity from an explicit intent and keeps the controller for finish. setup moves
     * it through create, start and resume before the instance is returned.
     */
    private fun launch(): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java))
            .also { controller = it }.setup().get()

    /**
     * Loops until the condition holds and fails with "timed out" once 10,000 ms have passed. Each
     * round idles the main looper so queued callbacks run, then sleeps 20 ms so background threads
     * can progress. A condition that is already true returns at once without idling.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Reads the bar's children in order and casts each to TextView. The list is empty until the
     * tabs are added, which is what the tests wait on.
     */
    private fun MainActivity.tabTitles(): List<String> {
        val bar = findViewById<ViewGroup>(R.id.navigation)!!
        return (0 until bar.childCount).map { (bar.getChildAt(it) as TextView).text.toString() }
    }

    /**
     * Returns the last AlertDialog that is still showing and whose title reads the given string
     * resource, or null if none does. The isShowing check is there because dismissed dialogs stay
     * in ShadowDialog's list.
     */
    private fun shownDialog(title: Int): AlertDialog? = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text == app.getString(title) }

    @Test
    fun showsTheServedTabsAndTheUnreadMessageEventSelectsThePersonalTab() {
        val activity = launch()
        waitUntil { activity.tabTitles().isNotEmpty() }
        // Order matters: the fifth title, index 4, is the tab the event below is expected to
        // select.
        assertEquals(listOf("首页", "视频", "爆料", "服务", "我的"), activity.tabTitles())
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager2)!!
        assertEquals(0, pager.currentItem)
        // Posting true on this key should move the pager to index 4 and mark that bar child
        // selected.
        LiveEventBus.get("unread_message_count", Boolean::class.java).post(true)
        waitUntil { pager.currentItem == 4 }
        assertTrue(activity.findViewById<ViewGroup>(R.id.navigation)!!.getChildAt(4).isSelected)
    }

    @Test
    fun withoutLocationTheDialogAsksAndYesAsksForThePermissionThenLocates() {
        val activity = launch()
        waitUntil { shownDialog(R.string.location_permission_title) != null }
        shownDialog(R.string.location_permission_title)!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive button should have issued a runtime permission request; its request code
        // and permissions are reused to answer it.
        val request = shadowOf(activity).lastRequestedPermission!!
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)

        // The grant, an enabled GPS provider and a last known location carrying an adCode extra
        // are all set before the result is delivered, so a location is available when the activity
        // reacts.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            extras = Bundle().apply { putString("adCode", "510100") }
        })
        // Delivers the result by calling the callback directly, marking every requested permission
        // as granted, because the shadow only records the request.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        // Passes only once the activity has copied the location extra's adCode into
        // MMKVAppSettings.
        waitUntil { MMKVAppSettings.adCode == "510100" }
    }

    @Test
    fun onceAskedYesOpensTheAppsSettingsAndTheDialogWaitsAQuarterHour() {
        // Marks the permission as asked before, so the positive button takes the settings route
        // instead of a new request. commit writes synchronously, before launch reads the flag.
        app.getSharedPreferences("location", Context.MODE_PRIVATE).edit().putBoolean("location_permission_requested", true).commit()
        val activity = launch()
        waitUntil { shownDialog(R.string.location_permission_title) != null }
        shownDialog(R.string.location_permission_title)!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The settings screen is started for a result, so it is read from the activity's shadow
        // and not from the application's.
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // Tears down the first activity and clears the recorded dialogs, so the check below only
        // sees dialogs from the second launch; launch then replaces controller for finish.
        controller!!.pause().stop().destroy()
        ShadowDialog.reset()
        val again = launch()
        waitUntil { again.tabTitles().isNotEmpty() }
        // Once the relaunched activity's tabs are in, no location dialog is showing.
        assertNull(shownDialog(R.string.location_permission_title))
    }
}
