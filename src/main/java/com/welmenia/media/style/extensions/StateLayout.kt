package com.welmenia.media.style.extensions

import com.welmenia.media.widget.statelayout.StateLayout

/**
 * Loads now, and again each time the user retries from the error state.
 */
fun StateLayout.firstAndRetry(block: () -> Unit) {
    // The action is set before showLoading, so it is in place when loading starts.
    onRefresh { block() }.showLoading()
}
