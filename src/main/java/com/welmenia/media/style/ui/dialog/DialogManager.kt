package com.welmenia.media.style.ui.dialog

import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context

/**
 * The app's shared dialogs.
 */
object DialogManager {
    private var waitDialog: Dialog? = null

    /**
     * A loading dialog until dismissWait().
     */
    fun wait(context: Context) {
        dismissWait()
        waitDialog = ProgressDialog(context).apply {
            setCancelable(false)
            show()
        }
    }

    fun dismissWait() {
        waitDialog?.takeIf { it.isShowing }?.dismiss()
        waitDialog = null
    }
}
