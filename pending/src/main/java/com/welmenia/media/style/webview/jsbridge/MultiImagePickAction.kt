/*
 * Callback that opens the multi-image picker with the owner's current images and launches the
 * returned intent through the owner's result launcher.
 */
package com.welmenia.media.style.webview.jsbridge

import com.welmenia.media.factory.pickerResultOf

internal class MultiImagePickAction(private val owner: UploadMultipleImageJsApi) : () -> Unit {
    override fun invoke() {
        pickerResultOf().pickMultipleOfImage(owner.activity, owner.images) {
            owner.mPickerResultLauncher.launch(it)
        }
    }
}
