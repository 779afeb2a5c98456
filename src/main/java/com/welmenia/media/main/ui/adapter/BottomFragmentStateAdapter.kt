package com.welmenia.media.main.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.therouter.TheRouter
import com.welmenia.media.center.ui.fragment.CenterFragment
import com.welmenia.media.news.ui.main.MainFragment
import com.welmenia.media.style.model.BottomTabModel

/**
 * One page per bottom tab. A column's jumpContentType picks its page: "1" news (the news
 * tab's page), "2" the personal centre, "3" short videos, "4" appeals and tip-offs, "5" services;
 * any page whose screen is not in this build shows an empty page.
 */
class BottomFragmentStateAdapter(
    activity: FragmentActivity,
    private val columns: List<BottomTabModel>
) : FragmentStateAdapter(activity) {

    /**
     * Keyed by position, so getFragments lists pages in tab order; it holds only the pages created
     * so far.
     */
    private val fragments = sortedMapOf<Int, Fragment>()

    private var pager: ViewPager2? = null

    override fun getItemCount(): Int = columns.size

    override fun createFragment(position: Int): Fragment {
        val column = columns[position]
        val route = ROUTES[column.jumpContentType]
        // News and the centre are built directly; other types go through a route, and a route
        // absent from this build gives an empty Fragment.
        val fragment = if (column.jumpContentType == "1") MainFragment().apply { tabModel = column }
        else if (column.jumpContentType == "2") CenterFragment()
        else route?.let { runCatching { TheRouter.build(it).createFragment<Fragment>() }.getOrNull() }
            ?: Fragment()
        // A page that is created again replaces the old entry for its position.
        fragments[position] = fragment
        return fragment
    }

    fun getFragments(): List<Fragment> = fragments.values.toList()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The RecyclerView's parent is the ViewPager2 that owns this adapter.
        pager = recyclerView.parent as? ViewPager2
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        pager = null
    }

    /**
     * Shows the page of the first column of the content type, where there is one.
     */
    fun toTypeFindIndex(type: String) {
        val index = columns.indexOfFirst { it.jumpContentType == type }
        // Jumps without animation; nothing happens while the adapter is not attached.
        if (index >= 0) pager?.setCurrentItem(index, false)
    }

    companion object {
        private val ROUTES = mapOf(
            "3" to "/video/tiktokFragment",
            "4" to "/platform/main",
            "5" to "/server/main"
        )
    }
}
