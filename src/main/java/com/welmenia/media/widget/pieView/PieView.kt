/*
 * Draws the slices as arcs of one stroked ring, starting at the top and going clockwise. Each
 * sweep is the slice's share of the sum of all percentages. setData copies the list and redraws,
 * and nothing is drawn while the sum is zero or less.
 */
package com.welmenia.media.widget.pieView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A ring chart of its slices; a slice without a colour takes the next default colour (the apply
 * chart's complete, checking, waiting, reject colours in that order).
 */
class PieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val slices = ArrayList<PieModel>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val oval = RectF()

    fun setData(data: ArrayList<PieModel>) {
        slices.clear()
        slices.addAll(data)
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for 120 dp square unless the parent's spec decides otherwise.
        val size = (120 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val total = slices.sumOf { it.percentage.toDouble() }.toFloat()
        if (total <= 0f) return
        // The ring is a sixth of the smaller side thick. The oval is inset by half a stroke on
        // each side so the stroke stays inside the view: 120 px gives a 20 px stroke on a 100 px
        // circle.
        val stroke = minOf(width, height) / 6f
        paint.strokeWidth = stroke
        val d = minOf(width, height) - stroke
        oval.set((width - d) / 2f, (height - d) / 2f, (width + d) / 2f, (height + d) / 2f)
        var start = -90f
        slices.forEachIndexed { i, slice ->
            val sweep = slice.percentage / total * 360f
            // The default colour is picked by slice index, so a fifth slice gets the first default
            // again.
            paint.color = if (slice.color != Color.TRANSPARENT) slice.color else DEFAULT_COLORS[i % DEFAULT_COLORS.size]
            canvas.drawArc(oval, start, sweep, false, paint)
            start += sweep
        }
    }

    companion object {
        private val DEFAULT_COLORS = intArrayOf(
            Color.parseColor("#F8B82E"), Color.parseColor("#52AEF8"),
            Color.parseColor("#49C995"), Color.parseColor("#5980F5")
        )
    }
}
