package com.welmenia.media.utils.Consecutive

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * Scrolls a page of stacked parts (web page, lists) as one; its one child holds the parts.
 */
class ConsecutiveScrollerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NestedScrollView(context, attrs) {

    fun setOnVerticalScrollChangeListener(listener: OnScrollChangeListener) {
        // Drops the x values. The state passed on is always SCROLL_STATE_IDLE.
        setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
            listener.onScrollChange(v, scrollY, oldScrollY, SCROLL_STATE_IDLE)
        })
    }

    /** Measures the parts again after one of them changed its height. */
    fun checkLayoutChange() = requestLayout()

    fun smoothScrollToChild(child: View) {
        var top = 0
        var view: View? = child
        // Adds each ancestor's top up to this layout, which gives the child's offset within the
        // scrolled content.
        while (view != null && view !== this) {
            top += view.top
            view = view.parent as? View
        }
        smoothScrollTo(0, top)
    }

    interface OnScrollChangeListener {
        fun onScrollChange(v: View?, scrollY: Int, oldScrollY: Int, scrollState: Int)
    }

    companion object {
        const val SCROLL_STATE_IDLE = 0
    }
}
