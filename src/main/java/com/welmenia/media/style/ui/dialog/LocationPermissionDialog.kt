package com.welmenia.media.style.ui.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.style.R

/**
 * Asks the user to let the app locate them; onConfirm runs on yes.
 */
object LocationPermissionDialog {
    /**
     * Cancel only closes the dialog; onConfirm is not called, so the caller is not told of a
     * refusal.
     */
    fun show(activity: FragmentActivity, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.location_permission_title)
            .setMessage(R.string.location_permission_message)
            .setPositiveButton(R.string.location_permission_confirm) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.location_permission_cancel, null)
            .show()
    }
}
