package com.welmenia.media.model

import com.jeremyliao.liveeventbus.core.LiveEvent

/**
 * Being a LiveEvent, it can be posted on the event bus as its own message type.
 */
data class UserInfo(
    val userId: String? = null,
    val token: String? = null,
    val nickName: String? = null,
    val avatar: String? = null,
    val phone: String? = null,
    val attribution: String? = null,
    val thirdPartyInfo: List<ThirdPartyInfo>? = null
) : LiveEvent

/**
 * A third-party account ("weixin", "qq", "weibo") and whether it is bound to the user.
 */
data class ThirdPartyInfo(
    val openType: String? = null,
    val isBindStatus: Boolean = false
)
