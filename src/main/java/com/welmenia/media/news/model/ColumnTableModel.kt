package com.welmenia.media.news.model

/**
 * A second-level column.
 */
data class ColumnTableModel(val jumpId: String?, val title: String, val jumpContentType: String?)
