/*
 * Places a page's full-screen view directly on the activity's decor view and removes it again. It
 * also tells one listener that progress changed, without passing the progress number. When added
 * to a lifecycle as an observer, it drops that listener in onDestroy.
 */
package com.welmenia.media.style.webview.client

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.welmenia.media.tbs.DWebView

/**
 * Shows a page's full-screen view (web video) over the activity, and reports the page's progress.
 */
class NewsWebChromeClient(private val activity: FragmentActivity, private val webView: DWebView) :
    WebChromeClient(), DefaultLifecycleObserver {

    /**
     * The view shown now. onHideCustomView removes exactly this view, so it must stay set until
     * then.
     */
    var mCustomView: View? = null
        private set
    private var onProgressChanged: (() -> Unit)? = null

    fun setOnProgressChanged(block: () -> Unit) {
        onProgressChanged = block
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        onProgressChanged?.invoke()
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        mCustomView = view
        (activity.window.decorView as ViewGroup).addView(view)
    }

    override fun onHideCustomView() {
        (activity.window.decorView as ViewGroup).removeView(mCustomView)
        mCustomView = null
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onProgressChanged = null
    }
}
