/*
 * Opens the target behind a live detail's link when a view is clicked. It reads the jump id, type,
 * content type and URL from linkInfo, adds the external link name, and passes them all to
 * startDetails with the activity.
 */
package com.welmenia.media.news.ui.activity

import android.view.View
import com.welmenia.media.news.model.LiveDetailModel
import com.welmenia.media.style.common.startDetails

class PlayLivingDetailJumpClick(
    private val model: LiveDetailModel,
    private val activity: PlayLivingDetailActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        // If linkInfo is null, all four link values are null, and startDetails is still called
        // with them.
        val jumpId = model.linkInfo?.jumpId
        val jumpType = model.linkInfo?.jumpType
        val jumpContentType = model.linkInfo?.jumpContentType
        val jumpUrl = model.linkInfo?.jumpUrl
        val externalLinkName = model.externalLinkName
        startDetails(
            activity,
            jumpType,
            jumpContentType,
            jumpId,
            jumpUrl,
            externalLinkName
        )
    }
}
