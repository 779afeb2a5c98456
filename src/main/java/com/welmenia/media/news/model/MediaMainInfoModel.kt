package com.welmenia.media.news.model

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent

/**
 * A media account's home: its header, counts, description, share data and its list nodes (one
 * tab each).
 */
data class MediaMainInfoModel(
    val id: String?,
    val bgImageUrl: String?,
    val imageUrl: String?,
    val institutionName: String?,
    val remark: String?,
    val att: String?,
    var isFans: Boolean,
    val exposureCount: Number?,
    val fansCount: Number?,
    val likeCount: Number?,
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?,
    val listGroupNode: List<GroupNode>?
) {
    /**
     * A list node. Its name is required, while its id may be null.
     */
    data class GroupNode(val id: String?, val name: String)

    /** Shares the account as content type 24. */
    fun shareClickListener(activity: FragmentActivity) =
        shareContent(activity, id, 24, ShareModel(shareUrl, shareTitle, shareImageUrl, shareDescription))
}
