/*
 * Adds an update check to the third-party account handling it inherits. checkUpdate asks the
 * server for the latest release and publishes it only when it is flagged for Android and its
 * versionCode exceeds the installed one. Failures are logged and publish nothing.
 */
package com.welmenia.media.center.viewmodels.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.extensions.error
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.model.UpgradeModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class SettingsViewModel : LocalUserViewModel() {

    /**
     * A newer version than the installed one, when the server has one.
     */
    val checkUpdateLiveData = MutableLiveData<UpgradeModel>()

    fun checkUpdate() {
        viewModelScope.launch {
            DefaultApi.getAppUpgrade().catch { it.message.error() }.collect {
                if (it?.isAndroidToUpdate == true && (it.versionCode ?: 0) > AppUtils.getAppVersionCode()) {
                    checkUpdateLiveData.value = it
                }
            }
        }
    }
}
