/*
 * Serves the "getUploadImageUrl" bridge call: the user chooses camera or gallery, the picker runs
 * with cropping, the first picked image is uploaded and its URL goes back to the page. The result
 * launcher is registered in onCreate, through the lifecycle observer, and handle launches it, so
 * onCreate must run before any call from the page. handle stores the web view and callback that
 * onCallback later uses, and a newer call overwrites them.
 */
package com.welmenia.media.style.webview.jsbridge

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.factory.pickerResultOf
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.tbs.CallbackH5
import com.welmenia.media.tbs.DWebView
import com.welmenia.media.tbs.JsApi
import com.welmenia.media.tbs.JsCallParam
import com.welmenia.media.utils.upload.upload
import com.welmenia.media.widget.picture.PickerStartActivityForResult
import com.welmenia.media.widget.picture.realAbsolutePath

class UploadImageJsApi(val activity: FragmentActivity) : JsApi(),
    DefaultLifecycleObserver {
    override fun method(): String = "getUploadImageUrl"

    //注册ActivityResultLauncher不能延迟
    private lateinit var mPickerResultLauncher: ActivityResultLauncher<Intent>
    private var mWebView: DWebView? = null
    private var mCallback: CallbackH5? = null

    override fun onCreate(owner: LifecycleOwner) {
        // The launcher is registered with the method name as its key and is tied to the owner's
        // lifecycle. Only the first returned item is uploaded, and an empty result sends nothing
        // back to the page.
        mPickerResultLauncher = activity.activityResultRegistry.register(
            method(),
            owner,
            PickerStartActivityForResult()
        ) { ret ->
            ret.firstOrNull()?.let {
                upload(
                    activity.lifecycleScope,
                    arrayOf(it.realAbsolutePath())
                ) { result ->
                    if (result.isNotEmpty() && result[0].success()) {
                        onCallback(result[0].getUrl(), null)
                    } else {
                        onCallback(null, "onFailure")
                    }
                }
            }
        }
    }

    override fun handle(webView: DWebView?, jsCallParam: JsCallParam?) {

        mWebView = webView
        mCallback = jsCallParam?.mCallback
        // Dialog type 1 starts camera capture with crop and type 3 starts gallery pick with crop.
        // Any other type does nothing, so the page gets no callback.
        DialogManager.showPicDialog(activity) { type ->
            when (type) {
                1 -> {
                    pickerResultOf().cameraAndCrop(activity) {
                        mPickerResultLauncher.launch(it)
                    }
                }
                3 -> {
                    pickerResultOf().pickerImageCrop(activity) {
                        mPickerResultLauncher.launch(it)
                    }
                }
            }
        }
    }

    // ret: 0 on success, 2 on failure
    private fun onCallback(imageUrl: String?, msg: String?) {
        // An empty URL is treated as a failure, the same as null. Every callback update is skipped
        // when the page sent no callback.
        if (imageUrl.isNullOrEmpty()) {
            mCallback?.ret = 2
            mCallback?.errMsg = msg
            mCallback?.callback(mWebView, null)
        } else {
            val model = CallbackModel(imageUrl)
            mCallback?.ret = 0
            mCallback?.callback(mWebView, GsonUtils.toJson(model, CallbackModel::class.java))
        }
    }

    data class CallbackModel(val uploadImageUrl: String?)
}
