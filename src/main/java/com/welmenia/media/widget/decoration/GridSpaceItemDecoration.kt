package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Gaps between the cells of a grid: [rowSpacing] between rows, [columnSpacing] between columns;
 * the column count is read from the grid's layout manager.
 */
class GridSpaceItemDecoration(
    private val rowSpacing: Int,
    private val columnSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        SpaceItemDecoration(spanCount, columnSpacing, rowSpacing, includeEdge)
            .getItemOffsets(outRect, view, parent, state)
    }
}
