/*
 * Binds and unbinds the signed-in user's third-party accounts on the server and mirrors the result
 * in the stored user info. startThirdLoginAndBind and startThirdUnBind read the platform from the
 * request map and send the request. On success they record the new bound state through
 * saveBindStatus, then set that platform's LiveData to true. A failed request only shows a toast:
 * no LiveData is set and the stored state stays unchanged.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.extensions.toast
import com.welmenia.media.model.ThirdPartyInfo
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * The signed-in user's third-party accounts ("weixin", "qq", "weibo"): binding and unbinding.
 */
open class LocalUserViewModel : BaseViewModel() {

    data class ThirdWechatLoginObj(
        val platform: String, val openId: String, val accessToken: String,
        val userId: String, val nickName: String, val portrait: String
    )

    data class ThirdQQLoginObj(
        val platform: String, val openId: String, val accessToken: String,
        val userId: String, val nickName: String, val portrait: String
    )

    data class ThirdWeiboLoginObj(
        val platform: String, val openId: String, val accessToken: String,
        val userId: String, val nickName: String, val portrait: String
    )

    var thirdWechatLoginObj: ThirdWechatLoginObj? = null
    var thirdQQLoginObj: ThirdQQLoginObj? = null
    var thirdWeiboLoginObj: ThirdWeiboLoginObj? = null

    /**
     * Set to true after a successful bind for the matching platform and never set to false in this
     * class, so observers react to each new true value.
     */
    val wechatLoginData = MutableLiveData<Boolean>()
    val qqLoginData = MutableLiveData<Boolean>()
    val weiboLoginData = MutableLiveData<Boolean>()

    val thirdUnBindWechatData = MutableLiveData<Boolean>()
    val thirdUnBindQQData = MutableLiveData<Boolean>()
    val thirdUnBindWeiboData = MutableLiveData<Boolean>()

    /**
     * The bind request; nothing is sent until the flow is collected.
     */
    fun thirdAppBind(params: MutableMap<String, String>): Flow<Any?> =
        Api.service.thirdAppBind(params).generateDataFlow()

    /**
     * The unbind request; nothing is sent until the flow is collected.
     */
    fun thirdUnBind(params: MutableMap<String, String>): Flow<Any?> =
        Api.service.thirdUnBind(params).generateDataFlow()

    fun startThirdLoginAndBind(params: MutableMap<String, String>) {
        // A missing platform key yields an empty name. Like any name other than the three handled
        // below, it is still sent and stored on success but sets no LiveData.
        val platform = params["platform"].orEmpty()
        viewModelScope.launch {
            thirdAppBind(params).catch { toast(it.message) }.collect {
                saveBindStatus(platform, true)
                when (platform) {
                    "weixin" -> wechatLoginData.value = true
                    "qq" -> qqLoginData.value = true
                    "weibo" -> weiboLoginData.value = true
                }
            }
        }
    }

    fun startThirdUnBind(params: MutableMap<String, String>) {
        val platform = params["platform"].orEmpty()
        viewModelScope.launch {
            thirdUnBind(params).catch { toast(it.message) }.collect {
                saveBindStatus(platform, false)
                when (platform) {
                    "weixin" -> thirdUnBindWechatData.value = true
                    "qq" -> thirdUnBindQQData.value = true
                    "weibo" -> thirdUnBindWeiboData.value = true
                }
            }
        }
    }

    private fun saveBindStatus(platform: String, bound: Boolean) {
        val user = MMKVTenantOwner.user_info ?: return
        // Drops any earlier entry for this platform before appending the new one, so each openType
        // appears once. For example, unbinding qq from [weixin true, qq true] gives [weixin true,
        // qq false]. Without a stored user, nothing is saved.
        val others = user.thirdPartyInfo.orEmpty().filter { it.openType != platform }
        MMKVTenantOwner.user_info = user.copy(thirdPartyInfo = others + ThirdPartyInfo(platform, bound))
    }
}
