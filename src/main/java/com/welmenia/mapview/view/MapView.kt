package com.welmenia.mapview.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View

/**
 * The map view; the app's font reaches it through setTypeface.
 */
class MapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private var typeface: Typeface? = null

    /**
     * Stores the font and invalidates, so the view redraws after every change, including a change
     * to null.
     */
    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
        invalidate()
    }
}
