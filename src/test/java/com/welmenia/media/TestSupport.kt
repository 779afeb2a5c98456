package com.welmenia.media

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.therouter.router.Navigator
import com.therouter.router.defaultNavigationCallback
import com.therouter.router.interceptor.NavigationCallback
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper until [condition] holds; fails after ten seconds. */
fun waitUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // The condition is checked first, so the helper returns without idling when it already holds.
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        // idleFor advances the looper clock 50 ms per pass, so delayed posts come due. The sleep
        // gives other threads real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}

/** The texts of the text views shown under this view, in layout order. */
fun View.shownTexts(): List<String> = when {
    !isShown -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).shownTexts() }
    else -> emptyList()
}

/** Collects into [into] each TheRouter navigation that finds no screen (every route outside this part). */
fun captureNavigations(into: MutableList<Navigator>) = defaultNavigationCallback(object : NavigationCallback() {
    // Replaces the default navigation callback for the whole process. Lost navigations are
    // appended in order.
    override fun onLost(navigator: Navigator) {
        into += navigator
    }
})

/** What the refresh layout does when the user pulls it down. */
fun SmartRefreshLayout.pullToRefresh() = (listener("mRefreshListener") as OnRefreshListener).onRefresh(this)

/** What the refresh layout does when the user pulls it up at the end of the list. */
fun SmartRefreshLayout.pullToLoadMore() = (listener("mLoadMoreListener") as OnLoadMoreListener).onLoadMore(this)

/**
 * Reads the library's private fields by name. A renamed field makes getDeclaredField throw, and a
 * page with no listener set fails the cast.
 */
private fun SmartRefreshLayout.listener(name: String) =
    SmartRefreshLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
