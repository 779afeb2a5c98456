/*
 * Opens the course screen and the followed feed the way a user does: by tapping an entry in the
 * main feed's vertical king-kong row, then launching the recorded intent through opened. The
 * course test tracks three things through the first load, a tap on the second lesson and a pull to
 * refresh: the player's title, each CourseAdapter item's isChoose flag, and the server's count of
 * read posts. The followed-feed test checks the sign-in prompt and login route first, then signs
 * in on the same screen. It then checks the served records, a like event posted on the bus, and a
 * second page loaded through the fragment's view model. Every controller is kept so finish can
 * tear it down.
 */
package com.welmenia.media.news

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.therouter.router.Navigator
import com.welmenia.media.captureNavigations
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.ui.adapter.CourseAdapter
import com.welmenia.media.news.ui.adapter.MediaListAdapter
import com.welmenia.media.news.ui.fragment.MediaMyFocusFragment
import com.welmenia.media.news.ui.main.EjectMainActivity
import com.welmenia.media.news.viewmodels.FansGroupViewModel
import com.welmenia.media.pullToRefresh
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.shownTexts
import com.welmenia.media.style.model.EventBean
import com.welmenia.media.style.widget.gsyvideo.player.ListVideoPlayer
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.MediaServer

@RunWith(RobolectricTestRunner::class)
class CourseAndFocusTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Holds both the main screens and the opened screens, torn down together in finish.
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
        controllers.forEach { it.pause().stop().destroy() }
    }

    /** Taps an entry of the news tab's vertical king-kong row, as a user opens the course and the followed feed. */
    private fun tapEntry(title: String) {
        val main = Robolectric.buildActivity(MainActivity::class.java).also { controllers += it }.setup().get()
        waitUntil { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        val feed = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // The first row of the vertical king-kong type; it is scrolled to so that its holder gets
        // bound.
        val position = (feed.adapter as CommonStyleAdapter).data.indexOfFirst { it.itemViewType == "component_king_kong_site_vertical" }
        feed.scrollToPosition(position)
        // Waits until the bound row actually shows the title, since its entries may fill in after
        // the row appears.
        waitUntil { feed.findViewHolderForAdapterPosition(position)?.itemView?.shownTexts()?.contains(title) == true }
        var entry: View = feed.findViewHolderForAdapterPosition(position)!!.itemView.findText(title)!!
        // The matching TextView may have no click listener of its own, so this climbs parents
        // until one has one, and that parent is clicked.
        while (!entry.hasOnClickListeners()) entry = entry.parent as View
        entry.performClick()
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text exactly. Groups
     * search their children in order, and any other view yields null.
     */
    private fun View.findText(text: String): View? = when (this) {
        is TextView -> takeIf { this.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    /** The screen that startDetails opened, started from the intent it sent. */
    private fun <T : Activity> opened(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        // Fails when the last started activity is a different screen than type.
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
    }

    @Test
    fun aCourseShowsItsVideosAndATapPlaysThatVideo() {
        // Read before the tap, so each wait below expects exactly one more read per load: the
        // first open, the second lesson, then the refresh.
        val reads = MediaServer.get().hits("POST /api/content/read")
        tapEntry("摄影课")
        val course = opened(EjectMainActivity::class.java)
        val list = course.findViewById<RecyclerView>(R.id.recyclerView)!!
        // Three lessons are served, and the first one is put in the player without a tap.
        waitUntil { (list.adapter?.itemCount ?: 0) == 3 }
        val player = course.findViewById<ListVideoPlayer>(R.id.videoPlayer)!!
        waitUntil { course.window.decorView.shownTexts().contains("第三课：构图的基本法则") }
        assertTrue(course.window.decorView.shownTexts().contains("摄影课"))
        assertEquals("第一课：认识你的相机", player.titleTextView.text.toString())
        waitUntil { MediaServer.get().hits("POST /api/content/read") == reads + 1 }

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // Tapping the second lesson plays it: its URL ends with that lesson's video file, and only
        // its isChoose flag is true.
        waitUntil { player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING }
        assertEquals("第二课：光圈与快门", player.titleTextView.text.toString())
        assertTrue(player.url!!.endsWith("/videos/2702.mp4"))
        assertEquals(listOf(false, true, false), (list.adapter as CourseAdapter).data.map { it.isChoose })
        waitUntil { MediaServer.get().hits("POST /api/content/read") == reads + 2 }

        // a refresh keeps the chosen video in the player
        course.findViewById<SmartRefreshLayout>(R.id.refreshLayout)!!.pullToRefresh()
        waitUntil { MediaServer.get().hits("POST /api/content/read") == reads + 3 }
        assertEquals(listOf(false, true, false), (list.adapter as CourseAdapter).data.map { it.isChoose })
        assertEquals("第二课：光圈与快门", player.titleTextView.text.toString())

        // Back is expected to finish the course screen.
        course.onBackPressed()
        assertTrue(course.isFinishing)
    }

    @Test
    fun theFollowedFeedAsksToSignInThenShowsTheFollowedAccountsRecords() {
        tapEntry("关注")
        val activity = opened(EjectMainActivity::class.java)
        // Signed out, the screen shows the sign-in prompt and the router has gone to login.
        waitUntil { activity.window.decorView.shownTexts().contains("登录后查看关注的媒体号") }
        assertTrue(activity.window.decorView.shownTexts().contains("关注"))
        assertEquals("/center/login", navigations.last().simpleUrl)

        // Stores a token and marks the login; the same screen is then expected to load the
        // followed records without being reopened.
        MMKVTenantOwner.user_info = UserInfo(token = "token-1002")
        UserSaved.setLogin()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { (list.adapter?.itemCount ?: 0) == 4 }
        val records = list.adapter as MediaListAdapter
        // The four records in served order.
        assertEquals(listOf("2004", "2064", "2061", "2010"), records.data.map { it.id })
        waitUntil { activity.window.decorView.shownTexts().contains("全市经济运行稳中向好 前三季度主要指标回升") }
        // A like_done event for 2061 with count "39" updates the third record, at index 2, in
        // place.
        LiveEventBus.get("like_done", EventBean::class.java).post(EventBean("2061", true, "39"))
        waitUntil { records.data[2].isLike }
        assertEquals("39", records.data[2].likeCount)

        // Asks the single MediaMyFocusFragment's FansGroupViewModel for the next page directly,
        // through a provider keyed on that fragment.
        ViewModelProvider(activity.supportFragmentManager.fragments.filterIsInstance<MediaMyFocusFragment>().single())[FansGroupViewModel::class.java].loadMore()
        waitUntil { records.data.size == 8 }
        // The second page adds four records, making eight, and starts with 2016 and 2067.
        assertEquals(listOf("2016", "2067"), records.data.drop(4).take(2).map { it.id })
    }
}
