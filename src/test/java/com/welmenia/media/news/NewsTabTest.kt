/*
 * Runs Robolectric tests on the news feed of the main screen: its title bar and rows,
 * pull-to-refresh, paging until no more data, taps that open content, the more-list screen, a
 * column with second-level tabs, and the error state when the server is down. Screens come from
 * launch, which records controllers for finish. The feed's view model is taken from the
 * NewsListFragment inside the resumed tab, and feedAdapter exposes the rows as served.
 * captureNavigations is given the navigations list before each test. The server is started before
 * each test and started again after it, because one test stops it.
 */
package com.welmenia.media.news

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ViewFlipper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.therouter.router.Navigator
import com.welmenia.media.captureNavigations
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.news.ui.activity.MoreListActivity
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.news.ui.adapter.CommonStyleAdapter
import com.welmenia.media.news.ui.fragment.NewsListFragment
import com.welmenia.media.news.ui.generateTypeFragment
import com.welmenia.media.news.viewmodels.NewsListViewModel
import com.welmenia.media.pullToRefresh
import com.welmenia.media.shownTexts
import com.welmenia.media.waitUntil
import com.welmenia.media.widget.CustomRefreshLayout
import com.welmenia.media.widget.statelayout.StateLayout
import com.welmenia.media.widget.tablayout.SlidingTabLayout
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
class NewsTabTest {

    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Each controller launch builds is recorded here, so finish can end every activity the test
     * opened.
     */
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * Given to captureNavigations in start.
     */
    private val navigations = mutableListOf<Navigator>()

    @Before
    fun start() {
        MediaServer.get().start()
        captureNavigations(navigations)
    }

    @After
    fun finish() {
        controllers.forEach { it.pause().stop().destroy() }
        // Starts the server again after each test, so it is running after the test that stops it.
        MediaServer.get().start()
    }

    private fun <T : android.app.Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).also { controllers += it }.setup().get()

    /**
     * Waits until the main list has at least one row before handing it out, so callers can read
     * the adapter data directly.
     */
    private fun FragmentActivity.feed(): RecyclerView {
        waitUntil { findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0 > 0 }
        return findViewById(R.id.recyclerView)!!
    }

    /** What the refresh layout does when the user pulls the list down. */
    private fun FragmentActivity.pullToRefresh() = findViewById<CustomRefreshLayout>(R.id.refreshLayout)!!.pullToRefresh()

    /**
     * The cast throws if the list has any adapter other than CommonStyleAdapter.
     */
    private val RecyclerView.feedAdapter get() = adapter as CommonStyleAdapter

    private fun FragmentActivity.feedViewModel(): NewsListViewModel {
        // Finds the resumed top-level fragment that has children, which is the shown tab. It takes
        // the first NewsListFragment among those children; first throws NoSuchElementException if
        // there is none.
        val main = supportFragmentManager.fragments.first { it.isResumed && it.childFragmentManager.fragments.isNotEmpty() }
        val list = main.childFragmentManager.fragments.filterIsInstance<NewsListFragment>().first()
        // With the fragment as owner, the provider returns the NewsListViewModel held in that
        // fragment's ViewModelStore, and creates one only if none is stored.
        return ViewModelProvider(list)[NewsListViewModel::class.java]
    }

    /** The adapter position of the first row of the given content, laid out. */
    private fun RecyclerView.rowOf(viewType: String, jumpId: String? = null): View {
        // When jumpId is null only the view type is matched. Otherwise a row with no singleModel
        // never matches.
        val position = feedAdapter.data.indexOfFirst { it.itemViewType == viewType && (jumpId == null || it.singleModel?.jumpId == jumpId) }
        // Fails with the view type named instead of scrolling to -1 when no row matches.
        assertTrue("no $viewType row", position >= 0)
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun newsTabShowsTheTitleBarAndTheColumnsRows() {
        val activity = launch(MainActivity::class.java)
        val feed = activity.feed()
        assertTrue(activity.findViewById<View>(R.id.search)!!.isShown)
        // Waits until the search flipper holds exactly five child views.
        waitUntil { activity.findViewById<ViewFlipper>(R.id.search_viewFlipper)!!.childCount == 5 }
        val rows = feed.feedAdapter.data
        assertEquals("component_banner", rows.first().itemViewType)
        // Only the rows of component 5002 are kept, in feed order, so this checks the header, the
        // three item styles and the footer in sequence.
        assertEquals(listOf("component_header", "component_list_item_1", "component_list_item_2", "component_list_item_3", "component_footer"),
            rows.filter { it.nodeComponentId == "5002" }.map { it.itemViewType })
        assertEquals(listOf("2018", "2019", "2020", "2021", "2022"), rows.filter { it.nodeComponentId == "5005" }.map { it.singleModel?.jumpId })
        assertTrue(feed.rowOf("component_list_item_1", "2004").shownTexts().contains("全市经济运行稳中向好 前三季度主要指标回升"))
    }

    @Test
    fun pullToRefreshReloadsAndTheEndLoadsThePagesUntilNoMore() {
        val activity = launch(MainActivity::class.java)
        val feed = activity.feed()
        val viewModel = activity.feedViewModel()
        // The layout hit count and the current list value are both taken before the pull. The wait
        // then needs a new request and a newly posted list object, which is why the list is
        // compared with !== (identity).
        val loads = MediaServer.get().hits("GET /api/column/layout")
        val shown = viewModel.firstListLiveData.value
        activity.pullToRefresh()
        waitUntil { MediaServer.get().hits("GET /api/column/layout") > loads && viewModel.firstListLiveData.value !== shown }

        val first = feed.feedAdapter.data.size
        // Each loadMore appends one page. If the refreshed feed holds 20 rows, the first call must
        // reach 25 with more data left, and the second must reach 27 and mark no more data.
        viewModel.loadMore()
        waitUntil { feed.feedAdapter.data.size == first + 5 }
        assertEquals(false, viewModel.loadMoreWithNoMoreDataLiveData.value)
        viewModel.loadMore()
        waitUntil { feed.feedAdapter.data.size == first + 7 }
        assertEquals(true, viewModel.loadMoreWithNoMoreDataLiveData.value)
        assertEquals("2029", feed.feedAdapter.data.last().singleModel?.jumpId)
    }

    @Test
    fun aRowsTapOpensItsContentAndTheNewspaperOpensTheIssue() {
        val activity = launch(MainActivity::class.java)
        // A tap only records the intent that starts the screen, so its extras can be checked
        // without launching the detail screen.
        activity.feed().rowOf("component_list_item_2", "2005").performClick()
        val row = shadowOf(app).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, row.component?.className)
        assertEquals("2005", row.getStringExtra("jumpId"))
        assertEquals("1", row.getStringExtra("jumpContentType"))
        assertEquals("新建城市公园年底开放 市民家门口添绿地", row.getStringExtra("jumpTitle"))

        // The start from this tap is waited for instead of read at once, since it can arrive after
        // performClick returns.
        activity.findViewById<View>(R.id.custom_access_view)!!.performClick()
        waitUntil { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("np20261201", shadowOf(app).nextStartedActivity.getStringExtra("jumpId"))
    }

    @Test
    fun aFooterOpensTheMoreListOfItsComponent() {
        val activity = launch(MainActivity::class.java)
        // Takes the first footer in the feed. The intent it starts must name MoreListActivity and
        // carry columnId "1001", and it is then launched by hand.
        activity.feed().rowOf("component_footer").performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MoreListActivity::class.java.name, intent.component?.className)
        assertEquals("1001", intent.getStringExtra("columnId"))

        val more = launch(MoreListActivity::class.java, intent)
        val list = more.findViewById<RecyclerView>(R.id.recycleView)!!
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("2004", "2005", "2006", "2007", "2008"), (list.adapter as CommonStyleAdapter).data.map { it.singleModel?.jumpId })
        assertTrue(more.findViewById<View>(R.id.titleBar)!!.shownTexts().contains("要闻"))
    }

    @Test
    fun aColumnWithSecondLevelColumnsShowsThemAsTabs() {
        // A bare FragmentActivity hosts the column fragment on its own. The AppCompat theme is set
        // before the fragment is added, so the fragment's views inflate under it.
        val activity = launch(FragmentActivity::class.java)
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, generateTypeFragment("4", "1100", null, "新闻")).commitNow()
        waitUntil { activity.findViewById<SlidingTabLayout>(R.id.tabLayout)?.isShown == true }
        assertEquals(listOf("本地", "时政"), activity.findViewById<SlidingTabLayout>(R.id.tabLayout)!!.shownTexts())
        val feed = activity.feed()
        assertEquals("component_banner", feed.feedAdapter.data.first().itemViewType)
        // a one-column strip with its one entry
        waitUntil { feed.findViewHolderForAdapterPosition(1)?.itemView?.shownTexts()?.contains("政务服务") == true }
    }

    @Test
    fun theServerDownShowsTheErrorState() {
        val activity = launch(MainActivity::class.java)
        // The feed's parent must be the StateLayout that shows the retry state, or the cast
        // throws.
        val state = activity.feed().parent as StateLayout
        // The server is stopped after the first load, so the refresh that follows is the request
        // that fails.
        MediaServer.get().stop()
        activity.pullToRefresh()
        waitUntil { state.shownTexts().contains(app.getString(R.string.state_retry)) }
    }
}
