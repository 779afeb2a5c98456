/*
 * Switches the app between the system font and a downloaded serif font, and stores both the choice
 * and the font file path in MMKVAppSettings. initFont turns the stored choice into a Calligraphy
 * configuration installed through ViewPump. For this reason setSerifFont and setSystemDefaultFont
 * store the type before calling it, and recreate rebuilds a fixed set of open activities so they
 * show the change. For WebViews, fontJsBridge injects an @font-face rule that names
 * FONT_FACE_WEB_NAME, and createFontWebResourceResponse answers requests for that name with the
 * local file. Both web paths need the serif type and a stored path.
 */
package com.welmenia.media.utils

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.welmenia.mapview.view.MapView
import com.welmenia.media.basiclib.R
import com.welmenia.media.calendar.CalendarView
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.tbs.DWebView
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import java.io.FileInputStream

object FontUtils {
    const val FONT_SYS = 1

    const val FONT_SERIF = 4

    private const val FONT_FACE_WEB_NAME = "myFont.ttf"

    private const val FONT_FAMILY = "myFont"

    fun getSerifUrl(): String {
        // Joins the relative path straight onto baseResourceUrl, so the base must end with a
        // slash.
        return GlobalConfig.instance.baseResourceUrl + "font-package/SourceHanSerifCN.otf"
    }

    var curFontType: Int
        get()  {
            return MMKVAppSettings.fontType
        }
        set(value) {
            MMKVAppSettings.fontType = value
        }

    private fun getCurFontPath(): String? {
        // Only FONT_SERIF (4) yields a path. FONT_SYS and any other stored value give null, so
        // Calligraphy gets no default font path.
        return when (curFontType) {
            FONT_SERIF -> MMKVAppSettings.fontPath
            else -> null
        }
    }

    fun initFont() {
        val config = CalligraphyConfig.Builder()
            .setDefaultFontPath(getCurFontPath())
            .setFontAttrId(R.attr.fontPath)
            .addCustomViewWithSetTypeface(CalendarView::class.java)
            .addCustomViewWithSetTypeface(MapView::class.java)
            .build()
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(config))
                .build()
        )
    }

    fun isDownloadSerif(): Boolean {
        return !MMKVAppSettings.fontPath.isNullOrEmpty()
    }

    fun uninstallSerif() {
        // The stored path is cleared only when delete reports success; otherwise isDownloadSerif
        // keeps returning true. curFontType is not touched here.
        if (FileUtils.delete(MMKVAppSettings.fontPath)) {
            MMKVAppSettings.fontPath = null
        }
    }

    fun setSerifFont() {
        curFontType = FONT_SERIF
        initFont()
    }

    fun setSystemDefaultFont() {
        curFontType = FONT_SYS
        initFont()
    }

    fun isFontFile(fontPath: String): Boolean {
        // Exact, case-sensitive comparison of the extension: font.otf passes and font.OTF does
        // not.
        return FileUtils.getFileExtension(fontPath) == "otf" || FileUtils.getFileExtension(fontPath) == "ttf"
    }

    fun recreate() {
        val activityNames = listOf(
            "com.welmenia.media.main.ui.activitys.MainActivity",
            "com.welmenia.media.center.ui.activity.AccountActivity",
            "com.welmenia.media.center.ui.activity.SettingsActivity",
            "com.welmenia.media.center.ui.activity.FontActivity"
        )
        // Matches on the exact runtime class name, so only instances of these four classes are
        // recreated.
        ActivityUtils.getActivityList().filter {
            activityNames.contains(it.javaClass.name)
        }.forEach {
            it.recreate()
        }
    }

    fun createFontWebResourceResponse(webView: WebView?, webResourceRequest: WebResourceRequest?): WebResourceResponse? {
        val url = webResourceRequest?.url?.toString()
        if (url.isNullOrEmpty()) return null
        if (curFontType != FONT_SERIF) return null
        if (!isDownloadSerif()) return null
        // Any URL that contains the file name is answered from the stored file. A null File object
        // returns null instead.
        return if (url.contains(FONT_FACE_WEB_NAME)) {
            WebResourceResponse(
                "application/x-font-ttf",
                "UTF8",
                FileInputStream(FileUtils.getFileByPath(getCurFontPath()) ?: return null)
            )
        } else {
            null
        }
    }

    fun fontJsBridge(webView: DWebView) {
        if (curFontType != FONT_SERIF) return
        if (!isDownloadSerif()) return
        // The script picks head and body by index, so the page must already have both elements.
        webView.loadUrl(
            """javascript:!function(){s=document.createElement('style');s.innerHTML="@font-face{font-family:$FONT_FAMILY; src:url('****/${FONT_FACE_WEB_NAME}');}*{font-family:$FONT_FAMILY !important;}";document.getElementsByTagName('head')[0].appendChild(s);document.getElementsByTagName('body')[0].style.fontFamily = "$FONT_FAMILY";}()"""
        )
    }
}
