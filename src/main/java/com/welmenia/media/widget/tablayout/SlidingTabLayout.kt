/*
 * Builds one TextView per title in a horizontal LinearLayout and keeps currentTab, the pager's
 * item and the highlight in step. A tab click moves the pager, the pager's page change sets
 * currentTab, and setting currentTab recolours the titles and redraws the indicator. The overloads
 * that take fragments first give the pager a FragmentStatePagerAdapter and then build the tabs.
 * The titles-only overload expects the adapter to be set already.
 */
package com.welmenia.media.widget.tablayout

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener

/**
 * Scrolling tabs over a ViewPager of fragments: the selected tab's title takes the select colour
 * and an indicator line.
 */
class SlidingTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    HorizontalScrollView(context, attrs) {

    private val tabs = LinearLayout(context)
    private val indicatorPaint = Paint()
    private var textSelectColor = 0xFF000000.toInt()
    private var viewPager: ViewPager? = null
    private var listener: OnTabSelectListener? = null

    var currentTab = 0
        set(value) {
            field = value
            // Moves the pager only when its item differs, so a change that came from the pager
            // does not set its item again.
            viewPager?.let { if (it.currentItem != value) it.currentItem = value }
            highlight()
        }

    init {
        isHorizontalScrollBarEnabled = false
        // ViewGroups skip onDraw by default, and without this the indicator would not be drawn.
        setWillNotDraw(false)
        addView(tabs, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
    }

    fun setIndicatorColor(color: Int) {
        indicatorPaint.color = color
        invalidate()
    }

    fun setTextSelectColor(color: Int) {
        textSelectColor = color
        highlight()
    }

    fun setViewPager(viewPager: ViewPager, titles: Array<String>, fragment: Fragment, fragments: List<Fragment>) =
        setViewPager(viewPager, titles, fragment.childFragmentManager, fragments)

    /** Tabs over a pager of the activity's fragments. */
    fun setViewPager(viewPager: ViewPager, titles: Array<String>, activity: FragmentActivity, fragments: List<Fragment>) =
        setViewPager(viewPager, titles, activity.supportFragmentManager, fragments)

    private fun setViewPager(viewPager: ViewPager, titles: Array<String>, manager: FragmentManager, fragments: List<Fragment>) {
        // Only the current fragment is resumed. Count, items and titles are read straight from the
        // given lists, so titles needs at least as many entries as fragments.
        viewPager.adapter = object : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            override fun getPageTitle(position: Int) = titles[position]
        }
        setViewPager(viewPager, titles)
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    /** Shows the current tab again. */
    fun notifyDataSetChanged() = highlight()

    /** Tabs for a pager that has its adapter already. */
    fun setViewPager(viewPager: ViewPager, titles: Array<String>) {
        this.viewPager = viewPager
        // Old tabs are dropped, so a second call rebuilds the strip from the new titles.
        tabs.removeAllViews()
        titles.forEachIndexed { index, title ->
            tabs.addView(TextView(context).apply {
                text = title
                textSize = 16f
                gravity = Gravity.CENTER
                val padding = 12f.dp2px().toInt()
                setPadding(padding, 0, padding, 0)
                setOnClickListener {
                    // A click on the current tab only reports a reselect. Otherwise the listener
                    // hears the new index before the pager moves.
                    if (currentTab == index) listener?.onTabReselect(index)
                    else viewPager.currentItem = index.also { listener?.onTabSelect(it) }
                }
            }, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentTab = position
            }
        })
        // Starts on the pager's current item, for example 2 when it already shows the third page.
        currentTab = viewPager.currentItem
    }

    /**
     * Unselected titles are grey, and the selected one takes textSelectColor.
     */
    private fun highlight() {
        for (i in 0 until tabs.childCount) {
            (tabs.getChildAt(i) as TextView).setTextColor(if (i == currentTab) textSelectColor else 0xFF666666.toInt())
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no tab at currentTab, for example before any titles are set, no indicator is drawn.
        // Otherwise the line is 2 dp high along the bottom and spans the tab's width.
        val tab = tabs.getChildAt(currentTab) ?: return
        val indicatorHeight = 2f.dp2px()
        canvas.drawRect(tab.left.toFloat(), height - indicatorHeight, tab.right.toFloat(), height.toFloat(), indicatorPaint)
    }
}
