/*
 * Gives each personal-centre, account and mall screen its own start function. Most are thin
 * wrappers over startCenter that fix a route path and forward an optional callback for extras. The
 * settings screen is the one exception: it is opened with an explicit Intent instead of a route.
 */
package com.welmenia.media.provider.center

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.welmenia.media.center.ui.activity.SettingsActivity

/**
 * Opens a screen of the personal centre that is not part of this program, by its route.
 */
private fun startCenter(path: String, callback: Navigator.() -> Unit) {
    // The callback runs on the Navigator before navigation, so any extras it adds travel with the
    // route. The screen is launched from the current top activity.
    TheRouter.build(path).apply(callback).navigation(ActivityUtils.getTopActivity())
}

fun startCenterSetting() {
    // Starts SettingsActivity directly from the current top activity rather than through a route,
    // so no extras can be passed.
    val activity = ActivityUtils.getTopActivity()
    activity.startActivity(Intent(activity, SettingsActivity::class.java))
}

/**
 * Each default callback is empty, so these functions can be called with no arguments to open the
 * screen without extras.
 */
fun startCenterAppointment(callback: Navigator.() -> Unit = {}) = startCenter("/center/appointment", callback)

fun startCenterFavorites(callback: Navigator.() -> Unit = {}) = startCenter("/center/favorites", callback)

fun startCenterComment(callback: Navigator.() -> Unit = {}) = startCenter("/center/comment", callback)

fun startCenterHistory(callback: Navigator.() -> Unit = {}) = startCenter("/center/history", callback)

fun startCenterInvitationCode(callback: Navigator.() -> Unit = {}) = startCenter("/center/invitationCode", callback)

fun startCenterHelp(callback: Navigator.() -> Unit = {}) = startCenter("/center/help", callback)

fun startCenterUserFeedBack(callback: Navigator.() -> Unit = {}) = startCenter("/center/userFeedBack", callback)

fun startCenterBlock(callback: Navigator.() -> Unit = {}) = startCenter("/center/block", callback)

fun startCenterMyFocus(callback: Navigator.() -> Unit = {}) = startCenter("/center/myFocus", callback)

fun startCenterDebug(callback: Navigator.() -> Unit = {}) = startCenter("/center/debug", callback)

fun startCenterMessage(callback: Navigator.() -> Unit = {}) = startCenter("/center/message", callback)

fun startCenterNews(callback: Navigator.() -> Unit = {}) = startCenter("/center/news", callback)

fun startChangePhone(callback: Navigator.() -> Unit = {}) = startCenter("/center/changePhone", callback)

fun startUpdatePwd(callback: Navigator.() -> Unit = {}) = startCenter("/center/updatePwd", callback)

/** The points page, the mall's earn-points screen (a/ routes it). */
fun startCenterIntegral(callback: Navigator.() -> Unit = {}) = startCenter("/mall/earnIntegral", callback)

/** The mall (a/ routes it). */
fun startCenterMall(callback: Navigator.() -> Unit = {}) = startCenter("/mall/main", callback)
