package com.welmenia.media.style.model

/**
 * The server's answer to a like: the content's like count and whether the user now likes it.
 */
data class LikeStatusModel(val likeCount: Int? = null, val isLike: Int? = null)
