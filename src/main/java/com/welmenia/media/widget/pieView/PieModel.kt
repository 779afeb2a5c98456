package com.welmenia.media.widget.pieView

import android.graphics.Color

/**
 * One slice: its share of the whole (0..1 or a percent; slices are drawn relative to their sum).
 */
data class PieModel(
    val percentage: Float,
    val color: Int = Color.TRANSPARENT
)
