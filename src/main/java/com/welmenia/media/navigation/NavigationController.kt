package com.welmenia.media.navigation

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Selects one of the bar's items at a time, by a tap or a call, and keeps a pager on the same page.
 */
class NavigationController internal constructor(
    private val view: PageNavigationView,
    private val items: List<View>
) {
    /**
     * -1 until init selects item 0, so that first call always counts as a change.
     */
    private var selected = -1
    private var viewPager: ViewPager2? = null

    init {
        items.forEachIndexed { index, item -> item.setOnClickListener { setSelect(index, true) } }
        setSelect(0, false)
    }

    fun setupWithViewPager(viewPager: ViewPager2) {
        this.viewPager = viewPager
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Without this check, setSelect moving the pager would report the same page again
                // as a repeat.
                if (position != selected) setSelect(position, true)
            }
        })
        viewPager.setCurrentItem(selected, false)
    }

    /**
     * Selects the item at index; with listener, the bar's listener hears of it.
     */
    fun setSelect(index: Int, listener: Boolean) {
        // Out-of-range indexes are ignored, including any pager position beyond the items.
        if (index !in items.indices) return
        val old = selected
        if (index != old) {
            selected = index
            items.forEachIndexed { i, item -> item.isSelected = i == index }
            viewPager?.setCurrentItem(index, false)
        }
        if (!listener) return
        if (index == old) view.tabSelectedListener?.onRepeat(index)
        else view.tabSelectedListener?.onSelected(index, old)
    }
}
