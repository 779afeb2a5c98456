package com.welmenia.media.provider.center

import com.blankj.utilcode.util.ActivityUtils
import com.therouter.TheRouter
import com.therouter.router.Navigator

/**
 * Opens the feedback and complaint screen, which is not part of this program, by its route.
 */
fun startCenterUserFeedBack(callback: Navigator.() -> Unit) {
    TheRouter.build("/center/userFeedBack").apply(callback).navigation(ActivityUtils.getTopActivity())
}
