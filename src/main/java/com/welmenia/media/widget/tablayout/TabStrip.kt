/*
 * Turns a list of titles into a horizontal row of TextView tabs and restyles them whenever the
 * selected index or a colour changes. setTitles rebuilds the children and wires each tab's click
 * to select. select either reports a reselect or sets currentTab, whose setter restyles the tabs
 * before the listener hears onTabSelect. Every state change ends in refresh, which applies the
 * selected and unselected looks.
 */
package com.welmenia.media.widget.tablayout

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.welmenia.media.widget.tablayout.listener.OnTabSelectListener

/**
 * A row of text tabs: the selected one in the select colour, bold and underlined by the indicator
 * colour. The base of the two tab layouts.
 */
open class TabStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var indicatorColor = Color.RED
    private var selectColor = Color.BLACK
    private val unselectColor = Color.parseColor("#8A8A8A")
    private var listener: OnTabSelectListener? = null

    /**
     * Any value is accepted. An index outside 0 until childCount leaves every tab unselected.
     */
    var currentTab: Int = 0
        set(value) {
            field = value
            refresh()
        }

    init {
        orientation = HORIZONTAL
    }

    fun setIndicatorColor(color: Int) {
        indicatorColor = color
        refresh()
    }

    fun setTextSelectColor(color: Int) {
        selectColor = color
        refresh()
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener) {
        this.listener = listener
    }

    protected fun setTitles(titles: List<String>) {
        removeAllViews()
        titles.forEachIndexed { i, title ->
            val pad = (12 * resources.displayMetrics.density).toInt()
            addView(TextView(context).apply {
                text = title
                textSize = 15f
                gravity = Gravity.CENTER
                setPadding(pad, pad / 2, pad, pad / 2)
                setOnClickListener { select(i) }
            })
        }
        // A still-valid index survives a new title list. An index past the end falls back to 0
        // through the setter, which also refreshes: for example 4 when the list shrinks to three
        // titles.
        if (currentTab >= titles.size) currentTab = 0 else refresh()
    }

    protected open fun select(position: Int) {
        if (position == currentTab) {
            listener?.onTabReselect(position)
        } else {
            currentTab = position
            listener?.onTabSelect(position)
        }
    }

    private fun refresh() {
        for (i in 0 until childCount) {
            // Children that are not TextViews are skipped, so any other view added to the row
            // keeps its own look.
            val tab = getChildAt(i) as? TextView ?: continue
            val selected = i == currentTab
            tab.setTextColor(if (selected) selectColor else unselectColor)
            tab.setTypeface(null, if (selected) Typeface.BOLD else Typeface.NORMAL)
            tab.paint.isUnderlineText = selected
            tab.paint.color = if (selected) selectColor else unselectColor
            tab.invalidate()
        }
    }
}
