package com.welmenia.media.navigation.listener

/**
 * Told only of selections made with listener true, such as taps.
 */
interface OnTabItemSelectedListener {
    /**
     * A tab other than the current one was selected.
     */
    fun onSelected(index: Int, old: Int)

    /**
     * The current tab was selected again.
     */
    fun onRepeat(index: Int)
}
