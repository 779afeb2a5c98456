package com.welmenia.media.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.welmenia.media.navigation.listener.OnTabItemSelectedListener

/**
 * The bottom navigation bar: a row of equally wide tab items.
 */
class PageNavigationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    internal var tabSelectedListener: OnTabItemSelectedListener? = null

    fun setTabSelectedListener(listener: OnTabItemSelectedListener) {
        tabSelectedListener = listener
    }

    /**
     * Replaces the items with these, and gives the controller that selects among them.
     */
    fun build(items: List<View>): NavigationController {
        removeAllViews()
        // Width 0 with weight 1 splits the bar equally, e.g. four items take a quarter each.
        items.forEach { addView(it, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)) }
        // Each build makes a new controller, which selects item 0 without telling the listener.
        return NavigationController(this, items)
    }
}
