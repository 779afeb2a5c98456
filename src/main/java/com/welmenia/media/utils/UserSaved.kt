package com.welmenia.media.utils

import com.welmenia.media.persistence.MMKVTenantOwner

/**
 * The signed-in user of the current tenant, as stored in MMKVTenantOwner.user_info.
 */
object UserSaved {

    fun isLogin(): Boolean = baseToken.isNotEmpty()

    @get:JvmName("isLoginState")
    val isLogin: Boolean
        get() = isLogin()

    fun getToken(): String = baseToken

    fun getUserId(): String = MMKVTenantOwner.user_info?.userId.orEmpty()

    val baseToken: String
        get() = MMKVTenantOwner.user_info?.token.orEmpty()

    @get:JvmName("userIdOrEmpty")
    val userId: String
        get() = getUserId()
}
