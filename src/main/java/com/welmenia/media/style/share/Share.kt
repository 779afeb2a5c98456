package com.welmenia.media.style.share

import android.content.Context
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.style.R

/**
 * What a share would send.
 */
data class ShareModel(
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?
)

/**
 * Stand-in for the share service (nothing is shared): it tells the user that sharing is
 * not available and sends nothing.
 */
fun shareContent(context: Context, contentId: String?, contentType: Int, model: ShareModel?, action: (Boolean) -> Unit = {}) {
    // Only a toast is shown. action is never called, so callers must not wait on it.
    toast(R.string.txt_share_unavailable.toText())
}

fun shareContent(
    context: Context, contentId: String?, contentType: Int, model: ShareModel,
    callback: (Boolean, String?) -> Unit
) {
    // callback is never called.
    toast(R.string.txt_share_unavailable.toText())
}

/**
 * Goes to the first shareContent with its default action.
 */
fun Context.shareTiktok(contentId: String, contentType: Int, model: ShareModel) =
    shareContent(this, contentId, contentType, model)

/**
 * What a third-party authorization gave: the platform's user id, token, nickname and avatar.
 */
data class ThirdLoginResult(
    val isSuccess: Boolean,
    val platform: String = "",
    val userId: String = "",
    val token: String = "",
    val nickName: String = "",
    val iconUrl: String = ""
)

/**
 * Stand-in for ShareSDK's authorization (no platform is configured): it authorizes
 * nothing and reports the failure.
 */
fun thirdLoginWithName(name: String, callback: (ThirdLoginResult, Throwable?) -> Unit) {
    // Failure is reported at once with a null error, and the name is echoed as platform. The other
    // fields keep their empty defaults.
    callback(ThirdLoginResult(isSuccess = false, platform = name), null)
}
