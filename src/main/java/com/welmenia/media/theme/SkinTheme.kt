/*
 * Works out the tenant's theme colors, header text colors, header images and logos from the skin
 * and logo records in MMKVTenantOwner, and uses bundled resources when a record or field is
 * missing. Every getter reads MMKVTenantOwner.skin again on each call. The integer mode getters
 * drive the switches in the color getters and the image setters; for example, topBackgroundMode
 * feeds setLayoutTopBackground, topFontColor and isTopDark. Remote images load through Glide, with
 * absolutePath resolving relative paths against the tenant domain.
 */
package com.welmenia.media.theme

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.welmenia.media.basiclib.R
import com.welmenia.media.extensions.toColorInt
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.extensions.toDrawableNotNull
import com.welmenia.media.extensions.toStringColorInt
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.utils.PathUtils.absolutePath

object SkinTheme {
    //明亮主题
    const val LIGHT = 2

    //暗黑主题
    const val DARK = 1

    //页面顶部背景样式 背景图模式--暗黑模式
    private const val TOP_BACKGROUND_MODE_IMAGE_DARK = 1

    //页面顶部背景样式 背景图模式--明亮模式
    private const val TOP_BACKGROUND_MODE_IMAGE_LIGHT = 2

    //页面顶部背景样式 纯色模式--暗黑模式
    private const val TOP_BACKGROUND_MODE_COLOR_DARK = 3

    //页面顶部背景样式 纯色模式--明亮模式
    private const val TOP_BACKGROUND_MODE_COLOR_LIGHT = 4

    @JvmStatic
    fun colorPrimary(): Int {
        // Parses the skin's colorThemes string into a color int. A missing skin and a value that
        // converts to null both give app_def_second_color.
        return MMKVTenantOwner.skin?.let {
            it.colorThemes.toStringColorInt() ?: R.color.app_def_second_color.toColorInt()
        } ?: R.color.app_def_second_color.toColorInt()
    }

    @JvmStatic
    fun colorPrimaryString(): String {
        return ColorUtils.int2RgbString(colorPrimary())
    }

    /**
     * 更新顶部背景
     */
    fun setLayoutTopBackground(target: ImageView, view: View) {
        val skin = MMKVTenantOwner.skin
        // Modes 1 and 2 load the header image into target and leave view alone. Modes 3, 4 and any
        // unknown code paint view with topBackgroundColor and leave target alone. With no skin the
        // mode is 4, so the color branch runs.
        when (topBackgroundMode()) {
            TOP_BACKGROUND_MODE_IMAGE_DARK,
            TOP_BACKGROUND_MODE_IMAGE_LIGHT -> {
                // A null or empty urlTopBackground reaches Glide as the empty string that
                // absolutePath returns, and no error image is set on this request.
                Glide.with(target.context)
                    .load(skin?.urlTopBackground.absolutePath())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(target)
            }
            TOP_BACKGROUND_MODE_COLOR_DARK,
            TOP_BACKGROUND_MODE_COLOR_LIGHT -> {
                view.setBackgroundColor(topBackgroundColor())
            }
            else -> {
                view.setBackgroundColor(topBackgroundColor())
            }
        }
    }

    /**
     * 顶部背景色
     */
    @JvmStatic
    fun topBackgroundColor(): Int {
        // Same parsing as colorPrimary, applied to colorTop, with app_def_main_color as the
        // default.
        return MMKVTenantOwner.skin?.let {
            it.colorTop.toStringColorInt() ?: R.color.app_def_main_color.toColorInt()
        } ?: R.color.app_def_main_color.toColorInt()
    }

    /**
     * 顶部背景模式
     */
    private fun topBackgroundMode(): Int {
        // Returns the skin's code (1 to 4, per the constants above). A missing skin gives 4, the
        // light solid-color mode.
        return MMKVTenantOwner.skin?.isPageBackground ?: TOP_BACKGROUND_MODE_COLOR_LIGHT
    }

    /**
     * 顶部文字颜色
     */
    @JvmStatic
    fun topFontColor(): Int {
        // Dark modes 1 and 3 get white text. Modes 2 and 4, and any other code, get
        // app_main_text_color_90. Example: with no skin the mode is 4, so the text color is
        // app_main_text_color_90.
        return when (topBackgroundMode()) {
            TOP_BACKGROUND_MODE_IMAGE_DARK,
            TOP_BACKGROUND_MODE_COLOR_DARK -> R.color.white.toColorInt()
            TOP_BACKGROUND_MODE_IMAGE_LIGHT,
            TOP_BACKGROUND_MODE_COLOR_LIGHT -> R.color.app_main_text_color_90.toColorInt()
            else -> R.color.app_main_text_color_90.toColorInt()
        }
    }

    /**
     * 顶部背景不是暗黑模式时返回true
     */
    @JvmStatic
    fun isTopDark(): Boolean {
        // Any code other than 1 or 3 yields true, including unknown codes and the no-skin default
        // 4. Modes 1 and 3 yield false.
        val mode = topBackgroundMode()
        return !(mode == TOP_BACKGROUND_MODE_IMAGE_DARK || mode == TOP_BACKGROUND_MODE_COLOR_DARK)
    }

    /**
     * 我的顶部背景图片
     */
    fun setCenterTopBackground(target: ImageView) {
        val skin = MMKVTenantOwner.skin
        // A missing skin also lands here, because skin?. makes the URL null. In that case the
        // bundled mine_topbg is set directly, without Glide.
        if (skin?.urlPersonalBackground.isNullOrEmpty()) {
            target.setImageDrawable(R.mipmap.mine_topbg.toDrawableNotNull())
        } else {
            // mine_topbg is also the error image, so a failed download shows the same picture as
            // an empty URL.
            Glide.with(target.context)
                .load(skin?.urlPersonalBackground.absolutePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.mine_topbg)
                .into(target)
        }
    }

    /**
     * 我的顶部模式
     */
    @JvmStatic
    fun centerBackgroundMode(): Int {
        // Reads fontColorPersonal, and uses LIGHT (2) when no skin is stored.
        return MMKVTenantOwner.skin?.fontColorPersonal ?: LIGHT
    }

    /**
     * 我的顶部文字颜色
     */
    @JvmStatic
    fun centerFontColor(): Int {
        // LIGHT and unknown codes give white text, and DARK gives app_main_text_color_90. Example:
        // no skin yields LIGHT, so the text is white.
        return when (centerBackgroundMode()) {
            LIGHT -> {
                R.color.white.toColorInt()
            }
            DARK -> {
                R.color.app_main_text_color_90.toColorInt()
            }
            else -> {
                R.color.white.toColorInt()
            }
        }
    }


    /**
     * 服务的顶部背景图片
     */
    fun setServiceTopBackground(target: ImageView) {
        val skin = MMKVTenantOwner.skin
        // Same flow as setCenterTopBackground, but with urlServiceBackground, and pic_service_bg
        // as the default for both the empty-URL case and the error case.
        if (skin?.urlServiceBackground.isNullOrEmpty()) {
            target.setImageDrawable(R.mipmap.pic_service_bg.toDrawableNotNull())
        } else {
            Glide.with(target.context)
                .load(skin?.urlServiceBackground.absolutePath())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.mipmap.pic_service_bg)
                .into(target)
        }
    }

    /**
     * 服务的顶部模式
     */
    @JvmStatic
    fun serviceBackgroundMode(): Int {
        return MMKVTenantOwner.skin?.fontColorService ?: LIGHT
    }

    /**
     * 服务的顶部文字颜色
     */
    @JvmStatic
    fun serviceFontColor(): Int {
        // Same mapping as centerFontColor, applied to fontColorService.
        return when (serviceBackgroundMode()) {
            LIGHT -> {
                R.color.white.toColorInt()
            }
            DARK -> {
                R.color.app_main_text_color_90.toColorInt()
            }
            else -> {
                R.color.white.toColorInt()
            }
        }
    }


    /**
     * Selects which logo field setLogo reads and which default image it falls back to.
     */
    enum class LogoType {
        //标题栏logo
        TITLE_BAR,

        //登录页logo
        APP_LOGO,

        //关于页面logo
        ABOUT_LOGO
    }

    fun setLogo(
        imageView: ImageView?,
        type: LogoType,
        isDark: Boolean = false
    ) {
        if (imageView == null) return
        val logo = MMKVTenantOwner.logo
        // Typed Any because the value may become a resolved URL string, a drawable resource id, a
        // Drawable or null. Only String values pass through absolutePath; other values are kept as
        // they are.
        var logoPath: Any? = logo?.let {
            when (type) {
                LogoType.TITLE_BAR -> if (isDark) it.topNavigateDarkLogo else it.topNavigateLightLogo
                LogoType.APP_LOGO -> it.loginLogo
                LogoType.ABOUT_LOGO -> it.aboutUsLogo
            }.let {
                if (it is String) {
                    it.absolutePath()
                } else {
                    it
                }
            }
        }
        // 没有logo配置时使用默认图
        if (logo == null) {
            // Title-bar defaults are resource ids chosen by isDark. Login and about defaults try
            // pic_logo_login_qx as a Drawable, and use the app icon when that conversion gives
            // null.
            logoPath = when (type) {
                LogoType.TITLE_BAR -> if (isDark) {
                    R.drawable.ic_logo_bar_black
                } else {
                    R.drawable.ic_logo_bar_white
                }
                LogoType.APP_LOGO -> R.drawable.pic_logo_login_qx.toDrawable() ?: AppUtils.getAppIcon()
                LogoType.ABOUT_LOGO -> R.drawable.pic_logo_login_qx.toDrawable() ?: AppUtils.getAppIcon()
            }
        }
        // If a logo record exists but the chosen field is null, logoPath stays null and the
        // default branch above does not run, so Glide shows the error image set below.
        when (type) {
            LogoType.TITLE_BAR -> {
                // The error image follows isDark: the black bar logo when true, the white one when
                // false.
                Glide.with(imageView.context)
                    .load(logoPath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(if (isDark) R.drawable.ic_logo_bar_black else R.drawable.ic_logo_bar_white)
                    .into(imageView)
            }
            LogoType.APP_LOGO -> {
                Glide.with(imageView.context)
                    .load(logoPath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.pic_logo_login_qx.toDrawable()
                        ?: AppUtils.getAppIcon())
                    .into(imageView)
            }
            LogoType.ABOUT_LOGO -> {
                Glide.with(imageView.context)
                    .load(logoPath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .error(R.drawable.pic_logo_login_qx.toDrawable()
                        ?: AppUtils.getAppIcon())
                    .into(imageView)
            }
        }
    }
}
