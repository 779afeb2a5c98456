package com.welmenia.media.extensions

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.DimenRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.ninegridview.NineGridView

/** Gives the view the width and height of [size]. */
fun View.layoutParamsCompat(size: Size) {
    // A view that has no layout params yet is left as it is.
    val lp = layoutParams ?: return
    lp.width = size.width
    lp.height = size.height
    // Assigned back so the view requests a new layout.
    layoutParams = lp
}

/** Clips the view to rounded corners of [radius] pixels. */
fun View.setRadius(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // Read when the outline is built, so the corners follow the view's current size.
            outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
    }
    // Without clipping, the outline shapes only the shadow.
    clipToOutline = true
}

/**
 * Relative padding: start is the left side in left-to-right layouts and the right side in
 * right-to-left ones.
 */
fun View.setPaddingStartCompat(start: Int) = setPaddingRelative(start, paddingTop, paddingEnd, paddingBottom)

fun View.setPaddingEndCompat(end: Int) = setPaddingRelative(paddingStart, paddingTop, end, paddingBottom)

/** The size a grid of one image shows it at. */
fun NineGridView.singleImageSizeCompat(size: Size) = setSingleImageSize(size.width, size.height)

/** The row's position in the adapter. */
fun position(holder: BaseViewHolder): Int = holder.bindingAdapterPosition

fun Context.getDimension(@DimenRes id: Int): Float = resources.getDimension(id)

fun TextView.setCompoundDrawableEnd(drawable: Drawable) {
    // A compound drawable is drawn at its bounds, so without them it has no size.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    setCompoundDrawablesRelative(null, null, drawable, null)
}

fun <T> List<T>.takeCompat(n: Int): List<T> = take(n)
