/*
 * Pairs a phone number with an authCodeType; both default to null.
 */
package com.welmenia.media.style.model

data class AuthCodeModel(
    val phone: String? = null,
    val authCodeType: String? = null
)
