package com.welmenia.media.style.webview.client

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.welmenia.media.style.common.startX5Container
import com.welmenia.media.tbs.DWebView

/**
 * Keeps the article in its page: a link the reader taps opens in the web container.
 */
class NewsWebViewClient(private val webView: DWebView) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Every link, even to the same site, opens a new container.
        startX5Container(request?.url?.toString(), context = webView.context)
        // true keeps this view on the article.
        return true
    }
}
