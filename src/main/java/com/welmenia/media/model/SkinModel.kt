package com.welmenia.media.model

/**
 * A tenant's skin. Colours are "#RRGGBB" strings; isPageBackground is the top background mode
 * (1..4, see SkinTheme), fontColorPersonal and fontColorService are SkinTheme.DARK or LIGHT.
 */
data class SkinModel(
    val colorThemes: String? = null,
    val colorTop: String? = null,
    val isPageBackground: Int? = null,
    val fontColorPersonal: Int? = null,
    val fontColorService: Int? = null,
    val urlTopBackground: String? = null,
    val urlPersonalBackground: String? = null,
    val urlServiceBackground: String? = null
)
