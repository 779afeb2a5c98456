/*
 * Wraps WebView with a registry of JsApi handlers keyed by method name. Pages reach the handlers
 * through the single call bridge, which moves to the main thread before it looks up and runs a
 * handler.
 */
package com.welmenia.media.tbs

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The app's web view, which pages and scripts are loaded into. A page calls the app's JsApis as
 * `window.DWebView.call(method, param)`.
 */
class DWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private val jsApis = mutableMapOf<String, JsApi>()

    fun setLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = destroy()
        })
    }

    fun setBaseWebViewClient(client: WebViewClient?) {
        webViewClient = client ?: WebViewClient()
    }

    fun setBaseWebChromeClient(client: WebChromeClient?) {
        webChromeClient = client
    }

    fun addJsApi(api: JsApi) {
        // The bridge object is registered only when the first api is added. A later api with the
        // same method name replaces the earlier one.
        if (jsApis.isEmpty()) addJavascriptInterface(this, "DWebView")
        jsApis[api.method()] = api
    }

    @JavascriptInterface
    fun call(method: String?, param: String?) {
        // Bridge calls arrive off the main thread, so the lookup and the handler run posted to the
        // main looper. An unknown method is ignored.
        Handler(Looper.getMainLooper()).post { jsApis[method]?.handle(this, param) }
    }
}
