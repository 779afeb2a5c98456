/*
 * Implements DefaultViewModelInterface by turning DefaultApi.service calls into Flows through
 * generateDataFlow. Upstream failures are caught by catch operators and passed to
 * updateUserInfoFailure or sendCodeFailure.
 */
package com.welmenia.media.style.api

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.AuthCodeModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class DefaultViewModel : DefaultViewModelInterface {
    override fun updateUserInfo(): Flow<Boolean> {
        return DefaultApi.service.getUserStatusInfo()
            .generateDataFlow()
            .catch {
                // mapUpdateUserInfo comes after catch, so errors it throws are not caught here.
                updateUserInfoFailure(it)
            }.mapUpdateUserInfo()
    }

    /**
     * A Flow<Int> satisfies the declared Flow<Int?> because Flow is covariant.
     */
    override fun getMyIntegral(): Flow<Int> = DefaultApi.getMyIntegral()
    override fun sendCode(phone: String, codeType: String): Flow<AuthCodeModel?> {
        // The tenant is read from GlobalConfig at call time and sent with the phone and the code
        // type.
        val params = mutableMapOf<String, String>()
        params["phone"] = phone
        params["authCodeType"] = codeType
        params["tenant"] = GlobalConfig.instance.tenant
        return DefaultApi.service.authCode(params)
            .generateDataFlow()
            .catch {
                sendCodeFailure(it)
            }
    }
}
