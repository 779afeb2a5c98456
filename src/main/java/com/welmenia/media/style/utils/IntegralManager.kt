package com.welmenia.media.style.utils

import android.content.Context

/**
 * The points a user earns by reading, liking and commenting. The points service is not in this
 * part of the program: nothing is recorded.
 */
object IntegralManager {
    /**
     * Each of these returns at once; no points are recorded for any content id.
     */
    fun addIntegralLike(context: Context, contentId: String?) {}

    fun addIntegralReadNews(context: Context, contentId: String?) {}

    fun addIntegralComment(context: Context, contentId: String?) {}
}
