package com.welmenia.media.style.model

/**
 * A bottom tab (column). jumpContentType tells which page the tab holds; for a news tab, subType
 * tells the page's content type, and isTopSearch shows the title bar of topStyle.
 */
data class BottomTabModel(
    val jumpId: String? = null,
    val jumpContentType: String? = null,
    val title: String? = null,
    val isStartUp: Boolean = false,
    val subType: String? = null,
    val jumpUrl: String? = null,
    val isTopSearch: Boolean = false,
    val topStyle: String? = null,
    val customStyle: Int = 0,
    val customEntity: TopNavigationModel? = null
)
