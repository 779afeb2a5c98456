package com.welmenia.media.tbs

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * The app's web view, which pages and scripts are loaded into.
 */
class DWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
