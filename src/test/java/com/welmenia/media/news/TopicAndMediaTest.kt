/*
 * Runs Robolectric tests on topic pages and on the container page. Topics are opened through
 * startDetails, and opened launches the intent it recorded. The tests check the topic's header,
 * its child topics and records, paging from page files and then from the service, and taps on
 * child topics and records. records waits until the topic list is bound and returns its
 * TopicAdapter, whose first entry is the header and whose remaining entries are the records.
 */
package com.welmenia.media.news

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.therouter.router.Navigator
import com.welmenia.media.captureNavigations
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.news.ui.activity.TopicActivity
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.ui.adapter.TopicAdapter
import com.welmenia.media.news.ui.main.EjectMainActivity
import com.welmenia.media.news.viewmodels.TopicViewModel
import com.welmenia.media.shownTexts
import com.welmenia.media.style.common.startDetails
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
class TopicAndMediaTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each controller launch builds is recorded here, so finish can end every activity a test
     * opened.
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

    private fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).also { controllers += it }.setup().get()

    /**
     * Collects the shown texts of the activity's whole window, not just one view.
     */
    private fun Activity.shownTexts() = window.decorView.shownTexts()

    /** The screen that startDetails opened, started from the intent it sent. */
    private fun <T : Activity> opened(type: Class<T>): T {
        // Takes the next started intent off the shadow's queue and checks it names the expected
        // class before launching it.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(type.name, intent.component?.className)
        return launch(type, intent)
    }

    /**
     * Waits for the adapter to hold the position, scrolls so its holder is laid out, and waits
     * again before returning the item view.
     */
    private fun RecyclerView.itemAt(position: Int): View {
        waitUntil { (adapter?.itemCount ?: 0) > position }
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    // ---- topic ----

    private fun TopicActivity.records(): TopicAdapter {
        val list = findViewById<RecyclerView>(R.id.recyclerView)!!
        // The cast below throws if the topic list uses an adapter other than TopicAdapter.
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return list.adapter as TopicAdapter
    }

    @Test
    fun aTopicFromAFeedRowShowsItsHeaderChildTopicsAndRecords() {
        startDetails("2", "15", "s101", null, "冬季城市更新专题")
        val topic = opened(TopicActivity::class.java)
        val records = topic.records()
        assertEquals("s101", topic.jumpId)
        // The first adapter entry carries the child topics, and drop(1) leaves only the content
        // records.
        assertEquals(listOf("重点项目建设进行时", "文旅消费季"), records.data.first().childSubjectList?.map { it.title })
        assertEquals(listOf("2001", "2002", "2003", "2004"), records.data.drop(1).map { it.contentId })
        // The read count arrives after the records, so it is waited for before the shown texts are
        // read once.
        waitUntil { topic.shownTexts().contains("6097 阅读") }
        val texts = topic.shownTexts()
        assertTrue(texts.contains("冬季城市更新专题"))
        assertTrue(texts.contains("重点项目建设进行时"))
        assertTrue(texts.contains("城市新区建设提速 十大重点项目集中开工"))
    }

    @Test
    fun aTopicPagesItsRecordsFromThePageFilesThenFromTheService() {
        startDetails("2", "15", "s102", null, "重点项目建设进行时")
        val topic = opened(TopicActivity::class.java)
        val records = topic.records()
        val viewModel = ViewModelProvider(topic)[TopicViewModel::class.java]
        assertEquals(4, records.data.size)
        // Each pass asks for one more page and waits for min(pages × 4, 26) records. That is 8,
        // 12, 16, 20 and 24 records, and then 26 on the last pass, where 28 is capped at 26.
        for (pages in 2..7) {
            viewModel.loadMore()
            waitUntil { records.data.size == minOf(pages * 4, 26) }
        }
        assertEquals((2007..2032).map { it.toString() }, records.data.map { it.contentId })
        // coerceAtMost(5) turns this into a check that the page files were requested at least five
        // times.
        assertEquals(5, MediaServer.get().hits("GET /api/subject/page").coerceAtMost(5))
        assertTrue(MediaServer.get().hits("POST /api/subject/paged") >= 2)
    }

    @Test
    fun aChildTopicsTapOpensThatTopicAndARecordsTapOpensItsContent() {
        startDetails("2", "15", "s101", null, "冬季城市更新专题")
        val topic = opened(TopicActivity::class.java)
        val list = topic.findViewById<RecyclerView>(R.id.recyclerView)!!
        topic.records()
        // Item 0 of the topic list is the header, and its inner list holds the child topics.
        val strip = list.itemAt(0).findViewById<RecyclerView>(R.id.recycleView)!!
        strip.itemAt(0).performClick()
        val child = opened(TopicActivity::class.java)
        assertEquals("s102", child.jumpId)
        assertEquals("subject-s102", child.batchCode)
        child.records()
        waitUntil { child.shownTexts().contains("重点项目建设进行时") }

        // Item 1 is the first record after the header, so its tap must open content 2001.
        list.itemAt(1).performClick()
        // Runs the main looper's pending work so that a start posted by the tap is recorded before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val record = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, record.component?.className)
        assertEquals("2001", record.getStringExtra("jumpId"))
        assertEquals("1", record.getStringExtra("jumpContentType"))
    }

    // ---- the container page ----

    @Test
    fun theContainerPageShowsTheColumnsPageForItsJump() {
        // EjectMainActivity is launched directly with the jump extras; no earlier tap is involved.
        val intent = Intent().putExtra("jumpId", "1001").putExtra("jumpContentType", "1")
            .putExtra("jumpTitle", "要闻")
        val eject = launch(EjectMainActivity::class.java, intent)
        val feed = eject.findViewById<RecyclerView>(R.id.recyclerView)!!
        waitUntil { (feed.adapter?.itemCount ?: 0) > 0 }
        assertTrue(eject.findViewById<View>(R.id.titleBar)!!.shownTexts().contains("要闻"))
        assertEquals("component_banner", (feed.adapter as CommonStyleAdapter).data.first().itemViewType)
    }
}
