/*
 * Holds the main screen's bottom-tab state and the start-up loading work, all run in
 * viewModelScope. Both tab loaders fetch a tab list and take the columns of the first returned
 * entry. They cache those columns as JSON in MMKVTenantOwner and hand them to saveModel. saveModel
 * records each tab's index in NavigationIndexHelper, picks the selected tab, and then either
 * publishes the list through columnsLiveData or shows the empty state. loadConfigs fetches
 * configuration, skin and logo together under one time limit, stores each result by its type, and
 * then calls the caller's block.
 */
package com.welmenia.media.main.viewmodels

import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.toast
import com.welmenia.media.global.Configuration
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.main.api.Api
import com.welmenia.media.main.utils.ColumnUtils
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.network.body.toJsonBody
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.api.DefaultViewModelInterface
import com.welmenia.media.style.api.defaultViewModel
import com.welmenia.media.style.base.BaseViewModel
import com.welmenia.media.style.base.generateBaseDataFlow
import com.welmenia.media.style.common.LazyInitializer
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.BottomTabModel
import com.welmenia.media.utils.NavigationIndexHelper
import com.welmenia.media.utils.NetworkTools
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest

class MainViewModel : BaseViewModel(), DefaultViewModelInterface by defaultViewModel {

    /**
     * 底部tab 列表数据
     */
    val columnsLiveData: MutableLiveData<List<BottomTabModel>> = MutableLiveData()

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // Nothing is requested when UserSaved.isLogin() is false. Errors thrown by the flow are
        // caught here, shown as a toast and logged, so they do not fail the launch.
        viewModelScope.launch {
            if (UserSaved.isLogin()) {
                updateUserInfo().catch {
                    toast(it.message)
                    it.message.error()
                }.collectLatest {
                    // 更新用户信息
                }
            }
        }
    }


    /**
     *  存储 bottom 选中角标
     * @param tempColumns List<BottomTabModel>
     */
    internal fun saveModel(tempColumns: ArrayList<BottomTabModel>) {
        // Every tab is registered with its position, jumpId and jumpContentType, and a tab flagged
        // isStartUp is also passed to addSelected. Example: for tabs [Home, Video(isStartUp), Me],
        // indexes 0, 1 and 2 are added and addSelected(1) is called.
        tempColumns.forEachIndexed { index, bottomTabModel ->
            NavigationIndexHelper.addIndex(
                index,
                bottomTabModel.jumpId,
                bottomTabModel.jumpContentType
            )
            if (bottomTabModel.isStartUp) {
                NavigationIndexHelper.addSelected(index)
            }
        }
        // Falls back to the first tab when selected still reads -1 after the loop. This also runs
        // for an empty list, before showEmpty.
        if (NavigationIndexHelper.selected == -1) {
            NavigationIndexHelper.addSelected(0)
        }
        // An empty list is never posted, so columnsLiveData keeps whatever value it already had
        // and the empty state is shown instead.
        if (tempColumns.isNotEmpty()) {
            columnsLiveData.value = tempColumns
        } else {
            showEmpty()
        }
    }

    /**
     *  获取静态底部tab
     */
    fun getStaticBottomTab() {
        viewModelScope.launch {
            generateBaseDataFlow(Api.bottomTab, false).catch {
                toast(it.message)
                it.message.error()
                showError()
            }.collect {
                if (it.isSuccess) {
                    // Only the first entry of data is used. A null data, an empty list, or null or
                    // empty columns all lead to showEmpty.
                    val bottomTabChildResponseModel = it.data?.getOrNull(0)
                    val tempColumns = bottomTabChildResponseModel?.columns
                    if (tempColumns != null && tempColumns.isNotEmpty()) {
                        val toJson = GsonUtils.toJson(tempColumns)
                        // The JSON of the new columns is written to preferences_bottom only when
                        // nothing is stored or the stored text differs. The columns are applied
                        // through saveModel in both cases.
                        val localBottom = MMKVTenantOwner.preferences_bottom
                        if (localBottom.isNullOrEmpty() || localBottom != toJson) {
                            MMKVTenantOwner.preferences_bottom = toJson
                            saveModel(tempColumns)
                        } else {
                            // 底部未更新
                            saveModel(tempColumns)
                        }
                    } else {
                        showEmpty()
                    }
                } else {
                    // A response that is not successful falls back to ColumnUtils.columns before
                    // the server message is toasted. A thrown error instead goes to catch and
                    // showError, and no tabs are applied.
                    saveModel(ColumnUtils.columns)
                    toast(it.msg)
                }
            }
        }
    }

    /**
     *  获取底部tab
     */
    fun getBottomTab() {
        viewModelScope.launch {
            // Handled the same way as getStaticBottomTab, except that the list comes from
            // getBottomTab with a body built from the map type → "3".
            generateBaseDataFlow(Api.service.getBottomTab(toJsonBody(mapOf("type" to "3"))), false).catch {
                toast(it.message)
                it.message.error()
                showError()
            }.collect {
                if (it.isSuccess) {
                    val bottomTabChildResponseModel = it.data?.getOrNull(0)
                    val tempColumns = bottomTabChildResponseModel?.columns
                    if (tempColumns != null && tempColumns.isNotEmpty()) {
                        val toJson = GsonUtils.toJson(tempColumns)
                        val localBottom = MMKVTenantOwner.preferences_bottom
                        if (localBottom.isNullOrEmpty() || localBottom != toJson) {
                            MMKVTenantOwner.preferences_bottom = toJson
                            saveModel(tempColumns)
                        } else {
                            // 底部未更新
                            saveModel(tempColumns)
                        }
                    } else {
                        showEmpty()
                    }
                } else {
                    saveModel(ColumnUtils.columns)
                    toast(it.msg)
                }
            }
        }
    }

    /**
     * 检查更新协议
     *
     */
    fun getUpdateProtocol() {
        viewModelScope.launch {
        }

    }

    /**
     * 预加载启动页广告: the ad service is not part of this program, so there is no ad to load.
     */
    fun preloadAd() {
    }

    /**
     * 加载租户配置（皮肤、logo、全局配置），结束后回调 block；无网络时不回调
     *
     * @param tenantCode Base64 URL_SAFE 编码的租户标识
     */
    fun loadConfigs(tenantCode: String = GlobalConfig.getInstance().getTenant(), block: () -> Unit) {
        // With no network, showDisNetwork is shown and the launch returns before the try, so block
        // is not called. Every other path reaches finally, so block runs after success, a failed
        // request, a bad tenantCode or the timeout.
        viewModelScope.launch {
            if (NetworkTools.isAvailableAsync().not()) {
                showDisNetwork()
                return@launch
            }
            try {
                // A tenantCode that is not valid URL-safe Base64 throws here and is handled by the
                // catch below. In that case none of the three requests are started.
                val tenant = String(Base64.decode(tenantCode, Base64.URL_SAFE))
                // All three requests run in parallel under one 2000 ms limit; if any one is still
                // pending at that point, or fails, withTimeout throws, none of the results are
                // applied, and only the finally block runs. They run inside withTimeout's scope, so
                // a failed request ends in the catch below instead of failing the launch.
                withTimeout(TIMEOUT) {
                    listOf(
                        async { Api.service.getConfigs() },
                        async { Api.service.getSkin(tenant) },
                        async { Api.service.getLogo(tenant) },
                    ).awaitAll()
                }.map {
                    // Each result is tested against every model type, so its position in the list
                    // does not decide where it is stored. A result that is not successful, or
                    // whose data is of another type, changes nothing.
                    if (it.isSuccess && it.data is SkinModel) { // 换肤
                        (it.data as? SkinModel)?.apply {
                            MMKVTenantOwner.skin = this
                        }
                        // Runs only after the new skin has been stored in MMKVTenantOwner.skin.
                        LazyInitializer.loadSkinConfig()
                    }
                    if (it.isSuccess && (it.data is LogoModel)) {
                        (it.data as? LogoModel)?.let {
                            // The stored logo is cleared only when all four logos are null and
                            // tenantCode equals the origin tenant. For any other tenant, the same
                            // all-null LogoModel is stored as it is.
                            if (it.topNavigateDarkLogo == null && it.topNavigateLightLogo == null && it.loginLogo == null &&
                                it.aboutUsLogo == null &&
                                tenantCode == GlobalConfig.getInstance().getOriginTenant()
                            ) {
                                // 默认都为空，直接清除本地logo配置
                                MMKVTenantOwner.logo = null
                            } else {
                                MMKVTenantOwner.logo = it
                            }
                        }
                    }
                    if (it.isSuccess && (it.data is Configs)) {
                        (it.data as? Configs)?.let {
                            // mConfigs is replaced only by a successful, non-null Configs result.
                            // Otherwise the previous configuration stays.
                            Configuration.getInstance().mConfigs = it
                        }
                    }
                }
            } catch (ex: Throwable) {
                // Any throwable, the timeout included, is only printed. Stores already made in the
                // map before a later exception are kept.
                ex.printStackTrace()
            } finally {
                block()
            }

        }
    }

    companion object {
        /**
         * A single 2000 ms budget shared by all three config requests, not a limit for each
         * request.
         */
        private const val TIMEOUT = 2000L
    }
}
