/*
 * Routes a content tap to a screen. startDetails packs every jump field into one bundle, then
 * tries three targets in order. First comes an explicit activity from CONTENT_ACTIVITIES, which is
 * never used for jumpType "5". Next comes a router path from PUBLISH_ROUTES or CONTENT_ROUTES.
 * Last comes the web container, when an address is present. Anything else opens nothing.
 * startX5Container and startMediaGroupDetails are shortcuts into the same paths.
 */
package com.welmenia.media.style.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.therouter.TheRouter
import com.welmenia.media.news.ui.activity.MediaPersonalMainActivity
import com.welmenia.media.news.ui.activity.NewsDetailActivity
import com.welmenia.media.news.ui.activity.TopicActivity
import com.welmenia.media.news.ui.main.EjectMainActivity

/**
 * The content screens by content type (jumpContentType), and the publish screens (jumpType "5")
 * by what is published. A content with only an address opens in the web container.
 */
private val CONTENT_ROUTES = mapOf(
    "23" to "/news/headline",
    "25" to "/platform/apply/detail",
    "26" to "/platform/report/detail",
    "29" to "/platform/social/detail"
)

/**
 * The content screens that this part holds, opened by explicit intent.
 */
private val CONTENT_ACTIVITIES = mapOf<String, Class<out Activity>>(
    "6" to EjectMainActivity::class.java,
    "7" to EjectMainActivity::class.java,
    "1" to NewsDetailActivity::class.java,
    "15" to TopicActivity::class.java,
    "24" to MediaPersonalMainActivity::class.java
)

/**
 * These keys are jumpContentType values and are read only when jumpType is "5".
 */
private val PUBLISH_ROUTES = mapOf(
    "1" to "/platform/apply/commit",
    "2" to "/platform/report/commit",
    "3" to "/platform/social/commit"
)

/**
 * Every address-only fallback in startDetails lands on this route.
 */
const val WEB_CONTAINER_ROUTE = "/web/container"

/**
 * The app's one content router: opens the content that a row, a banner or a link names.
 */
fun startDetails(
    jumpType: String?,
    jumpContentType: String? = null,
    jumpId: String? = null,
    jumpUrl: String? = null,
    title: String? = null,
    columnId: String? = null,
    columnName: String? = null,
    jumpContextType: Int? = null,
    insideFlag: Boolean? = null,
    videoUrl: String? = null,
    videoStyle: Int? = null,
    inputContext: Context? = null,
    isAtlasList: Boolean = false,
    batchCode: String? = null,
    recommend: String? = null
) {
    val extras = bundleOf(
        "jumpId" to jumpId, "jumpTitle" to title, "jumpContentType" to jumpContentType, "jumpUrl" to jumpUrl,
        "columnId" to columnId, "columnName" to columnName, "batch_code" to batchCode,
        "videoUrl" to videoUrl, "recommend" to recommend, "isAtlasList" to isAtlasList
    )
    // For example, jumpType "2" with jumpContentType "1" opens NewsDetailActivity. jumpType "5"
    // with jumpContentType "1" skips this map and resolves to /platform/apply/commit below.
    val activity = if (jumpType == "5") null else CONTENT_ACTIVITIES[jumpContentType]
    if (activity != null) {
        // The context falls back from the given one, to the top activity, to the application.
        val context = inputContext ?: ActivityUtils.getTopActivity() ?: Utils.getApp()
        val intent = Intent(context, activity).putExtras(extras)
        // Starting an activity from a context that is not an Activity, such as the application,
        // needs FLAG_ACTIVITY_NEW_TASK.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return
    }
    val path = if (jumpType == "5") PUBLISH_ROUTES[jumpContentType] else CONTENT_ROUTES[jumpContentType]
    // For example, jumpContentType "99" with a jumpUrl opens the web container with the title.
    // With no jumpUrl, nothing opens.
    if (path == null) {
        if (!jumpUrl.isNullOrEmpty()) startX5Container(jumpUrl, title, inputContext)
        return
    }
    // Unlike the activity path, this has no application fallback, so the router receives the top
    // activity, which may be null.
    TheRouter.build(path).fillParams { it.putAll(extras) }.navigation(inputContext ?: ActivityUtils.getTopActivity())
}

/**
 * Opens an address in the web container.
 */
fun startX5Container(url: String?, title: String? = null, context: Context? = null) {
    TheRouter.build(WEB_CONTAINER_ROUTE)
        .withString("url", url)
        .withString("title", title)
        .navigation(context ?: ActivityUtils.getTopActivity())
}

/**
 * jumpType "2" with content type "24" resolves to MediaPersonalMainActivity, with the group id as
 * jumpId.
 */
fun startMediaGroupDetails(groupId: String?) = startDetails("2", "24", groupId)
