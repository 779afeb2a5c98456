/*
 * Drives a listen button over the speech utility. startSpeak stores the text and tells the
 * callback it is ready; each tap then either pauses running speech or speaks the stored text, and
 * the icon and callback follow each change. Whether speech is running is read from SpeakUtils, not
 * kept here.
 */
package com.welmenia.media.news.utils

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.news.R
import com.welmenia.media.utils.SpeakUtils

/**
 * The listen button: the text is handed over first, then a tap reads it aloud with the speech
 * engine and the next tap pauses the reading.
 */
class SpeakStatusHelper(private val activity: FragmentActivity, private val ivListen: AppCompatImageView) {

    private var callback: SpeakStatusCallback? = null
    private var text: String? = null

    init {
        ivListen.setImageResource(R.mipmap.icon_detail_listen)
        ivListen.throttleClick {
            // The choice is made from the speech state at the moment of the tap.
            if (SpeakUtils.isSpeaking()) pauseSpeak() else play()
        }
    }

    fun setSpeakStatusCallback(callback: SpeakStatusCallback) {
        this.callback = callback
    }

    fun startSpeak(text: String?) {
        this.text = text
        // The callback hears of a ready text only when it is non-empty, though an empty string is
        // still stored.
        if (!text.isNullOrEmpty()) callback?.onSpeakPrepared()
    }

    private fun play() {
        // Before startSpeak, or after startSpeak(null), there is no text and a tap does nothing.
        val text = text ?: return
        SpeakUtils.speak(text)
        ivListen.setImageResource(R.mipmap.icon_detail_listen_sel)
        callback?.onSpeakPlaying()
    }

    fun pauseSpeak() {
        // When nothing is speaking, the icon and callback are left untouched.
        if (!SpeakUtils.isSpeaking()) return
        SpeakUtils.pause()
        ivListen.setImageResource(R.mipmap.icon_detail_listen)
        callback?.onSpeakPaused()
    }

    interface SpeakStatusCallback {
        fun onSpeakPrepared()

        fun onSpeakPaused()

        fun onSpeakPlaying()
    }
}
