/*
 * Declares the Flow-returning operations DefaultViewModel implements: fetching the integral count,
 * sending a verification code and refreshing user info.
 */
package com.welmenia.media.style.api

import com.welmenia.media.style.model.AuthCodeModel
import kotlinx.coroutines.flow.Flow

interface DefaultViewModelInterface {

    /**
     * 获取我的积分
     */
    fun getMyIntegral(): Flow<Int?>

    /**
     * 发送验证码
     */
    fun sendCode(phone: String, codeType: String): Flow<AuthCodeModel?>

    /**
     * 更新UserInfo
     */
    fun updateUserInfo(): Flow<Boolean>
}
