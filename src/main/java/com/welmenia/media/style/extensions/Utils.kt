/*
 * Mixed helpers: sizing dividers for a grid row, highlighting tagged text, measuring a sample list
 * item, jumping to external apps or mini programs, guessing a cover image URL and comparing
 * tenants. The profile openers share one pattern: if the target package is installed, start an
 * activity for its custom-scheme URI, otherwise open its store page through AppMarketUtils. The
 * tenant helpers read the current and original tenant from the GlobalConfig singleton on every
 * call.
 */
package com.welmenia.media.style.extensions

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity

import cn.sharesdk.framework.ShareSDK

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.extensions.browse
import com.welmenia.media.extensions.dp2px
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.databinding.AppCommonItem16Binding
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.utils.AppMarketUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 根据金刚区一行的个数返回分割线宽度(px)
 */
fun Int.dynamicKingKongDivider(): Int {
    // Counts with no case, such as 1 or 6, get no divider (0px); each dp value is converted to px
    // and truncated to Int.
    return when (this) {
        2 -> 7F.dp2px().toInt()
        3-> 9F.dp2px().toInt()
        4-> 29F.dp2px().toInt()
        5-> 25F.dp2px().toInt()
        else -> 0
    }
}

/**
 * 将<hl>标记的文字替换为指定颜色
 */
fun String.htmlColorString(color: String = SkinTheme.colorPrimaryString()): Spanned {
    // Example: "a<hl>b</hl>" with color "#FF0000" becomes "a<font color=\"#FF0000\">b</font>"
    // before HTML parsing, so only the tagged part is colored.
    val colorHtmlStart = "<font color=\"$color\">"
    val colorHtmlEnd = "</font>"
    //先把<hl>替换, 再把</hl>替换
    return Html.fromHtml(replace("<hl>".toRegex(), colorHtmlStart)
            .replace("</hl>".toRegex(), colorHtmlEnd))
}

/**
 * 通过注入方式获取Item高度
 */
fun AppCompatActivity.injectItemViewHeight() {
    // Inflated without a parent, so it only gets real layout params once it is added to the
    // content view below.
    val listView = layoutInflater.inflate(R.layout.app_common_item_16, null)
    AppCommonItem16Binding.bind(listView).apply {
        // Sample text, a time and a placeholder image are filled in so the measured height matches
        // an item with all its parts shown.
        tvNewsTitle.text = getString(R.string.text_layout_inject)
        itemInclude.tvTime.run {
            text = "2021-12-27"
            visibility = View.VISIBLE
        }
        imageLoaderOf().loadImage(ivNews, R.mipmap.pic_placeholder_3_2)
    }
    this.addContentView(listView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    // post runs after the layout pass, so height holds the measured size instead of 0; the value
    // is stored in MMKVTenantOwner for later reads.
    listView.post { MMKVTenantOwner.itemHeight = listView.height }
    // INVISIBLE, not GONE, keeps the view in layout so it is still measured, while the user never
    // sees it.
    listView.visibility = View.INVISIBLE
}

/**
 * 抖音
 */
fun openTikTokProfile(userId: String) {
    // Without the app the deep link has no handler, so the store page is opened instead.
    if (AppUtils.isAppInstalled("com.ss.android.ugc.aweme")) {
        val intent = Intent()
        val uri = Uri.parse("snssdk1128://user/profile/$userId")
        intent.data = uri
        ActivityUtils.startActivity(intent)
    } else {
        AppMarketUtils.gotoMarket("com.ss.android.ugc.aweme")
    }
}

/**
 * 快手
 */
fun openKwaiProfile(userId: String) {
    if (AppUtils.isAppInstalled("com.smile.gifmaker")) {
        val intent = Intent()
        val uri = Uri.parse("kwai://profile/$userId")
        intent.data = uri
        ActivityUtils.startActivity(intent)
    } else {
        AppMarketUtils.gotoMarket("com.smile.gifmaker")
    }
}

/**
 * 微博
 */
fun openWeiboProfile(userId: String) {
    if (AppUtils.isAppInstalled("com.sina.weibo")) {
        val intent = Intent()
        val uri = Uri.parse("sinaweibo://userinfo?uid=$userId")
        intent.data = uri
        ActivityUtils.startActivity(intent)
    } else {
        AppMarketUtils.gotoMarket("com.sina.weibo")
    }
}

/**
 * 头条
 */
fun openToutiaoProfile(userId: String) {
    if (AppUtils.isAppInstalled("com.ss.android.article.news")) {
        val intent = Intent()
        val uri = Uri.parse("snssdk141://profile?uid=$userId")
        intent.data = uri
        ActivityUtils.startActivity(intent)
    } else {
        AppMarketUtils.gotoMarket("com.ss.android.article.news")
    }
}

/**
 * 打开微信小程序
 * @param programId 微信小程序原始ID
 */
fun openWechatProgram(programId: String) {
    // The request is sent with the app id configured for the Wechat platform in ShareSDK.
    var wechatAppId = ShareSDK.getDevinfo("Wechat", "AppId")
    val iwxapi = WXAPIFactory.createWXAPI(applicationContext(), wechatAppId)
    val req = WXLaunchMiniProgram.Req()
    req.userName = programId // 填微信小程序原始id
    iwxapi.sendReq(req)
}

/**
 * 打开支付宝小程序
 * @param appId appId
 */
fun openAlipayProgram(appId: String) {
    val scheme = "alipays://platformapi/startapp?appId=$appId"
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data = Uri.parse(scheme)
    // resolveActivity returns null when no installed app handles the scheme, which selects the
    // browser fallback.
    val resolveInfo: ResolveInfo? = applicationContext().packageManager.resolveActivity(intent, 0)
    if (resolveInfo != null) {
        ActivityUtils.startActivity(intent)
    } else {
        val url = "https://ds.alipay.com/?scheme="
        applicationContext().browse(url, true)
    }
}

/**
 * 强行通过视频地址来推断视频封面图
 * @return 截图地址。
 */
fun String.videoCoverUrl(): String {
    // Every ".mp4" occurrence is replaced, e.g. "a/v.mp4" becomes "a/v_shot.jpg"; a URL without
    // ".mp4" is returned unchanged.
    return replace(".mp4", "_shot.jpg")
}

/**
 * 租户变化
 * */
fun tenantStatus(): Boolean {
    // True only when the tenants differ and the pair is not the single exempted combination of
    // originTenant and tenant checked below; equal tenants always give false.
    return if (GlobalConfig.getInstance().tenant != GlobalConfig.getInstance().originTenant) {
        //特定的原始租户与当前租户组合不视为租户变化
        GlobalConfig.getInstance().originTenant != "YzMyMDA=" || GlobalConfig.getInstance().tenant != "YTMyMDA="
    } else {
        false
    }
}

/**
 * 是第一个租户
 * */
fun isOriginTenant() = GlobalConfig.getInstance().tenant == GlobalConfig.getInstance().originTenant
