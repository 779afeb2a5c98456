package com.welmenia.media.widget.statelayout

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.welmenia.media.R

/**
 * Shows its content, or one of the loading, empty and error states over it. Showing the loading
 * state runs the refresh action; the error state's retry shows it again.
 */
class StateLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var refresh: (StateLayout.(tag: Any?) -> Unit)? = null

    private var loadingLayout = 0

    /**
     * Built once, on first use. A layout set with setLoadingLayout after that is not applied.
     */
    private val loadingView by lazy {
        state(if (loadingLayout != 0) LayoutInflater.from(context).inflate(loadingLayout, this, false) else ProgressBar(context))
    }

    private var emptyLayout = 0

    private var errorLayout = 0

    private var emptyState: View? = null

    private var errorState: View? = null

    /**
     * Built on first read and cached in emptyState. setEmptyLayout clears that cache so the view
     * is rebuilt from the new layout.
     */
    private val emptyView: View
        get() = emptyState ?: state(
            if (emptyLayout != 0) LayoutInflater.from(context).inflate(emptyLayout, this, false)
            else TextView(context).apply { setText(R.string.state_empty) }
        ).also { emptyState = it }

    private val errorView: View
        get() = errorState ?: state(if (errorLayout != 0) LayoutInflater.from(context).inflate(errorLayout, this, false) else
        LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(TextView(context).apply { setText(R.string.state_error) })
            addView(Button(context).apply {
                setText(R.string.state_retry)
                // Retry shows the loading state again, which runs the refresh action with a null
                // tag.
                setOnClickListener { showLoading() }
            })
        }).also { errorState = it }

    /** The empty state from a layout, in place of the plain text. */
    fun setEmptyLayout(@LayoutRes layoutId: Int) {
        emptyLayout = layoutId
        // Before the empty view exists only the id is kept, and the view is inflated from it on
        // first use.
        val old = emptyState ?: return
        removeView(old)
        emptyState = null
        // The rebuilt view takes the old one's visibility, so an empty state that was shown stays
        // shown.
        emptyView.visibility = old.visibility
    }

    /** The error state from a layout, in place of the text and retry button. */
    fun setErrorLayout(@LayoutRes layoutId: Int) {
        errorLayout = layoutId
        val old = errorState ?: return
        removeView(old)
        errorState = null
        errorView.visibility = old.visibility
    }

    /**
     * Takes effect only if the loading view has not been built yet.
     */
    fun setLoadingLayout(@LayoutRes layoutId: Int) {
        loadingLayout = layoutId
    }

    fun onRefresh(block: StateLayout.(tag: Any?) -> Unit): StateLayout {
        refresh = block
        return this
    }

    fun showLoading(tag: Any? = null) {
        show(loadingView)
        // The loading view is shown before the action runs, so an action that calls showContent,
        // showEmpty or showError at once is not overridden.
        refresh?.invoke(this, tag)
    }

    fun showContent() = show(null)

    fun showEmpty() = show(emptyView)

    fun showError() = show(errorView)

    private fun state(view: View): View {
        // Each state view is centred at its own size over the content.
        addView(view, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        return view
    }

    /**
     * Shows one state view, or the content when state is null.
     */
    private fun show(state: View?) {
        // Reading the three views builds any that do not exist yet, so after the first show all
        // three are children.
        val states = listOf(loadingView, emptyView, errorView)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // The chosen state is VISIBLE and the other states are GONE. Other children are the
            // content: INVISIBLE while a state shows, so they keep their size, and VISIBLE when
            // state is null.
            child.visibility = when {
                child in states -> if (child == state) VISIBLE else GONE
                else -> if (state == null) VISIBLE else INVISIBLE
            }
        }
    }
}
