/*
 * Collects corner radii, fill, pressed fill, stroke and a checked/unchecked drawable pair in a
 * Builder, and build() turns them into one drawable. The checked pair takes precedence over the
 * pressed colour, which takes precedence over a plain fill. Both fill cases go through shape(), so
 * the radii and the stroke apply to every state alike.
 */
package com.welmenia.media.background.drawable

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable

/**
 * Builds a view background: a rounded fill with an optional border, a fill that changes when
 * pressed, or a pair of drawables for the checked and unchecked states.
 */
class DrawableCreator {

    class Builder {
        private val radii = FloatArray(8)
        private var solidColor = 0
        private var pressedColor: Int? = null
        private var strokeWidth = 0f
        private var strokeColor = 0
        private var checked: Drawable? = null
        private var unChecked: Drawable? = null

        /** Radii in px, in the order bottom-left, bottom-right, top-left, top-right. */
        fun setCornersRadius(bottomLeft: Float, bottomRight: Float, topLeft: Float, topRight: Float) = apply {
            // GradientDrawable.cornerRadii takes four x/y pairs clockwise from top-left, so each
            // radius is written twice. For example, (1, 2, 3, 4) becomes [3,3,4,4,2,2,1,1].
            floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
                .copyInto(radii)
        }

        fun setSolidColor(color: Int) = apply { solidColor = color }

        fun setPressedSolidColor(pressed: Int, normal: Int) = apply {
            pressedColor = pressed
            solidColor = normal
        }

        fun setStrokeWidth(width: Float) = apply { strokeWidth = width }

        fun setStrokeColor(color: Int) = apply { strokeColor = color }

        fun setCheckedDrawable(drawable: Drawable?) = apply { checked = drawable }

        fun setUnCheckedDrawable(drawable: Drawable?) = apply { unChecked = drawable }

        fun build(): Drawable = when {
            checked != null || unChecked != null -> StateListDrawable().apply {
                // States are matched in the order they are added, so the state_checked entry must
                // come before the empty set, which matches every state.
                addState(intArrayOf(android.R.attr.state_checked), checked)
                addState(intArrayOf(), unChecked)
            }
            pressedColor != null -> StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_pressed), shape(pressedColor!!))
                addState(intArrayOf(), shape(solidColor))
            }
            else -> shape(solidColor)
        }

        private fun shape(color: Int) = GradientDrawable().apply {
            cornerRadii = radii
            setColor(color)
            // A width between 0 and 1 would truncate to 0, so it is raised to 1 px. A zero or
            // negative width draws no border at all.
            if (strokeWidth > 0) setStroke(strokeWidth.toInt().coerceAtLeast(1), strokeColor)
        }
    }
}
