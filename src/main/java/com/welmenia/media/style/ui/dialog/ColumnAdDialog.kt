package com.welmenia.media.style.ui.dialog

import androidx.fragment.app.Fragment

/**
 * Stand-in for the column's ad dialog: the ad service is not part of this program, so no column
 * has an ad and nothing is shown.
 */
object ColumnAdDialog {
    /**
     * Returns at once, whatever the fragment or column id passed.
     */
    fun show(fragment: Fragment, columnId: String) = Unit
}
