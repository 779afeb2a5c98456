package com.welmenia.media.style.extensions

import android.widget.TextView
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toText
import com.welmenia.media.style.R

fun formatTime(time: String?): String = time.formatTime()

/**
 * A read count as shown: "1.2万" from ten thousand on.
 */
fun String?.formatRead(): String {
    val count = this?.toLongOrNull() ?: return ""
    // Text that is not a whole number gives an empty string. "9999" stays "9999", and "123456"
    // passes 12.3456 to the ten-thousand format.
    return if (count < 10_000) count.toString() else R.string.txt_read_ten_thousand.toText().format(count / 10_000.0)
}

/**
 * The reply entry's colour: dimmed where comments are closed.
 */
fun TextView.setCommentTextColor(canComment: Boolean) =
    setTextColor((if (canComment) R.color.app_main_text_color_60 else R.color.app_main_text_color_20).toColorInt())
