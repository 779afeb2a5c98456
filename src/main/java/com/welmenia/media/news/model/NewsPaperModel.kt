package com.welmenia.media.news.model

/**
 * The tenant's latest newspaper issue and where it opens.
 */
data class NewsPaperModel(
    val jumpType: String?,
    val jumpContentType: String?,
    val jumpId: String?,
    val jumpUrl: String?,
    val name: String?
)
