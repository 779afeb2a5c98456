/*
 * Callbacks for picking another tab or tapping the current one.
 */
package com.welmenia.media.widget.tablayout.listener

interface OnTabSelectListener {
    fun onTabSelect(position: Int)

    fun onTabReselect(position: Int)
}
