package com.welmenia.media.utils

import android.graphics.Color
import android.widget.ImageView
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.widget.NestedScrollView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.welmenia.media.extensions.applyAlpha

/**
 * A page with a header image under a transparent toolbar: pulling down stretches the image, and
 * scrolling fades the toolbar in with [toolbarColor] and the title.
 */
class RefreshLayoutMediator(
    private val refreshLayout: SmartRefreshLayout,
    private val scrollView: View,
    private val header: ImageView,
    private val toolbar: View,
    private val titleRoot: View,
    @ColorInt private val toolbarColor: Int = Color.WHITE
) {

    /**
     * [onTop] gets true while the toolbar is transparent over the image and false once it shows,
     * each time that changes.
     */
    fun stretching(onTop: (Boolean) -> Unit) {
        // Pure scroll mode only lets the layout over-scroll, which drives the stretch; it never
        // refreshes.
        refreshLayout.setEnablePureScrollMode(true)
        refreshLayout.stretchOnPull(header)
        // Starts as null so the first scroll event always reports.
        var top: Boolean? = null
        (scrollView as NestedScrollView).setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            val range = maxOf(1, header.height - toolbar.height)
            // E.g. header 600, toolbar 100, scrollY 250: 250 / 500 gives 0.5, so the title and bar
            // are half shown.
            val fraction = (scrollY.toFloat() / range).coerceIn(0f, 1f)
            titleRoot.alpha = fraction
            toolbar.setBackgroundColor(toolbarColor.applyAlpha(fraction))
            // Counts as on top until the full range is scrolled.
            val nowTop = fraction < 1f
            if (nowTop != top) {
                top = nowTop
                onTop(nowTop)
            }
        }
    }
}

/** Pulling this layout down stretches [image] from its top. */
internal fun SmartRefreshLayout.stretchOnPull(image: ImageView) = setOnMultiListener(object : SimpleMultiListener() {
    override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
        // E.g. a 400 px image pulled 100 px gives 1.25. The height is at least 1 to avoid dividing
        // by zero.
        val scale = 1f + offset.toFloat() / maxOf(1, image.height)
        // A pivot of 0 pins the top edge, so the image grows downward.
        image.pivotY = 0f
        image.scaleX = scale
        image.scaleY = scale
    }
})
