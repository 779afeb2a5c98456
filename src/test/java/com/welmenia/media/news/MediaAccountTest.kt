/*
 * Runs Robolectric tests that open a media account page from the home feed and from an article,
 * then check its title, tabs and per-tab records, and that following and unfollowing changes the
 * fan count the server reports. Every screen is built through launch, which records its controller
 * so finish can tear it down. Screens started by a tap are not run directly: openedAccount takes
 * the intent that the shadow application recorded and launches it by hand. The local MediaServer
 * is started before each test, and the signed-in user one test sets is cleared after each.
 */
package com.welmenia.media.news

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.model.UserInfo
import com.welmenia.media.news.ui.activity.MediaPersonalMainActivity
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.ui.adapter.MediaListAdapter
import com.welmenia.media.news.ui.fragment.MediaPersonalListFragment
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.shownTexts
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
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
class MediaAccountTest {

    /**
     * Used as the context for every setClass call and as the shadow application whose
     * started-activity queue the tests read.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Holds each controller launch created, in launch order, so finish can end every activity a
     * test opened.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        // Must run before any launch, because the screens request their data while they are being
        // set up.
        MediaServer.get().start()
    }

    @After
    fun finish() {
        // Takes each recorded activity through pause, stop and destroy, so no screen stays alive
        // into the next test.
        controllers.forEach { it.pause().stop().destroy() }
        // Clears the user the follow test signs in, so every test begins signed out.
        MMKVTenantOwner.user_info = null
    }

    /**
     * Points the given intent at type (the caller's intent object is changed, not copied) and
     * records the controller. setup() then runs the activity through create, start and resume
     * before it is returned.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).also { controllers += it }.setup().get()

    /**
     * Waits until the adapter holds the position, then scrolls to it so a view holder gets laid
     * out, and waits again for that holder before returning its item view.
     */
    private fun RecyclerView.itemAt(position: Int): View {
        waitUntil { (adapter?.itemCount ?: 0) > position }
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The account page that the tap opened, started from the intent it sent, once it shows. */
    private fun openedAccount(): MediaPersonalMainActivity {
        // Reading nextStartedActivity removes the intent from the shadow's queue, so each call
        // returns the next screen that was started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MediaPersonalMainActivity::class.java.name, intent.component?.className)
        // A non-empty fan count is taken as the sign that the account data has arrived and been
        // bound.
        return launch(MediaPersonalMainActivity::class.java, intent).also { page ->
            waitUntil { page.findViewById<TextView>(R.id.tv_fans_num)!!.text.isNotEmpty() }
        }
    }

    /** Each tab's records by id, once every tab has them. */
    private fun MediaPersonalMainActivity.records(): Map<String?, List<String>> {
        // A lambda rather than a value, so every check re-reads the fragments the pager has added
        // by then.
        val lists = { supportFragmentManager.fragments.filterIsInstance<MediaPersonalListFragment>() }
        // In Kotlin the elvis binds tighter than the comparison, so a list with no view or no
        // adapter counts as 0 rows and keeps the wait going.
        waitUntil { lists().isNotEmpty() && lists().all { (it.view as RecyclerView?)?.adapter?.itemCount ?: 0 > 0 } }
        // associate keeps the last entry for a duplicate key, and a fragment with no "nodeId"
        // argument is stored under null.
        return lists().associate { list ->
            list.arguments?.getString("nodeId") to ((list.view as RecyclerView).adapter as MediaListAdapter).data.map { it.id }
        }
    }

    @Test
    fun aFeedMediaGroupOpensTheAccountWithATabOfRecordsPerNode() {
        val main = launch(MainActivity::class.java)
        waitUntil { main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        val feed = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        // indexOfFirst returns -1 when the feed has no "component_group" row.
        val group = feed.itemAt((feed.adapter as CommonStyleAdapter).data.indexOfFirst { it.itemViewType == "component_group" })
        // The first entry of the group's inner horizontal list is the one tapped; the tap only
        // records an intent, which openedAccount then launches.
        group.findViewById<RecyclerView>(R.id.recycle_view)!!.itemAt(0).performClick()

        val page = openedAccount()
        assertEquals("城市发布", page.findViewById<TextView>(R.id.title_view)!!.text.toString())
        assertEquals(listOf("全部", "视频"), page.findViewById<View>(R.id.tabLayout)!!.shownTexts())
        val records = page.records()
        assertEquals(listOf("2064", "2004", "2010", "2028", "2016", "2022", "2034"), records["n3011"])
        assertEquals(listOf("2028", "2040", "2061"), records["n3012"])
        // Uses a wait rather than an assert because the pager's visible list fills in
        // asynchronously.
        waitUntil { page.findViewById<View>(R.id.view_pager)!!.shownTexts().contains("全市经济运行稳中向好 前三季度主要指标回升") }
    }

    @Test
    fun followOnTheAccountOpenedFromAnArticleChangesTheServersFans() {
        MMKVTenantOwner.user_info = UserInfo(token = "token-1001")
        startDetails("2", "1", "2001")
        val article = launch(NewsDetailActivity::class.java, shadowOf(app).nextStartedActivity)
        waitUntil { article.findViewById<TextView>(R.id.media_name)!!.text.isNotEmpty() }
        article.findViewById<View>(R.id.media_name)!!.performClick()
        val page = openedAccount()
        assertEquals("交通资讯", page.findViewById<TextView>(R.id.title_view)!!.text.toString())
        // toInt throws if the shown count is not a plain integer. For example, "120" here makes
        // the next check expect "121".
        val fans = page.findViewById<TextView>(R.id.tv_fans_num)!!.text.toString().toInt()

        // The hit count is read before the tap, so the wait below only passes on a new request and
        // not on earlier ones.
        val follows = MediaServer.get().hits("POST /api/user/relation/save")
        page.findViewById<View>(R.id.tv_follow)!!.performClick()
        waitUntil { MediaServer.get().hits("POST /api/user/relation/save") > follows }
        // Opens the same account again through startDetails so the fresh page shows the count the
        // server now holds.
        startDetails("2", "24", "g302")
        val again = openedAccount()
        assertEquals("${fans + 1}", again.findViewById<TextView>(R.id.tv_fans_num)!!.text.toString())

        Thread.sleep(600)
        again.findViewById<View>(R.id.tv_follow)!!.performClick()
        // The wait only needs one remove request, because this test sends no other.
        waitUntil { MediaServer.get().hits("POST /api/user/relation/remove") > 0 }
        startDetails("2", "24", "g302")
        assertEquals("$fans", openedAccount().findViewById<TextView>(R.id.tv_fans_num)!!.text.toString())
    }
}
