/*
 * Sets up a DWebView. applySettings enables scripts, DOM storage and wide-viewport fitting, and
 * returns the settings for applyFontSizeSettings.
 */
package com.welmenia.media.style.webview

import android.webkit.WebSettings
import com.welmenia.media.tbs.DWebView

object TbsManager {

    fun applySettings(webView: DWebView): WebSettings = webView.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        useWideViewPort = true
        loadWithOverviewMode = true
    }

    /** [fontSize] in percent of the normal size. */
    fun applyFontSizeSettings(settings: WebSettings, fontSize: Int) {
        settings.textZoom = fontSize
    }

    fun addUserAgentString(webView: DWebView, agent: String) {
        // Appends to the current agent, so a second call adds the token again.
        webView.settings.userAgentString = "${webView.settings.userAgentString} $agent"
    }
}
