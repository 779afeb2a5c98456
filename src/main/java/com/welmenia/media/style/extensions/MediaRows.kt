package com.welmenia.media.style.extensions

import android.view.View
import androidx.core.view.isVisible

/**
 * A count as shown: not a number gives [this] when [keepText], else "0"; with [tenThousands],
 * "1.2万" from ten thousand on.
 */
fun String.formatNumber(keepText: Boolean, tenThousands: Boolean): String {
    val count = toLongOrNull() ?: return if (keepText) this else "0"
    // With tenThousands, formatRead parses the text again in the same way, so count is used only
    // in the plain branch.
    return if (tenThousands) formatRead() else count.toString()
}

/** Whether a video length is worth showing: there is one and it is not zero. */
fun String?.isViewVideoTime(): Boolean = !isNullOrEmpty() && this != "0" && this != "00:00"

/** A video length in seconds as "mm:ss"; a length already written as a time stays as it is. */
fun String.formatVideoTime(): String {
    val seconds = toLongOrNull() ?: return this
    // "125" gives "02:05". Minutes are not capped, so 3725 gives "62:05".
    return "%02d:%02d".format(seconds / 60, seconds % 60)
}

/**
 * The hot-push mark of a row: shown for status "1"; [block] lays out the rest of the row beside it.
 */
fun View.viewHot(status: String?, viewCount: String?, showCount: Boolean, block: (() -> Unit)? = null) {
    // Any status other than "1", null included, hides the mark. block runs either way.
    isVisible = status == "1"
    block?.invoke()
}
