package com.welmenia.media.calendar

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

/**
 * The calendar view; the app's font reaches it through setTypeface.
 */
class CalendarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var typeface: Typeface? = null

    /**
     * Keeps the font and invalidates, so every change, null included, triggers a redraw of the
     * view.
     */
    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
        invalidate()
    }
}
