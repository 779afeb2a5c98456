/*
 * Offers four text sizes as single choices. It writes the picked percentage to
 * MMKVTenantOwner.fontSize, then dismisses and calls onChanged.
 */
package com.welmenia.media.style.ui.dialog

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R

/**
 * Chooses the article text size, kept in MMKVTenantOwner.fontSize (percent of the normal size).
 */
object ChangeFontDialog {

    /**
     * Must stay index-aligned with font_size_names. A stored size not in this list gives indexOf
     * -1, so no choice starts checked.
     */
    private val SIZES = intArrayOf(85, 100, 115, 130)

    fun show(activity: FragmentActivity, onChanged: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.txt_font_size)
            .setSingleChoiceItems(activity.resources.getStringArray(R.array.font_size_names), SIZES.indexOf(MMKVTenantOwner.fontSize)) { dialog, which ->
                MMKVTenantOwner.fontSize = SIZES[which]
                dialog.dismiss()
                onChanged()
            }
            .show()
    }
}
