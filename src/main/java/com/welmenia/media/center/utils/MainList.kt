package com.welmenia.media.center.utils

import android.view.View
import androidx.core.view.isVisible
import com.welmenia.media.center.model.MinePageModel
import com.welmenia.media.center.model.PersonalModel

/** The four fixed entries above the list. */
private val FIXED_ENTRIES = setOf("PF01", "PF02", "PF03", "PF04")

/**
 * The functions that the list shows: all but the fixed entries.
 */
fun getMainList(list: List<PersonalModel>?): List<PersonalModel> =
    list.orEmpty().filter { it.code !in FIXED_ENTRIES }

/**
 * The list's functions in the order of their codes.
 */
fun sortMainList(list: List<PersonalModel>): List<PersonalModel> = list.sortedBy { it.code }

/**
 * Shows [view] only when the page offers the function [code], with that function as its tag.
 */
fun MinePageModel.setItemVisible(view: View, code: String) {
    // When codes repeat, the first match wins. A null list counts as offering nothing.
    val item = personalFunctionList?.firstOrNull { it.code == code }
    view.isVisible = item != null
    // The tag is written even when null, so an item from an earlier page does not stay on a hidden
    // view.
    view.tag = item
}
