package com.welmenia.media.style.model

/**
 * A bottom tab (column). jumpContentType tells which page the tab holds.
 */
data class BottomTabModel(
    val jumpId: String? = null,
    val jumpContentType: String? = null,
    val title: String? = null,
    val isStartUp: Boolean = false
)
