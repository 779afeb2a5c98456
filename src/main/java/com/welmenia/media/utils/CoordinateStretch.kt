package com.welmenia.media.utils

import android.view.View
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout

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
    /**
     * setOnMultiListener replaces any multi listener the refresh layout already had.
     */
    fun stretching() {
        refreshLayout.stretchOnPull(header)
    }
}
