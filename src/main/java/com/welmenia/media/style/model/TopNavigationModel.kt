package com.welmenia.media.style.model

/**
 * The column's custom entry in the top bar: the publish menu and its icon for dark and light bars.
 */
data class TopNavigationModel(
    val publishMenuList: List<PublishMenu>? = null,
    val blackIconUrl: String? = null,
    val whiteIconUrl: String? = null
) {
    /**
     * type is 0 when it is not set.
     */
    data class PublishMenu(
        val type: Int = 0
    )
}
