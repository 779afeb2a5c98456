/*
 * Checks how the main feed and single column fragments render their served component rows, and how
 * rows react to taps, likes, collects, tab switches and autoplay. It also checks what the server
 * records in response. rows exposes CommonStyleAdapter's data. rowOf finds a row by view type,
 * with optional jumpId and title filters, scrolls to it and returns its view once shown.
 * statistics reads a content's interaction data straight from Api, so a test can compare what the
 * server holds with what the row shows. finish tears down every controller, clears the user and
 * calls MediaServer's start again.
 */
package com.welmenia.media.news

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.therouter.router.Navigator
import com.welmenia.media.captureNavigations
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.api.Api
import com.welmenia.media.news.ui.activity.MediaPersonalMainActivity
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.shownTexts
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.waitUntil
import com.welmenia.media.widget.tablayout.CommonTabLayout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import server.MediaServer

@RunWith(RobolectricTestRunner::class)
class FeedRowsTest {

    private val app: Application = RuntimeEnvironment.getApplication()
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
        MMKVTenantOwner.user_info = null
        MediaServer.get().start()
    }

    private fun <T : android.app.Activity> launch(type: Class<T>): T =
        Robolectric.buildActivity(type, Intent(app, type)).also { controllers += it }.setup().get()

    private fun FragmentActivity.feed(): RecyclerView {
        waitUntil { findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        return findViewById(R.id.recyclerView)!!
    }

    /**
     * Reading the adapter's data means rows that are not laid out are still found.
     */
    private val RecyclerView.rows get() = (adapter as CommonStyleAdapter).data

    private fun RecyclerView.rowOf(viewType: String, jumpId: String? = null, title: String? = null): View {
        // First row of viewType matching every filter given; a null filter matches any row.
        val position = rows.indexOfFirst { it.itemViewType == viewType && (jumpId == null || it.singleModel?.jumpId == jumpId) && (title == null || it.singleModel?.title == title) }
        assertTrue("no $viewType row", position >= 0)
        scrollToPosition(position)
        // Waits until the scrolled-to row's view is shown, not merely bound.
        waitUntil { findViewHolderForAdapterPosition(position)?.itemView?.isShown == true }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Blocks on the first value of the data flow for one key, which must hold exactly one item
     * with non-null interaction data; keys look like "2069_29".
     */
    private fun statistics(key: String) = runBlocking { Api.getContentStatistics(listOf(key)).generateDataFlow().first().single().contentInteractVO!! }

    private fun FragmentActivity.showColumn(type: String, jumpId: String): RecyclerView {
        // A plain FragmentActivity gets an AppCompat theme before the fragment's views are
        // inflated.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // commitNow attaches the column fragment synchronously into the content frame, so feed()
        // can look for its list right away.
        supportFragmentManager.beginTransaction().add(android.R.id.content, generateTypeFragment(type, jumpId, null, null)).commitNow()
        return feed()
    }

    @Test
    fun everyComponentFamilyShowsItsServedRows() {
        val feed = launch(MainActivity::class.java).feed()
        val expected = listOf(
            "component_king_kong_site_horizontal" to "政务服务",
            "component_king_kong_site_vertical" to "天气",
            "component_government_voice" to "张明",
            "component_group" to "城市发布",
            "component_video_2" to "视频：江畔晨跑的人们",
            "component_list_item_9" to "视频：跨江大桥合龙瞬间",
            "component_list_item_12" to "视频：一碗面里的城市味道",
            "component_list_item_13" to "视频：湿地公园迎来越冬候鸟",
            "component_social_label" to "#城市随手拍",
            "component_social_contact" to "早高峰人民路口车流量大，大家注意错峰出行",
            "component_list_item_14" to "春熙路附近井盖松动，行人经过有安全隐患。",
            "component_apply_tab" to app.getString(R.string.str_apply_state_processed)
        )
        for ((type, text) in expected) {
            // The row's texts are joined with "|" so that a failed assertion shows everything the
            // row did display.
            val shown = feed.rowOf(type).shownTexts().joinToString("|")
            assertTrue("$type shows $shown", shown.contains(text))
        }
        assertTrue(feed.rowOf("component_list_item_10", "2064").shownTexts().joinToString().contains("今晨主城区迎来今冬首场降雪"))
        // These rows only need to exist and be shown; rowOf fails otherwise.
        feed.rowOf("component_marquee")
        feed.rowOf("component_apply_marquee")
        feed.rowOf("component_apply_chart")
        assertTrue(feed.rowOf("component_consult_governance").shownTexts().joinToString().contains("小区路灯不亮"))
        // 2070's and 2077's one picture come with a blank orientation
        assertTrue(feed.rowOf("component_social_contact", "2070").shownTexts().contains("新开的社区食堂味道不错，价格实惠！"))
        // Found by title because another row has the same view type.
        assertTrue(feed.rowOf("component_consult_governance", title = "学校门口交通拥堵").isShown)
        assertTrue((feed.parent.parent.parent as View).findViewById<View>(R.id.root_layer)!!.isShown)
    }

    @Test
    fun aHeadlineRowRecycledFromAGroupHeadlineDropsTheGroupTap() {
        val feed = launch(MainActivity::class.java).feed()
        // Row 2064's head picture starts the personal page when tapped.
        val head = feed.rowOf("component_list_item_10", "2064").findViewById<View>(R.id.iv_head)!!
        head.performClick()
        assertEquals(MediaPersonalMainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)

        val holder = feed.findContainingViewHolder(head)!!
        // Rebinds the same holder to row 2065's position, after which the same head view is
        // expected to start nothing.
        feed.adapter!!.bindViewHolder(holder, feed.rows.indexOfFirst { it.singleModel?.jumpId == "2065" })
        Thread.sleep(600)
        head.performClick()
        // The first intent was already taken by nextStartedActivity, so null means the rebound
        // head started no activity.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun gridAndStaggeredColumnsLayOutTheirVideos() {
        // Under type 2, column 1202 lays its videos out in a two-span grid and column 1203 in a
        // staggered grid.
        val grid = launch(FragmentActivity::class.java).showColumn("2", "1202")
        waitUntil { grid.layoutManager is GridLayoutManager }
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        assertTrue(grid.rowOf("component_video_1", "2087").shownTexts().contains("视频：熊猫基地的早晨"))

        val staggered = launch(FragmentActivity::class.java).showColumn("2", "1203")
        waitUntil { staggered.layoutManager is StaggeredGridLayoutManager }
        assertTrue(staggered.rowOf("component_video_3", "2093").shownTexts().contains("视频：街头篮球赛"))
    }

    @Test
    fun aLikeAndACollectChangeTheRowAndTheServerAndNothingChangesSignedOut() {
        val feed = launch(MainActivity::class.java).feed()
        val post = feed.rowOf("component_social_contact", "2069")
        // Likes on the server before any tap; the signed-out tap must leave both this count and
        // the row's text unchanged.
        val likes = statistics("2069_29").likeCount!!.toInt()
        post.findViewById<View>(R.id.ll_like)!!.performClick()
        waitUntil { navigations.isNotEmpty() }
        // single demands exactly one navigation, and that it is the login route.
        assertEquals("/center/login", navigations.single().simpleUrl)
        assertEquals(likes, statistics("2069_29").likeCount!!.toInt())
        assertEquals("$likes", post.findViewById<TextView>(R.id.tv_like_num)!!.text.toString())
        Thread.sleep(600)

        // With a token stored, the same row's like reaches the server, which then counts one more
        // (for example 12 becomes 13), and the row's text follows.
        MMKVTenantOwner.user_info = UserInfo(token = "token-1001")
        post.findViewById<View>(R.id.ll_like)!!.performClick()
        waitUntil { statistics("2069_29").likeCount!!.toInt() == likes + 1 }
        waitUntil { post.findViewById<TextView>(R.id.tv_like_num)!!.text.toString() == "${likes + 1}" }

        val video = feed.rowOf("component_list_item_9", "2063")
        video.findViewById<View>(R.id.ll_collect)!!.performClick()
        // The collect is confirmed on the server before the row's label is expected to switch to
        // the collected text.
        waitUntil { statistics("2063_1").isCollect == true }
        waitUntil { video.findViewById<TextView>(R.id.tv_collect)!!.text == app.getString(R.string.txt_already_colleted) }
    }

    @Test
    fun theApplyTabsReloadTheAppealsByState() {
        val feed = launch(MainActivity::class.java).feed()
        val before = MediaServer.get().hits("GET /api/apply/page")
        val tabs = feed.rowOf("component_apply_tab").findViewById<CommonTabLayout>(R.id.apply_tab_layout)!!
        // Selecting the second tab reloads appeals from the apply page endpoint. Afterwards no
        // governance row has showStatus 2, yet at least one governance row remains.
        tabs.getChildAt(1).performClick()
        waitUntil { MediaServer.get().hits("GET /api/apply/page") > before }
        waitUntil { feed.rows.filter { it.itemViewType == "component_consult_governance" }.none { it.singleModel?.showStatus == 2 } }
        assertTrue(feed.rows.any { it.itemViewType == "component_consult_governance" })
    }

    @Test
    fun autoplayStartsTheVideoRowInView() {
        val feed = launch(MainActivity::class.java).feed()
        val row = feed.rowOf("component_video_2", "2061")
        // Scrolls by the row's top offset so the row sits at the top of the list; its player is
        // then expected to start playing without a tap.
        feed.smoothScrollBy(0, row.top)
        val player = row.findViewById<StandardGSYVideoPlayer>(R.id.video_player)!!
        waitUntil { player.currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING }
    }
}
