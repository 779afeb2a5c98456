package com.welmenia.media.news.ui

import androidx.annotation.LayoutRes
import com.welmenia.media.news.R

/**
 * The title-bar layout of a column's top style: "1" the logo with the position icon, the search
 * box and the mine icon; "2" the logo alone and the search box. Both end with the weather block and
 * the custom entry, which the column's custom style shows or hides. Any other style is "1".
 */
@LayoutRes
fun String?.topStyleToLayout(): Int = when (this) {
    "2" -> R.layout.news_title_bar_style_2
    else -> R.layout.news_title_bar_style_1
}
