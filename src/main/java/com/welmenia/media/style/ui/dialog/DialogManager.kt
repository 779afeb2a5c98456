package com.welmenia.media.style.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.welmenia.media.style.R

/**
 * The app's shared dialogs.
 */
object DialogManager {
    /**
     * Only one loading dialog is held; wait() replaces it and dismissWait() clears it.
     */
    private var waitDialog: Dialog? = null

    /**
     * A message with cancel and confirm; [onSureClick] runs on confirm only.
     */
    fun showMessageDialog(
        context: Context,
        msg: String,
        title: String? = null,
        secondary: String? = null,
        onSureClick: (() -> Unit)? = null
    ): Dialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(msg)
        .setNegativeButton(secondary ?: context.getString(R.string.txt_cancel), null)
        .setPositiveButton(R.string.txt_confirm) { _, _ -> onSureClick?.invoke() }
        .show()

    /**
     * A loading dialog until dismissWait().
     */
    fun wait(context: Context) {
        // Closes any earlier loading dialog first, so a second wait() does not leave the first on
        // screen with nothing left to dismiss it.
        dismissWait()
        waitDialog = ProgressDialog(context).apply {
            // Not cancelable: only dismissWait() closes it.
            setCancelable(false)
            show()
        }
    }

    fun dismissWait() {
        // Dismisses only a showing dialog, but always clears the reference, so a second call, or a
        // call with none, does nothing.
        waitDialog?.takeIf { it.isShowing }?.dismiss()
        waitDialog = null
    }

    /**
     * A message with cancel and confirm; [onPositive] runs on confirm.
     */
    fun showMessageDialog(activity: Activity, content: String, onPositive: () -> Unit) {
        AlertDialog.Builder(activity)
            .setMessage(content)
            .setNegativeButton(R.string.center_dialog_cancel, null)
            .setPositiveButton(R.string.center_dialog_confirm) { _, _ -> onPositive() }
            .show()
    }

    /**
     * A list of choices from the bottom; [onSelect] gets the chosen position and text.
     */
    fun showBottomDialog(activity: Activity, items: Array<String>, onSelect: (Int, String) -> Unit) {
        AlertDialog.Builder(activity)
            .setItems(items) { _, which -> onSelect(which, items[which]) }
            .setNegativeButton(R.string.center_dialog_cancel, null)
            .show()
    }
}
