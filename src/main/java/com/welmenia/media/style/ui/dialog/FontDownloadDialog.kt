/*
 * Shows a dialog that cannot be cancelled, with a horizontal bar from 0 to 100 and a title
 * carrying the same percentage. setProgress updates both while the dialog is up, and it stores the
 * value so that a dialog created later starts from it.
 */
package com.welmenia.media.style.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.style.R

/**
 * The progress of a font download.
 */
class FontDownloadDialog : DialogFragment() {

    /**
     * Last value given to setProgress. onCreateDialog reads it, so a value set before the dialog
     * exists is kept.
     */
    private var progress = 0

    /**
     * Looked up by id on each access instead of being held, so it is null whenever there is no
     * dialog.
     */
    private val bar: ProgressBar?
        get() = (dialog as? AlertDialog)?.findViewById(android.R.id.progress)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val bar = ProgressBar(requireContext(), null, android.R.attr.progressBarStyleHorizontal).apply {
            id = android.R.id.progress
            max = 100
            progress = this@FontDownloadDialog.progress
            val padding = 24f.dp2px().toInt()
            setPadding(padding, padding, padding, padding)
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.center_font_downloading, progress))
            .setView(bar)
            .create()
    }

    fun show(manager: FragmentManager) {
        // The isAdded check keeps a repeated call from adding the fragment a second time under the
        // same tag.
        if (!isAdded) show(manager, "FontDownloadDialog")
    }

    fun setProgress(value: Int) {
        progress = value
        bar?.progress = value
        dialog?.let { it.setTitle(it.context.getString(R.string.center_font_downloading, value)) }
    }
}
