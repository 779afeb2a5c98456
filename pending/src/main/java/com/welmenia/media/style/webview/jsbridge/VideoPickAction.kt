package com.welmenia.media.style.webview.jsbridge

import com.welmenia.media.factory.pickerResultOf

/**
 * Starts the video picker and sends the result to the owner's launcher.
 */
internal class VideoPickAction(private val owner: UploadVideoJsApi) : () -> Unit {
    override fun invoke() {
        pickerResultOf().pickerOfVideo(owner.activity) {
            owner.mPickerResultLauncher.launch(it)
        }
    }
}
