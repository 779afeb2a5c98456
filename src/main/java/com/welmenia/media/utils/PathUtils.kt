/*
 * Turns relative resource paths into full URLs. absolutePath prefixes the tenant domain,
 * withTokenUrl appends the token and tenant as query parameters, and getSignUrl adds a SignHelper
 * signature with a timestamp. Each of these returns an empty string for null input.
 */
package com.welmenia.media.utils

import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.TimeUtils
import com.welmenia.media.extensions.urlEncode
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.network.SignHelper
import com.welmenia.media.persistence.MMKVTenantOwner
import java.net.MalformedURLException
import java.net.URL

object PathUtils {
    /**
     * 图片，视频等路径拼接,如果已是绝对路径则直接返回
     */
    @JvmStatic
    fun String?.absolutePath(): String {
        val domain = MMKVTenantOwner.domain
        return if (this.isNullOrEmpty()) {
            ""
        } else {
            val url = this.urlEncode()
            // Keeps the encoded value when RegexUtils accepts it as a URL. Otherwise it prepends
            // domain without adding a slash, so the separator must come from domain or from the
            // path.
            if (RegexUtils.isURL(url)) url else "$domain$url"
        }
    }

    /**
     * 拼接Token
     */
    fun String?.withTokenUrl(): String {
        return if (this != null) {
            if (UserSaved.baseToken.isNotBlank()) {
                // Example: "a?b=1" with token T becomes "a?b=1&scToken=T&scTenant=" followed by
                // the tenant. Neither value is encoded.
                if (this.contains("?")) {
                    "${this}&scToken=${UserSaved.baseToken}&scTenant=${GlobalConfig.instance.tenant}"
                } else {
                    "${this}?scToken=${UserSaved.baseToken}&scTenant=${GlobalConfig.instance.tenant}"
                }
            } else {
                this
            }
        } else {
            ""
        }
    }

    /**
     * 获取Url的路径部分
     */
    @Throws(MalformedURLException::class)
    private fun String?.getUrlPath(): String {
        return when {
            isNullOrEmpty() -> {
                ""
            }
            startsWith("http") -> {
                // URL.path drops the scheme, host and query. It throws MalformedURLException when
                // a string starting with "http" does not parse.
                URL(this).path
            }
            else -> {
                this
            }
        }
    }

    /**
     * 图片，视频等路径拼接并带上签名
     */
    @Throws(MalformedURLException::class)
    fun String?.getSignUrl(): String {
        val domain = MMKVTenantOwner.domain
        // Seconds since the epoch. The same value is signed and sent as wsTime.
        val now = TimeUtils.getNowMills() / 1000
        return if (this.isNullOrEmpty()) {
            ""
        } else {
            val url = this.urlEncode()
            // Absolute URLs sign only their path part. Relative ones sign the encoded relative
            // string itself and get the domain plus a slash in front.
            if (RegexUtils.isURL(url)) {
                "$url?wsSecret=${
                    SignHelper.handleUrlSign(
                        URL(url).path,
                        "$now"
                    )
                }&wsTime=${now}"
            } else {
                "$domain/$url?wsSecret=${
                    SignHelper.handleUrlSign(
                        url,
                        "$now"
                    )
                }&wsTime=${now}"
            }
        }
    }
}
