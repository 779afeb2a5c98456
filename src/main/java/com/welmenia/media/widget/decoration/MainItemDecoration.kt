/*
 * Adds a bottom gap of spaceDp, converted to pixels on each call, to every row except the one at
 * the adapter's last position, so the list ends flush.
 */
package com.welmenia.media.widget.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.welmenia.media.extensions.dp2px

/**
 * A space of [spaceDp] under every row but the last.
 */
class MainItemDecoration(private val spaceDp: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val last = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        outRect.bottom = if (last) 0 else spaceDp.toFloat().dp2px().toInt()
    }
}
