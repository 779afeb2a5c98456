package com.welmenia.media.utils

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.view.View

/**
 * Shows a view and everything in it in grey.
 */
object GrayManager {
    fun setLayerGrayType(view: View) {
        // Saturation 0 removes colour. The hardware layer applies the filter to the whole view and
        // its children.
        val paint = Paint().apply { colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) }) }
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
    }
}
