/*
 * View and UI-thread helpers: throttled clicks, inflation, posting to the main looper, finding the
 * activity behind a context, and status-bar sizing. The status-bar height comes from the
 * platform's status_bar_height dimension and feeds both the padding helper and the
 * status-plus-title-bar heights.
 */
package com.welmenia.media.extensions

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

private const val THROTTLE_TIME = 500L

/**
 * A click listener that ignores a second tap within [THROTTLE_TIME].
 */
fun View.throttleClick(action: (View) -> Unit) {
    // Each view's listener keeps its own timestamp, starting at 0, so the first tap always runs.
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        // With taps at 1000 and 1300 ms, the second is dropped (300 < 500); a tap at 1500 ms runs
        // and resets last.
        if (now - last >= THROTTLE_TIME) {
            last = now
            action(it)
        }
    }
}

fun throttleClick(vararg views: View, action: (View) -> Unit) {
    views.forEach { it.throttleClick(action) }
}

/**
 * attachToRoot is false, so root only supplies layout params and the caller adds the view.
 */
fun Context.layoutInflater(@LayoutRes layoutId: Int, root: ViewGroup? = null): View =
    LayoutInflater.from(this).inflate(layoutId, root, false)

/**
 * One handler on the main looper, so posted blocks run there whichever thread posts them.
 */
private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

fun runOnUIThread(block: () -> Unit) {
    mainHandler.post(block)
}

fun runOnUIThread(delay: Long, block: () -> Unit) {
    // delay is in milliseconds.
    mainHandler.postDelayed(block, delay)
}

fun dp2px(value: Float): Float = value.dp2px()

fun Context.getActivity(): FragmentActivity? {
    var context: Context? = this
    // Unwraps each ContextWrapper through baseContext until a FragmentActivity turns up; a plain
    // Activity is unwrapped past and the loop ends with null.
    while (context is ContextWrapper) {
        if (context is FragmentActivity) return context
        context = context.baseContext
    }
    return null
}

@JvmName("activityOf")
fun getActivity(context: Context?): FragmentActivity? = context?.getActivity()

/**
 * Pads the view by the status bar's height, so its content sits below the bar.
 */
fun View.setSystemPadding() {
    // Sets the top padding rather than adding to it, so a second call does not double it, and any
    // top padding from the layout is replaced.
    setPadding(paddingLeft, statusBarHeight(), paddingRight, paddingBottom)
}

fun statusBarHeight(): Int {
    val res = applicationContext().resources
    val id = res.getIdentifier("status_bar_height", "dimen", "android")
    // 0 when the platform defines no such dimension.
    return if (id > 0) res.getDimensionPixelSize(id) else 0
}

/**
 * The status bar plus a 44 dp title bar, in pixels: a 72 px bar on a density-3 screen gives 72 +
 * 132 = 204.
 */
fun Activity.getStatusTitleBarHeight(): Float = statusBarHeight() + 44f.dp2px()

fun Fragment.getStatusTitleBarHeight(): Int = requireActivity().getStatusTitleBarHeight().toInt()
