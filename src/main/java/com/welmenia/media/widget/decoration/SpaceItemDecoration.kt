package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid of [spanCount] columns: [horizontal] between columns,
 * [vertical] between rows; [includeEdge] adds the gaps on the outer edges too.
 */
class SpaceItemDecoration(
    private val spanCount: Int,
    private val horizontal: Int,
    private val vertical: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        if (includeEdge) {
            // E.g. 3 columns, horizontal 30: left/right are 30/10, 20/20, 10/30. Every gap is 30
            // and each cell gives up 40, so widths stay equal.
            outRect.left = horizontal - column * horizontal / spanCount
            outRect.right = (column + 1) * horizontal / spanCount
            // Only the first row gets the top gap; every row gets the bottom one.
            if (position < spanCount) outRect.top = vertical
            outRect.bottom = vertical
        } else {
            // E.g. 3 columns, horizontal 30: 0/20, 10/10, 20/0. The inner gaps are 30 and the
            // outer edges stay flush.
            outRect.left = column * horizontal / spanCount
            outRect.right = horizontal - (column + 1) * horizontal / spanCount
            // Each row after the first gets the top gap.
            if (position >= spanCount) outRect.top = vertical
        }
    }
}
