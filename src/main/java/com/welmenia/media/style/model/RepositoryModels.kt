package com.welmenia.media.style.model

/**
 * A comment, or a reply to the comment topId, on a content.
 */
data class CommentParamModel(
    val contentId: String?,
    val content: String?,
    val topId: String? = null,
    val replyId: String? = null,
    val contentType: Int? = null
)

/**
 * A protocol text (user agreement, privacy policy) by its type.
 */
data class ProtocolModel(val type: String?, val title: String?, val content: String?)

/**
 * The tenant that serves an area.
 */
data class TenantModel(val tenantCode: String?, val tenantId: String?, val tenantName: String?)
