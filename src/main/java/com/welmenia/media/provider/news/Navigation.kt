package com.welmenia.media.provider.news

import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.blankj.utilcode.util.ActivityUtils

/**
 * Opens the search screen, which is not part of this program, by its route.
 */
fun startSearch(callback: Navigator.() -> Unit) {
    TheRouter.build("/news/search").apply(callback).navigation(ActivityUtils.getTopActivity())
}

/**
 * Opens the list of media accounts to follow, which is not part of this program, by its route.
 */
fun startMedia(callback: Navigator.() -> Unit) {
    TheRouter.build("/news/media").apply(callback).navigation(ActivityUtils.getTopActivity())
}
