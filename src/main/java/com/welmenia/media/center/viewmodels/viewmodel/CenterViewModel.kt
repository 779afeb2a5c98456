/*
 * Loads the personal centre's data and publishes it through LiveData for the screen to observe:
 * the page model, the stored user, the unread message count and the integral. Each public method
 * starts its own coroutine in viewModelScope, so its request ends when the ViewModel is cleared.
 * Calling a method twice runs two requests.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.welmenia.media.center.api.Api
import com.welmenia.media.center.model.MinePageModel
import com.welmenia.media.extensions.error
import com.welmenia.media.model.UserInfo
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class CenterViewModel : BaseViewModel(), DefaultViewModelInterface by defaultViewModel {

    val introLiveData = MutableLiveData<MinePageModel>()

    val userinfoLiveData = MutableLiveData<UserInfo?>()

    val messageCountLiveData = MutableLiveData<Int>()

    val myIntegralLiveData = MutableLiveData<Int>()

    /**
     * 我的页面：入口与功能列表
     */
    fun getMinePage() {
        viewModelScope.launch {
            Api.service.getMinePage().generateDataFlow().catch {
                it.message.error()
                showError()
            }.collect {
                // A null page body counts as empty rather than as a failure. The screen gets
                // showEmpty(), and introLiveData keeps its last value.
                if (it == null) showEmpty() else introLiveData.value = it
            }
        }
    }

    /**
     * 刷新并存储用户信息
     */
    fun getUserInfo() {
        viewModelScope.launch {
            updateUserInfo().collect { userinfoLiveData.value = UserSaved.getUserInfo() }
        }
    }

    /**
     * 未读消息数
     */
    fun getMessageUnreadCount() {
        viewModelScope.launch {
            Api.service.getMessageUnreadCount().generateDataFlow().catch { it.message.error() }.collect {
                messageCountLiveData.value = it
            }
        }
    }

    /**
     * 我的积分
     */
    fun updateMyIntegral() {
        viewModelScope.launch {
            getMyIntegral().catch { it.message.error() }.collect {
                // A null integral is stored and published as 0, so the stored value and the
                // LiveData always agree.
                MMKVTenantOwner.my_integral = it ?: 0
                myIntegralLiveData.value = it ?: 0
            }
        }
    }
}
