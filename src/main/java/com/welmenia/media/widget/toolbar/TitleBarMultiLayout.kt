package com.welmenia.media.widget.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.welmenia.media.extensions.layoutInflater

/**
 * A title bar whose content is one of several layouts, chosen at run time with [setView].
 */
class TitleBarMultiLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var content: View? = null

    private val pending = mutableListOf<View.() -> Unit>()

    fun setView(@LayoutRes layoutId: Int) {
        // Earlier content is dropped, and blocks that already ran are not run on the new layout.
        removeAllViews()
        val view = context.layoutInflater(layoutId, this)
        addView(view)
        content = view
        // Queued blocks run once, in the order they were added, then are dropped.
        pending.forEach { view.it() }
        pending.clear()
    }

    /**
     * Runs the block on the inflated content: now if [setView] has run, else right after it does.
     */
    fun onLayoutInflater(block: View.() -> Unit) {
        // Queued while no content has been set.
        content?.block() ?: pending.add(block)
    }
}
