/*
 * Stand-in for the iFlytek speech engine (its SDK is not served here and a JVM has no voice): it
 * is always available, speaks nothing, and keeps whether it was asked to speak.
 */
package com.welmenia.media.utils

object SpeakUtils {

    private var speaking = false

    fun isIFlytekEnable(): Boolean = true

    fun speak(text: String) {
        speaking = true
    }

    fun pause() {
        speaking = false
    }

    fun isSpeaking(): Boolean = speaking
}
