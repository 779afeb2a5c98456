package com.welmenia.media.provider.platform

import com.blankj.utilcode.util.ActivityUtils
import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.therouter.router.Navigator

/** Opens a label's page (topic, report or apply label), by its route. */
fun startPlatformLabel(callback: Navigator.() -> Unit) {
    // The callback adds the label's extras before navigation from the top activity.
    TheRouter.build("/platform/Label").apply(callback).navigation(ActivityUtils.getTopActivity())
}

/** Opens the user's own applies and reports, by its route. */
fun startMyApplyReport(callback: Navigator.() -> Unit = {}) {
    TheRouter.build("/platform/myApplyReport").apply(callback).navigation(ActivityUtils.getTopActivity())
}

/** Opens an apply's details, by its route. */
fun startPlatformApplyDetail(callback: Navigator.() -> Unit) {
    TheRouter.build("/platform/apply/detail").apply(callback).navigation(ActivityUtils.getTopActivity())
}

/**
 * Builds the apply list as a Fragment instead of opening it; !! throws if the route yields none.
 */
fun startPlatformApply(callback: Navigator.() -> Unit): Fragment =
    TheRouter.build("/platform/apply").apply(callback).createFragment<Fragment>()!!

fun startPlatformApplyCommit(callback: Navigator.() -> Unit) {
    TheRouter.build("/platform/apply/commit").apply(callback).navigation(ActivityUtils.getTopActivity())
}

/**
 * As with the other routes here, this opens from the top activity with the callback's extras.
 */
fun startPlatformReportDetail(callback: Navigator.() -> Unit) {
    TheRouter.build("/platform/report/detail").apply(callback).navigation(ActivityUtils.getTopActivity())
}

fun startSocialDetail(callback: Navigator.() -> Unit) {
    TheRouter.build("/platform/social/detail").apply(callback).navigation(ActivityUtils.getTopActivity())
}
