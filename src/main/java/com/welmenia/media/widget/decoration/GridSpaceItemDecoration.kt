/*
 * Sets cell offsets for a two-column grid and skips positions before startFrom. setStartFrom moves
 * the index where the grid begins.
 */
package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing between the cells of a two-column grid, from the row at startFrom on.
 */
class GridSpaceItemDecoration(
    private val rowSpacing: Int,
    private val columnSpacing: Int,
    private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {
    private var startFrom = 0

    fun setStartFrom(position: Int) {
        startFrom = position
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < startFrom) return
        // Columns count from startFrom, so with startFrom 1, position 1 is on the left and 2 on
        // the right. The left cell takes the edge gap on its left and half the column gap on its
        // right.
        val column = (position - startFrom) % 2
        val edge = if (includeEdge) columnSpacing else 0
        outRect.left = if (column == 0) edge else columnSpacing / 2
        outRect.right = if (column == 0) columnSpacing / 2 else edge
        outRect.bottom = rowSpacing
    }
}
