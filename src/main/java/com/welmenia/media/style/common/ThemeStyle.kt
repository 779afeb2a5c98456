/*
 * Enumerates two theme styles, DARK then LIGHT, in that ordinal order.
 */
package com.welmenia.media.style.common

enum class ThemeStyle {
    DARK, LIGHT
}
