package com.welmenia.media.style.ui.dialog

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.welmenia.media.style.R

object DialogManager {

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
     * A loading dialog that the caller dismisses.
     */
    fun wait(context: Context): Dialog = AlertDialog.Builder(context)
        .setView(ProgressBar(context))
        .setCancelable(false)
        .show()
}
