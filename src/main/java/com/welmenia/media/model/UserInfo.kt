package com.welmenia.media.model

data class UserInfo(
    val userId: String? = null,
    val token: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val phone: String? = null
)
