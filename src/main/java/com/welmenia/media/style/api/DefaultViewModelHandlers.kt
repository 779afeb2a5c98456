package com.welmenia.media.style.api

import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVTenantOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal fun updateUserInfoFailure(e: Throwable) {
    e.message.error()
}

internal fun sendCodeFailure(e: Throwable) {
    toast(e.message)
}

/**
 * Stores the refreshed user, keeping the signed-in token when the answer has none.
 */
internal fun Flow<UserInfo>.mapUpdateUserInfo(): Flow<Boolean> = map {
    // A response with a token replaces the stored one. A response without one keeps the stored
    // token. Every emission maps to true.
    MMKVTenantOwner.user_info = it.copy(token = it.token ?: MMKVTenantOwner.user_info?.token)
    true
}
