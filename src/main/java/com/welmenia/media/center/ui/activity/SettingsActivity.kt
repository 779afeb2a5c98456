/*
 * Drives a settings screen where the user can log out, open account deletion, password and phone
 * screens, bind or unbind WeChat, QQ and Weibo accounts, clear image caches, check for an app
 * upgrade, and open the font, push and about pages. onCreate wires every click handler once
 * through clickItem. onResume refreshes the login-dependent rows and the third-party bind labels
 * from UserSaved each time the screen comes back to the front. Bind and unbind requests go through
 * SettingsViewModel, and their results come back through observers that rewrite the matching
 * label. The upgrade check runs both as a view model call on start and as a Flow collected on
 * demand, and the shared UpgradeCompat instance is released when the activity is destroyed.
 */
package com.welmenia.media.center.ui.activity

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import cn.sharesdk.sina.weibo.SinaWeibo
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.SpanUtils
import com.luck.picture.lib.tools.PictureFileUtils
import com.therouter.TheRouter
import com.welmenia.media.center.R
import com.welmenia.media.center.databinding.CenterActivitySettingsBinding
import com.welmenia.media.center.viewmodels.viewmodel.LocalUserViewModel
import com.welmenia.media.center.viewmodels.viewmodel.SettingsViewModel
import com.welmenia.media.coroutines.onClick
import com.welmenia.media.coroutines.onLongClick
import com.welmenia.media.extensions.longToast
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.provider.center.startChangePhone
import com.welmenia.media.provider.center.startUpdatePwd
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.base.BaseActivity
import com.welmenia.media.style.share.thirdLoginWithName
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.style.utils.UpgradeCompat
import com.welmenia.media.style.utils.annotations.PageTypeWhitelist
import com.welmenia.media.style.utils.tracker.annotations.PageWhitelist
import com.welmenia.media.utils.FileSizeUtils
import com.welmenia.media.utils.StorageUtils
import com.welmenia.media.utils.UserSaved
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@PageTypeWhitelist
@PageWhitelist
class SettingsActivity : BaseActivity(R.layout.center_activity_settings) {
    // Binds to the layout that the constructor sets as content view
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips locking, and every access in this class happens from
        // lifecycle callbacks, click handlers or observers. The root is the first child of
        // android.R.id.content, so the binding must not be read before the content view exists;
        // onCreate first reads it after super.onCreate.
        CenterActivitySettingsBinding.bind(
            findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        )
    }
    /**
     * The viewModels delegate scopes this to the activity, so the login objects and observed data
     * kept in it outlive a configuration change.
     */
    private val viewModel by viewModels<SettingsViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTitleBarLightCompat(binding.titleBar)
        clickItem()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen, so a bind or a user info refresh made elsewhere
        // shows in the labels without recreating the activity.
        checkThirdStatus()
        // Logout and account deletion are shown only while logged in. Recomputing this here covers
        // a login or logout done in another screen after onCreate.
        if (UserSaved.isLogin()) {
            binding.logout.visibility = View.VISIBLE
        } else {
            binding.logout.visibility = View.GONE
        }
        if (UserSaved.isLogin()){
            binding.cancellation.visibility = View.VISIBLE
        }else{
            binding.cancellation.visibility = View.GONE
        }
    }

    /**
     * Called once from onCreate. It registers each row's listener and sets the first state of the
     * rows, which onResume then keeps in sync.
     */
    private fun clickItem() {
        if (UserSaved.isLogin()) {
            binding.logout.visibility = View.VISIBLE
        } else {
            binding.logout.visibility = View.GONE
        }
        binding.logout.throttleClick {
            // Logging out needs confirmation, and logoutM(true) runs only from the positive
            // button.
            DialogManager.showMessageDialog(
                this@SettingsActivity,
                content = toText(R.string.center_logout_confirm),
                onPositive = {
                    logoutM(true)
                }
            )
        }
        if (UserSaved.isLogin()) {
            binding.cancellation.visibility = View.VISIBLE
        } else {
            binding.cancellation.visibility = View.GONE
        }
        binding.cancellation.throttleClick {
            // withLogin guards the route, so the deletion page opens only for a logged in user.
            withLogin(this@SettingsActivity) {
                TheRouter.build("/center/cancellation").navigation(this@SettingsActivity)
            }
        }
        // Opens the same password screen as the password row below. The result callback is empty,
        // so nothing on this screen changes when it returns.
        binding.accountSettingsRoot.throttleClick {
            withLogin(this@SettingsActivity) {
                startUpdatePwd {

                }
            }
        }
        binding.wxSettingsRoot.throttleClick {
            // isThirdBind uses the same platform strings ("weixin", "qq", "weibo") that
            // checkThirdStatus matches against openType. The stored user data therefore decides
            // whether a tap unbinds or binds.
            if (UserSaved.isThirdBind("weixin")) {
                DialogManager.showMessageDialog(
                    this@SettingsActivity,
                    content = toText(R.string.center_unbind_wechat_confirm),
                    onPositive = {
                        viewModel.thirdUnBindWechatData.observe(this@SettingsActivity) {
                            // On an unbind result the label switches to center_unbind. The
                            // observer is attached inside the confirm callback, so it exists only
                            // after the user has confirmed.
                            longToast(toText(R.string.center_unbind_success))
                            binding.bindWX.text = getString(R.string.center_unbind)
                        }
                        viewModel.startThirdUnBind(mutableMapOf<String, String>().also { param ->
                            param["open_type"] = "0"
                            // The also block fills the map and passes it to thirdUnBind before
                            // startThirdUnBind receives the same map. Both calls therefore see
                            // open_type "0", the current user id and platform "weixin".
                            param["user_id"] = UserSaved.getUserId()
                            param["platform"] = "weixin"
                            viewModel.thirdUnBind(param)
                        })
                    }
                )
            } else {
                // When the account is not bound, the SDK first authorizes with WeChat. The
                // callback's second argument is ignored, and only isSuccess chooses between the
                // failure toast and the bind request.
                thirdLoginWithName(Wechat.NAME) { result, _ ->
                    if (!result.isSuccess) {
                        longToast(toText(R.string.str_wechat_auth_login_fail))
                    } else {
                        // The auth result is kept in the view model as a login object. The current
                        // user id ties the third-party account to the logged in user.
                        viewModel.thirdWechatLoginObj =
                            LocalUserViewModel.ThirdWechatLoginObj(
                                platform = result.platform,
                                openId = result.userId,
                                accessToken = result.token,
                                userId = UserSaved.getUserId(),
                                nickName = result.nickName,
                                portrait = result.iconUrl
                            )
                        // On a bind result the user is marked logged in and the label shows
                        // center_bind, which matches what checkThirdStatus shows for bound
                        // entries.
                        viewModel.wechatLoginData.observe(this@SettingsActivity) {
                            UserSaved.setLogin()
                            binding.bindWX.text = getString(R.string.center_bind)
                        }

                        // As with unbind, thirdAppBind receives the filled map inside the also
                        // block before startThirdLoginAndBind gets it. The SDK's userId goes in as
                        // open_id, together with its token, nickname and icon URL.
                        viewModel.startThirdLoginAndBind(mutableMapOf<String, String>().also { param ->
                            param["open_id"] = result.userId
                            param["open_type"] = "0"
                            param["access_token"] = result.token
                            param["platform"] = "weixin"
                            param["user_id"] = UserSaved.getUserId()
                            param["nick_name"] = result.nickName
                            param["portrait"] = result.iconUrl
                            viewModel.thirdAppBind(param)
                        })
                    }
                }
            }
        }
        // The QQ row is hidden unless GlobalConfig enables QQ auth. Its handler is still
        // registered below, but a gone view receives no taps.
        binding.qqSettingsRoot.visibility =
            if (GlobalConfig.instance.isAuthQQ) View.VISIBLE else View.GONE
        binding.qqSettingsRoot.throttleClick {
            // Same flow as WeChat with platform "qq": confirm and unbind when bound, otherwise
            // authorize through the QQ SDK and bind.
            if (UserSaved.isThirdBind("qq")) {
                DialogManager.showMessageDialog(
                    this@SettingsActivity,
                    content = toText(R.string.center_unbind_qq_confirm),
                    onPositive = {
                        viewModel.thirdUnBindQQData.observe(this@SettingsActivity) {
                            longToast(toText(R.string.center_unbind_success))
                            binding.bindQQ.text = getString(R.string.center_unbind)
                        }
                        viewModel.startThirdUnBind(mutableMapOf<String, String>().also { param ->
                            param["open_type"] = "0"
                            param["user_id"] = UserSaved.getUserId()
                            param["platform"] = "qq"
                            viewModel.thirdUnBind(param)
                        })
                    }
                )
            } else {
                thirdLoginWithName(QQ.NAME) { result, _ ->
                    if (!result.isSuccess) {
                        longToast(toText(R.string.str_qq_auth_login_fail))
                    } else {
                        viewModel.thirdQQLoginObj =
                            LocalUserViewModel.ThirdQQLoginObj(
                                platform = result.platform,
                                openId = result.userId,
                                accessToken = result.token,
                                userId = UserSaved.getUserId(),
                                nickName = result.nickName,
                                portrait = result.iconUrl
                            )
                        viewModel.qqLoginData.observe(this@SettingsActivity) {
                            UserSaved.setLogin()
                            binding.bindQQ.text = getString(R.string.center_bind)
                        }

                        viewModel.startThirdLoginAndBind(mutableMapOf<String, String>().also { param ->
                            param["open_id"] = result.userId
                            param["open_type"] = "0"
                            param["platform"] = "qq"
                            param["access_token"] = result.token
                            param["user_id"] = UserSaved.getUserId()
                            param["nick_name"] = result.nickName
                            param["portrait"] = result.iconUrl
                            viewModel.thirdAppBind(param)
                        })
                    }
                }
            }
        }
        // The Weibo row follows the QQ rule, using isAuthWeibo.
        binding.wbSettingsRoot.visibility =
            if (GlobalConfig.instance.isAuthWeibo) View.VISIBLE else View.GONE
        binding.wbSettingsRoot.throttleClick {
            // Same flow again with platform "weibo" and the Weibo SDK name.
            if (UserSaved.isThirdBind("weibo")) {
                DialogManager.showMessageDialog(
                    this@SettingsActivity,
                    content = toText(R.string.center_unbind_weibo_confirm),
                    onPositive = {
                        viewModel.thirdUnBindWeiboData.observe(this@SettingsActivity) {
                            longToast(toText(R.string.center_unbind_success))
                            binding.bindWB.text = getString(R.string.center_unbind)
                        }

                        viewModel.startThirdUnBind(mutableMapOf<String, String>().also { param ->
                            param["open_type"] = "0"
                            param["user_id"] = UserSaved.getUserId()
                            param["platform"] = "weibo"
                            viewModel.thirdUnBind(param)
                        })
                    }
                )
            } else {
                thirdLoginWithName(SinaWeibo.NAME) { result, _ ->
                    if (!result.isSuccess) {
                        longToast(toText(R.string.str_weibo_auth_login_fail))
                    } else {
                        viewModel.thirdWeiboLoginObj =
                            LocalUserViewModel.ThirdWeiboLoginObj(
                                platform = result.platform,
                                openId = result.userId,
                                accessToken = result.token,
                                userId = UserSaved.getUserId(),
                                nickName = result.nickName,
                                portrait = result.iconUrl
                            )
                        viewModel.weiboLoginData.observe(this@SettingsActivity) {
                            UserSaved.setLogin()
                            binding.bindWB.text = getString(R.string.center_bind)
                        }

                        viewModel.startThirdLoginAndBind(mutableMapOf<String, String>().also { param ->
                            param["open_id"] = result.userId
                            param["open_type"] = "0"
                            param["access_token"] = result.token
                            param["platform"] = "weibo"
                            param["user_id"] = UserSaved.getUserId()
                            param["nick_name"] = result.nickName
                            param["portrait"] = result.iconUrl
                            viewModel.thirdAppBind(param)
                        })
                    }
                }
            }
        }
        binding.promoteSettingsRoot.throttleClick {
            // Push settings open without a login check, unlike the account rows.
            TheRouter.build("/center/pushSet").navigation(this@SettingsActivity)
        }
        binding.changePhoneSettingsRoot.throttleClick {
            withLogin(this@SettingsActivity) {
                // The callback is empty, so the result of a phone change does not update this
                // screen.
                startChangePhone {

                }
            }
        }
        binding.passwordSettingsRoot.throttleClick {
            withLogin(this@SettingsActivity) {
                startUpdatePwd {

                }
            }
        }
        // The size is measured once, when handlers are set up, across the three cache folders. It
        // is not recomputed in onResume and is only overwritten after a clear.
        binding.cacheSizeTv.text = FileSizeUtils.getMultipleDirSize(
            StorageUtils.getDataImageCachePath(),
            StorageUtils.getDataImageManagerDiskCachePath(),
            StorageUtils.getPrivateCachePath()
        )

        binding.cacheSettingsRoot.throttleClick {
            // && stops at the first folder whose delete returns false. The later folders are then
            // not tried, PictureFileUtils is not called, and no toast or label change follows. The
            // order is private cache, image cache, then image manager disk cache.
            if (FileUtils.deleteAllInDir(StorageUtils.getPrivateCachePath()) &&
                FileUtils.deleteAllInDir(StorageUtils.getDataImageCachePath()) &&
                FileUtils.deleteAllInDir(StorageUtils.getDataImageManagerDiskCachePath())
            ) {
                PictureFileUtils.deleteAllCacheDirFile(this@SettingsActivity)
                // The label is set to a fixed "0B" rather than remeasuring the folders.
                binding.cacheSizeTv.text = "0B"
                longToast(toText(R.string.center_clear_success))
            }
        }
        // This row uses onClick rather than throttleClick. A long press on the same row opens the
        // config route instead.
        binding.aboutSettingsRoot.onClick {
            TheRouter.build("/center/about").navigation(this@SettingsActivity)
        }
        binding.aboutSettingsRoot.onLongClick {
            TheRouter.build("/center/config").navigation(this@SettingsActivity)
        }
        // The check starts before the observer is attached, and its result reaches the label
        // through checkUpdateLiveData.
        viewModel.checkUpdate()
        viewModel.checkUpdateLiveData.observe(this) {
            // Example: version "2.1" gives the center_update_new_version text followed by "V2.1",
            // with a red bullet of radius 14 and gap 14 in front.
            binding.tvUpdateVersion.text = SpanUtils()
                .append(getString(R.string.center_update_new_version) + "V${it.version}")
                .setBullet(Color.RED, 14, 14)
                .create()
        }
        binding.updateSettingsRoot.throttleClick {
            // lifecycleScope cancels this collection when the activity is destroyed.
            lifecycleScope.launch {
                DefaultApi.getAppUpgrade()
                    .catch {
                        longToast(toText(R.string.str_upgrade_not_check_info))
                    }.onEach {
                        // A null or false flag shows the "no update" toast, but the item still
                        // goes on. filterNotNull drops only null emissions, so upgrade decides
                        // what to do with a non-null result.
                        if ((it?.isAndroidToUpdate == null) || (it.isAndroidToUpdate == false)) {
                            longToast(toText(R.string.str_upgrade_not_check_info))
                        }
                    }.filterNotNull()
                    .collectLatest { upgrade ->
                        UpgradeCompat.instance.upgrade(this@SettingsActivity, upgrade)
                    }
            }
        }
        binding.fontSettingsRoot.throttleClick {
            // Opens FontActivity by class rather than through a router path.
            startActivity(Intent(this@SettingsActivity,FontActivity::class.java))
        }
    }

    /**
     * On Android O and above this opens the app's notification settings, passing the package as an
     * extra. Older versions lack that page, so it opens the app details page through a package:
     * URI.
     */
    private fun goNotificationSetting() {
        val intent: Intent
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = Intent()
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        } else {
            intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.parse("package:$packageName")
        }
        startActivity(intent)
    }

    /**
     * Only bound entries change a label, and only to center_bind. Unbound entries or an unmatched
     * openType leave the text as last set. A null user info or an empty list changes nothing.
     */
    private fun checkThirdStatus() {
        if (UserSaved.getUserInfo() != null) {
            if (UserSaved.getUserInfo()?.thirdPartyInfo != null && UserSaved.getUserInfo()?.thirdPartyInfo?.isNotEmpty()!!) {
                UserSaved.getUserInfo()?.thirdPartyInfo?.forEach {
                    if (it.openType == "qq" && it.isBindStatus) {
                        binding.bindQQ.text = getString(R.string.center_bind)
                    } else if (it.openType == "weixin" && it.isBindStatus) {
                        binding.bindWX.text = getString(R.string.center_bind)
                    } else if (it.openType == "weibo" && it.isBindStatus) {
                        binding.bindWB.text = getString(R.string.center_bind)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the upgrade call in clickItem, which hands this activity to the shared
        // UpgradeCompat instance.
        UpgradeCompat.instance.release()
    }
}
