package com.welmenia.media.style.share

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.style.R
import com.welmenia.media.style.ui.dialog.DialogManager

/**
 * A choice of the share menu: a share target, or one of the page's own actions "Shield",
 * "Complain" and "Black".
 */
data class SharePlatform(val type: String)

/**
 * Stand-in for the share menu of the share service (nothing is shared): it lists share
 * and the page's own actions; share sends nothing, an action is handed to [callback].
 */
fun shareInteract(
    activity: FragmentActivity,
    contentId: String,
    contentType: Int,
    articleUserId: String?,
    shareModel: ShareModel,
    callback: (Boolean, SharePlatform) -> Unit
) {
    /**
     * types and the names below are in the same order, so a position in the dialog picks the type
     * at that index.
     */
    val types = listOf("Share", "Shield", "Complain", "Black")
    val names = arrayOf(R.string.platform_str_share, R.string.platform_share_menu_shield,
        R.string.platform_share_menu_complain, R.string.platform_share_menu_black).map { activity.getString(it) }
    /**
     * Position 0 shares; any other position goes to callback, always with true.
     */
    DialogManager.showBottomDialog(activity, names.toTypedArray()) { position, _ ->
        if (position == 0) shareContent(activity, contentId, contentType, shareModel)
        else callback(true, SharePlatform(types[position]))
    }
}
