package com.welmenia.media.tbs

/**
 * A method that the pages in a DWebView can call.
 */
abstract class JsApi {
    /**
     * The name a page passes as the method; must be unique within one DWebView.
     */
    abstract fun method(): String

    abstract fun handle(webView: DWebView?, param: String?)
}
