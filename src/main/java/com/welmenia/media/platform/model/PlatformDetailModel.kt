/*
 * Holds one report or social post as the server returns it, together with the paging wrapper and
 * tab descriptor used around it. PlatformDetailModel also carries the expand or collapse state of
 * its text through ExpandableStatusFix. That state lives in a body property, so it takes no part
 * in the data class's equals, hashCode or copy.
 */
package com.welmenia.media.platform.model

import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType
import com.welmenia.media.style.model.AccList
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.ShareInfo

data class PlatformDetailModel(
    val id: String = "",
    val title: String? = null,
    val content: String? = null,
    val label: String? = null,
    val labelId: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userHeaderImage: String? = null,
    val createTime: String? = null,
    val location: String? = null,
    val attribution: String? = null,
    val isCanComment: Boolean = true,
    val isCanLike: Boolean = true,
    var isLike: Boolean = false,
    var likeCount: String? = null,
    val commentCount: String? = null,
    val commentList: List<CommentList>? = null,
    val shareInfo: ShareInfo? = null,
    val videoUrl: String? = null,
    val shotImageUrl: String? = null,
    val horizontalOrVertical: String? = null,
    val accessoryList: List<AccList>? = null,
    val showStatus: Int? = null,
    val handleStatus: String? = null,
    val groupName: String? = null,
) : ExpandableStatusFix {

    /**
     * Falls back to the fixed text only when attribution is null; an empty string is returned
     * unchanged.
     */
    val attr get() = attribution ?: "未知"

    /**
     * A null accessoryList gives an empty list, so callers never receive null.
     */
    val accessoryUrls: List<String> get() = accessoryList.orEmpty().map { it.url() }

    private var status: StatusType? = null

    override fun setStatus(status: StatusType) {
        this.status = status
    }

    /**
     * Until setStatus is called, the status reads as STATUS_CONTRACT.
     */
    override fun getStatus(): StatusType = status ?: StatusType.STATUS_CONTRACT
}

/**
 * current defaults to 1 and pages to 0; ListViewModel compares the two to decide whether another
 * page can load.
 */
data class PlatformPageModel(val current: Int = 1, val pages: Int = 0, val records: List<PlatformDetailModel>? = null)

data class PlatformModel(val title: String, val type: Int, val myApplyType: Int)
