package com.welmenia.media.imageview

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image with rounded corners, cropped to fill its bounds.
 */
open class RoundCornerImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /** Height over width, or 0 to keep the layout's height. */
    private var ratio = 0f

    init {
        scaleType = ScaleType.CENTER_CROP
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // Corners of 4 dp, in pixels at this screen's density.
                outline.setRoundRect(0, 0, view.width, view.height, 4 * resources.displayMetrics.density)
            }
        }
        clipToOutline = true
    }

    /** Fixes the height to the width: 2 for a 3:4 (portrait) image, 3 for a 4:3 one. */
    fun setRatioType(type: Int) {
        ratio = when (type) {
            // Height is width times ratio: a 300 px width gives 400 px for type 2 and 225 px for
            // type 3.
            2 -> 4f / 3f
            3 -> 3f / 4f
            else -> 0f
        }
        // The measured size depends on the ratio, so measure again.
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the height after the normal pass, so heightMeasureSpec is overridden while a
        // ratio is set.
        if (ratio > 0f) setMeasuredDimension(measuredWidth, (measuredWidth * ratio).toInt())
    }
}
