/*
 * Reads every user field from the stored user info on each access, so the values follow the latest
 * saved user. A missing user or field gives an empty string, null or false. setLogin only
 * broadcasts the stored user and writes nothing.
 */
package com.welmenia.media.utils

import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVTenantOwner

/**
 * The signed-in user of the current tenant, as stored in MMKVTenantOwner.user_info.
 */
object UserSaved {

    /**
     * Signed in means the stored token is not empty.
     */
    fun isLogin(): Boolean = baseToken.isNotEmpty()

    @get:JvmName("isLoginState")
    val isLogin: Boolean
        get() = isLogin()

    fun getToken(): String = baseToken

    fun getUserId(): String = MMKVTenantOwner.user_info?.userId.orEmpty()

    val baseToken: String
        get() = MMKVTenantOwner.user_info?.token.orEmpty()

    fun getUserInfo(): UserInfo? = MMKVTenantOwner.user_info

    val nickName: String
        get() = getUserInfo()?.nickName.orEmpty()

    val avatarOrNull: String?
        get() = getUserInfo()?.avatar

    val avatar: String
        get() = avatarOrNull.orEmpty()

    val attribution: String
        get() = getUserInfo()?.attribution.orEmpty()

    /**
     * True only when an entry for the platform exists and is marked bound. No user or no list
     * gives false.
     */
    fun isThirdBind(platform: String): Boolean =
        getUserInfo()?.thirdPartyInfo?.any { it.openType == platform && it.isBindStatus } == true

    /**
     * Tells the screens that follow the user that the stored user changed.
     */
    fun setLogin() {
        LiveEventBus.get(UserInfo::class.java).post(getUserInfo())
    }

    @get:JvmName("userIdOrEmpty")
    val userId: String
        get() = getUserId()
}
