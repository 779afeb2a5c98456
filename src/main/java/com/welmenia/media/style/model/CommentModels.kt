package com.welmenia.media.style.model

import com.google.gson.annotations.SerializedName

/**
 * A comment or a reply. statusId 1: under review, 2: approved. topId is the thread's top comment,
 * empty or "0" on a top comment.
 */
data class CommentList(
    val commentId: String = "",
    val contentId: String? = null,
    val topId: String = "",
    val userId: String? = null,
    val userName: String? = null,
    val userHeaderImage: String? = null,
    val content: String = "",
    val createTime: String? = null,
    val attr: String? = null,
    val isTop: Boolean = false,
    val statusId: Int = 0,
    var isLiked: Boolean = false,
    var totalLike: String? = null,
    val isAuthorized_2: Boolean = false,
    val replyInfoCommentPage: CommentPage? = null,
    val isReplySourceIsFeedbackFlag: Boolean = false,
    val isFeedbackSourceIsExist: Boolean = false,
    val isFeedbackUserIsAuthorized: Boolean = false,
    val feedbackSourceCommentInfo: String? = null,
    val feedbackUserName: String? = null
)

/**
 * One page of comments or replies.
 */
data class CommentPage(
    val records: List<CommentList>? = null,
    val total: Int = 0,
    val pages: Int = 0,
    val current: Int = 0
)

data class QueryCommentParamModel(val commentId: String?, val contentId: String?, val flag: Boolean)

/**
 * A content's counts and the signed-in user's like and collect on it.
 */
data class InteractiveModel(val statistics: Statistics, val status: InteractiveStatus) {
    /**
     * Each count is nullable, so a missing count stays null rather than 0.
     */
    data class Statistics(val likeCount: Int? = null, val commentCount: Int? = null, val viewCount: Int? = null)

    /**
     * The JSON keys isLike and isCollect fill private fields, which are read through isLike() and
     * isCollect().
     */
    data class InteractiveStatus(
        @SerializedName("isLike") private val like: Boolean = false,
        @SerializedName("isCollect") private val collect: Boolean = false
    ) {
        fun isLike() = like

        fun isCollect() = collect
    }
}
