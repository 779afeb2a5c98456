package com.welmenia.media.style.webview.jsbridge

import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.style.widget.viewer.ViewerHelper
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.tbs.JsApi

/**
 * Lets a page open one of its images in the viewer; the param is the image's address.
 */
class ViewerJsApi(private val activity: FragmentActivity, private val placeholder: ImageView) : JsApi() {

    private var onImagePreview: (() -> Unit)? = null

    fun setOnImagePreviewCallback(block: () -> Unit) {
        onImagePreview = block
    }

    /**
     * The name a page calls this handler by.
     */
    override fun method() = "imagePreview"

    override fun handle(webView: DWebView?, param: String?) {
        // An empty address opens nothing and skips the callback.
        if (param.isNullOrEmpty()) return
        onImagePreview?.invoke()
        ViewerHelper.Builder().plainImageUrls(listOf(param)).build().show(activity, placeholder)
    }
}
