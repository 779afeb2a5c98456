package com.welmenia.media.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Text tabs bound to a ViewPager: a tap turns the pager, a page turn selects the tab.
 */
class SlidingTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabStrip(context, attrs) {

    private var viewPager: ViewPager? = null

    fun setViewPager(viewPager: ViewPager, titles: Array<String>) {
        this.viewPager = viewPager
        setTitles(titles.toList())
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentTab = position
            }
        })
    }

    override fun select(position: Int) {
        super.select(position)
        viewPager?.currentItem = position
    }
}
