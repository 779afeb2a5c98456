package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A gap of [space] between the cells of a horizontal list, none after the last.
 */
class HorizontalItemDecoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION, e.g. a view being removed, gets no offset.
        if (position < 0) return
        // Without an adapter the count is 0, so no gap is added.
        outRect.right = if (position < (parent.adapter?.itemCount ?: 0) - 1) space else 0
    }
}
