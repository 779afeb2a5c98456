/*
 * Describes a tab by title; both icon resources default to 0.
 */
package com.welmenia.media.widget.tablayout.listener

interface CustomTabEntity {
    fun getTabTitle(): String

    fun getTabSelectedIcon(): Int = 0

    fun getTabUnselectedIcon(): Int = 0
}
