package com.welmenia.media.style.model

data class TopNavigationModel(
    val publishMenuList: List<Any>? = null,
    val blackIconUrl: String? = null,
    val whiteIconUrl: String? = null
)
