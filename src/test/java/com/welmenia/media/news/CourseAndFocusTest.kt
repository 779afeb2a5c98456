package com.welmenia.media.news

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.therouter.router.Navigator
import com.therouter.router.defaultNavigationCallback
import com.therouter.router.interceptor.NavigationCallback
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.ui.adapter.CourseAdapter
import com.welmenia.media.news.ui.adapter.MediaListAdapter
import com.welmenia.media.news.ui.main.EjectMainActivity
import com.welmenia.media.news.ui.main.MainFragment
import com.welmenia.media.news.viewmodels.FansGroupViewModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.style.model.EventBean
import com.welmenia.media.utils.UserSaved
import com.welmenia.media.style.widget.gsyvideo.player.ListVideoPlayer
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CourseAndFocusTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ActivityController<*>>()
    private val navigations = mutableListOf<Navigator>()

    @Before
    fun start() {
        MediaServer.get().start()
        defaultNavigationCallback(object : NavigationCallback() {
            override fun onLost(navigator: Navigator) {
                navigations += navigator
            }
        })
    }

    @After
    fun finish() {
        controllers.forEach { it.pause().stop().destroy() }
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun View.shownTexts(): List<String> = when {
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
        else -> emptyList()
    }

    /** The screen that startDetails opened, started from the intent it sent. */
    private fun <T : Activity> opened(type: Class<T>): T {
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()
    }

    @Test
    fun aCourseShowsItsVideosAndATapPlaysThatVideo() {
        val reads = MediaServer.get().hits("POST /api/content/read")
        startDetails("1", "6", "1301", title = "摄影入门课")
        val course = opened(EjectMainActivity::class.java)
        val list = course.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { (list.adapter?.itemCount ?: 0) == 3 }
        val player = course.findViewById<ListVideoPlayer>(R.id.videoPlayer)!!
        waitUntil { course.window.decorView.shownTexts().contains("第三课：构图的基本法则") }
        assertTrue(course.window.decorView.shownTexts().contains("摄影入门课"))
        assertEquals("第一课：认识你的相机", player.titleTextView.text.toString())
        waitUntil { MediaServer.get().hits("POST /api/content/read") == reads + 1 }

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitUntil { player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING }
        assertEquals("第二课：光圈与快门", player.titleTextView.text.toString())
        assertTrue(player.url!!.endsWith("/videos/2702.mp4"))
        assertEquals(listOf(false, true, false), (list.adapter as CourseAdapter).data.map { it.isChoose })
        waitUntil { MediaServer.get().hits("POST /api/content/read") == reads + 2 }
    }

    @Test
    fun theFollowedFeedAsksToSignInThenShowsTheFollowedAccountsRecords() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { controllers += it }.setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val tab = MainFragment().apply { tabModel = BottomTabModel("1401", "1", "关注", subType = "7") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        waitUntil { activity.window.decorView.shownTexts().contains("登录后查看关注的媒体号") }
        assertTrue(activity.window.decorView.shownTexts().contains("关注"))
        assertEquals("/center/login", navigations.last().simpleUrl)

        MMKVTenantOwner.user_info = UserInfo(token = "token-1002")
        UserSaved.setLogin()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { (list.adapter?.itemCount ?: 0) == 4 }
        val records = list.adapter as MediaListAdapter
        assertEquals(listOf("2004", "2064", "2061", "2010"), records.data.map { it.id })
        waitUntil { activity.window.decorView.shownTexts().contains("全市经济运行稳中向好 前三季度主要指标回升") }
        LiveEventBus.get("like_done", EventBean::class.java).post(EventBean("2061", true, "39"))
        waitUntil { records.data[2].isLike }
        assertEquals("39", records.data[2].likeCount)

        ViewModelProvider(tab.childFragmentManager.fragments.single())[FansGroupViewModel::class.java].loadMore()
        waitUntil { records.data.size == 8 }
        assertEquals(listOf("2016", "2067"), records.data.drop(4).take(2).map { it.id })
    }
}
