package com.welmenia.media.platform

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.therouter.router.Navigator
import com.therouter.router.defaultNavigationCallback
import com.therouter.router.interceptor.NavigationCallback
import com.welmenia.media.main.ui.activitys.MainActivity
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.ui.fragment.ApplyFragment
import com.welmenia.media.platform.ui.fragment.ReportFragment
import com.welmenia.media.platform.ui.fragment.SocialFragment
import com.welmenia.media.platform.ui.fragment.main.PlatFormHolderFragment
import com.welmenia.media.platform.viewmodels.ListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import androidx.lifecycle.ViewModelProvider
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
class PlatformTabTest {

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
        MediaServer.get().start()
    }

    private fun <T : android.app.Activity> launch(type: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).also { controllers += it }.setup().get()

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

    /** The launcher with its "爆料" tab (type "4") selected, once the holder shows its tabs. */
    private fun openPlatform(): PlatFormHolderFragment {
        val main = launch(MainActivity::class.java, Intent().putExtra("jumpId", "1003"))
        waitUntil { main.holder() != null }
        return main.holder()!!
    }

    private fun FragmentActivity.holder(): PlatFormHolderFragment? =
        supportFragmentManager.fragments.filterIsInstance<PlatFormHolderFragment>().firstOrNull { it.isResumed }

    @Suppress("UNCHECKED_CAST")
    private fun Fragment.rows(): BaseQuickAdapter<PlatformDetailModel, *> {
        waitUntil { view?.findViewById<RecyclerView>(R.id.recycleView)?.adapter?.itemCount ?: 0 > 0 }
        return view!!.findViewById<RecyclerView>(R.id.recycleView)!!.adapter as BaseQuickAdapter<PlatformDetailModel, *>
    }

    private inline fun <reified T : Fragment> PlatFormHolderFragment.show(index: Int): T {
        requireView().findViewById<ViewPager>(R.id.viewPager)!!.currentItem = index
        waitUntil { childFragmentManager.fragments.any { it is T && it.isResumed } }
        return childFragmentManager.fragments.first { it is T && it.isResumed } as T
    }

    private fun RecyclerView.rowView(position: Int): View {
        scrollToPosition(position)
        waitUntil { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The route and jumpId of the screen a click opened: TheRouter starts the class its route names, or reports the route lost. */
    private fun opened(): Pair<String, String?> {
        var started: Intent? = null
        waitUntil { started = shadowOf(app).nextStartedActivity; started != null || navigations.isNotEmpty() }
        return started?.let { it.component!!.className to it.getStringExtra("jumpId") }
            ?: (navigations.last().url!! to navigations.last().extras.getString("jumpId"))
    }

    @Test
    fun thePlatformTabShowsTheThreeListsAsTabsWithTheirServedRows() {
        val holder = openPlatform()
        val tabs = holder.requireView().findViewById<View>(R.id.tabLayout)!!.shownTexts()
        assertEquals(listOf("诉求", "爆料", "随手拍"), tabs)
        val apply = holder.show<ApplyFragment>(0)
        assertEquals(listOf("2076", "2077", "2078"), apply.rows().data.map { it.id })
        assertTrue(apply.requireView().findViewById<RecyclerView>(R.id.recycleView)!!.rowView(0).shownTexts().any { "小区路灯不亮" in it })
        val report = holder.show<ReportFragment>(1)
        assertEquals(listOf("2073", "2074", "2075"), report.rows().data.map { it.id })
        val social = holder.show<SocialFragment>(2)
        assertEquals(listOf("2069", "2070", "2071"), social.rows().data.map { it.id })
        assertTrue(social.requireView().findViewById<RecyclerView>(R.id.recycleView)!!.rowView(0).shownTexts().contains("市民王先生"))
    }

    @Test
    fun aReportRowShowsItsCommentPreviewAndOpensItsReportById() {
        val report = openPlatform().show<ReportFragment>(1)
        report.rows()
        val row = report.requireView().findViewById<RecyclerView>(R.id.recycleView)!!.rowView(0)
        assertTrue(row.shownTexts().contains("市民甲：确实很危险，希望尽快修好。"))
        row.performClick()
        assertEquals("com.welmenia.media.platform.ui.activity.ReportDetailActivity" to "2073", opened())
    }

    @Test
    fun aSocialRowOpensItsPost() {
        val social = openPlatform().show<SocialFragment>(2)
        social.rows()
        social.requireView().findViewById<RecyclerView>(R.id.recycleView)!!.rowView(1).performClick()
        assertEquals("com.welmenia.media.platform.ui.activity.SocialDetailActivity" to "2070", opened())
    }

    @Test
    fun aListLoadsItsNextPagesUntilTheEnd() {
        val apply = openPlatform().show<ApplyFragment>(0)
        val rows = apply.rows()
        val viewModel = ViewModelProvider(apply)[ListViewModel::class.java]
        assertEquals(true, viewModel.loadMoreEnableLiveData.value)
        viewModel.loadMore()
        waitUntil { rows.data.size == 6 }
        viewModel.loadMore()
        waitUntil { rows.data.size == 9 }
        viewModel.loadMore()
        waitUntil { rows.data.size == 10 }
        assertEquals(false, viewModel.loadMoreEnableLiveData.value)
        assertEquals((2076..2085).map { it.toString() }, rows.data.map { it.id })
    }
}
