/*
 * The logos returned for a tenant; any of them may be null.
 */
package com.welmenia.media.model

data class LogoModel(
    val topNavigateDarkLogo: String? = null,
    val topNavigateLightLogo: String? = null,
    val loginLogo: String? = null,
    val aboutUsLogo: String? = null
)
