package com.welmenia.media.utils

import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener

/**
 * A page with a header image in a collapsing bar of [coordinator]: pulling the page down stretches
 * the image from its top.
 */
class CoordinateStretch(
    private val refreshLayout: SmartRefreshLayout,
    private val coordinator: CoordinatorLayout,
    private val header: ImageView,
    private val toolbar: View
) {
    fun stretching() {
        refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                val scale = 1f + offset.toFloat() / maxOf(1, this@CoordinateStretch.header.height)
                this@CoordinateStretch.header.pivotY = 0f
                this@CoordinateStretch.header.scaleX = scale
                this@CoordinateStretch.header.scaleY = scale
            }
        })
    }
}
