package com.welmenia.media.news

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.welmenia.media.news.ui.adapter.CourseAdapter
import com.welmenia.media.news.ui.main.EjectMainActivity
import com.welmenia.media.style.common.startDetails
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

    @Before
    fun start() {
        MediaServer.get().start()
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
}
