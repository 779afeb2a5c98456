package com.welmenia.media.provider.news

import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.style.common.startDetails

/**
 * Opens the search screen, which is not part of this program, by its route.
 */
fun startSearch(callback: Navigator.() -> Unit) {
    TheRouter.build("/news/search").apply(callback).navigation(ActivityUtils.getTopActivity())
}

/**
 * Opens a media account's home, its group id as "jumpId", as the content router opens content
 * type "24".
 */
fun startMediaPersonal(callback: Navigator.() -> Unit) {
    // The Navigator is built only to read back the jumpId the callback set and is never navigated.
    // Any other extras the callback sets are dropped, and a missing jumpId goes on as null.
    startDetails("2", "24", TheRouter.build("/news/mediaPersonal").apply(callback).extras.getString("jumpId"))
}

/**
 * Opens the list of media accounts to follow, which is not part of this program, by its route.
 */
fun startMedia(callback: Navigator.() -> Unit) {
    TheRouter.build("/news/media").apply(callback).navigation(ActivityUtils.getTopActivity())
}
