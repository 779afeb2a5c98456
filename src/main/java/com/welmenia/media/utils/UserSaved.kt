package com.welmenia.media.utils

import com.welmenia.media.persistence.MMKVTenantOwner

/**
 * The signed-in user of the current tenant, as stored in MMKVTenantOwner.user_info.
 */
object UserSaved {

    fun isLogin(): Boolean = baseToken.isNotEmpty()

    val baseToken: String
        get() = MMKVTenantOwner.user_info?.token.orEmpty()

    val userId: String?
        get() = MMKVTenantOwner.user_info?.userId
}
