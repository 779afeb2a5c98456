/*
 * Adds bindLayout to TitleBarMultiLayout. It builds a TitleBarDsl of click handlers from the
 * caller's block, then wires the title bar's views once the layout is inflated. Icons are picked
 * by whether the top skin is dark, and each throttled click goes to a handler from that one DSL.
 * customStyle decides whether the weather block shows and what the custom slot holds. Weather is
 * first drawn from the stored setting. Weather and hot words are then kept current by observers
 * tied to fragment.viewLifecycleOwner, so the inflate callback must run while the fragment's view
 * exists.
 */
package com.welmenia.media.style.widget.titlebar

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.layoutInflater
import com.welmenia.media.extensions.throttleClick
import com.welmenia.media.factory.imageLoaderOf
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.HotWordLiveModel
import com.welmenia.media.model.WeatherLiveModel
import com.welmenia.media.persistence.MMKVAppSettings
import com.welmenia.media.style.R
import com.welmenia.media.style.model.TopNavigationModel
import com.welmenia.media.style.utils.WeatherUtils
import com.welmenia.media.style.utils.location.LocationManager
import com.welmenia.media.theme.SkinTheme
import com.welmenia.media.theme.SkinTheme.LogoType
import com.welmenia.media.theme.SkinTheme.setLogo
import com.welmenia.media.widget.toolbar.TitleBarMultiLayout

fun TitleBarMultiLayout.bindLayout(
    fragment: Fragment,
    @CustomStyle customStyle: Int,
    customEntity: TopNavigationModel?,
    dsl: TitleBarDsl.() -> Unit
) {
    // Built once, before inflation, so every click lambda below reads handlers from this same
    // instance.
    val tbDsl = TitleBarDsl()
        .apply(dsl)

    // Every lookup below is nullable and each use is null-guarded, so a layout that lacks one of
    // these views just skips that part.
    onLayoutInflater {
        var tvWeatherDegrees = findViewById<AppCompatTextView>(R.id.weather_degrees)
        var ivWeatherIcon = findViewById<AppCompatImageView>(R.id.weather_icon)
        var ivLogo = findViewById<AppCompatImageView>(R.id.logo)
        var icPosition = findViewById<AppCompatImageView>(R.id.position)
        var ivSearch = findViewById<AppCompatImageView>(R.id.search_icon)
        var tvSearch = findViewById<AppCompatTextView>(R.id.search_text)
        var viewFlipper = findViewById<ViewFlipper>(R.id.search_viewFlipper)

        // Read once per inflation and captured by every lambda below, including the observers.
        // True selects the plain icons and false selects the "_white" variants.
        var isDarkTheme = SkinTheme.isTopDark()


        findViewById<LinearLayoutCompat>(R.id.search)?.run {
            // The search handler gets the hot-word flipper as well as the DSL.
            throttleClick {
                searchClick(viewFlipper, tbDsl).invoke()
            }

            ivSearch?.setImageResource(
                if (isDarkTheme)
                    R.mipmap.icon_com_search_24
                else
                    R.mipmap.icon_com_search_24_white
            )
        }

        findViewById<AppCompatImageView>(R.id.mine)?.run {
            setImageResource(
                if (isDarkTheme)
                    R.mipmap.icon_com_mine_top
                else
                    R.mipmap.icon_com_mine_top_white
            )
            throttleClick {
                mineClick(tbDsl).invoke()
            }
        }

        findViewById<LinearLayoutCompat>(R.id.logo_root)?.run {
            icPosition?.setImageResource(
                if (isDarkTheme)
                    R.mipmap.icon_com_position_gray_16
                else
                    R.mipmap.icon_com_position_white_16
            )
            setLogo(ivLogo, LogoType.TITLE_BAR, isDarkTheme)

            throttleClick {
                logoRootClick(tbDsl).invoke()
            }
        }


        findViewById<LinearLayoutCompat>(R.id.weather_root)?.run {
            // Only customStyle 1 shows the weather block. The forecast observer below is still
            // registered when the block is GONE.
            visibility = if (customStyle == 1) View.VISIBLE else View.GONE
            throttleClick {
                weatherRootClick(tbDsl).invoke()
            }

            tvWeatherDegrees?.setTextColor(SkinTheme.topFontColor())

            fragment.requireContext().run {
                // Draws the stored weather at once so the block is filled before the first
                // forecast emission. A null value gets the placeholder branch in viewWeather.
                viewWeather(this, isDarkTheme, MMKVAppSettings.weather, tvWeatherDegrees, ivWeatherIcon)
            }

            //天气接口获取
            LocationManager
                .getInstance()
                .forecastWeather.observe(fragment.viewLifecycleOwner) {

                    fragment.requireContext().run {
                        // Each forecast emission redraws with the theme flag captured at
                        // inflation.
                        viewWeather(this, isDarkTheme, it, tvWeatherDegrees, ivWeatherIcon)
                    }
                }
        }

        findViewById<AppCompatImageView>(R.id.custom_access_view)?.let { cv ->
            when (customStyle) {
                2 -> {
                    cv.visibility = View.VISIBLE
                    cv.setImageResource(
                        if (isDarkTheme)
                            R.mipmap.icon_com_newspaper_24
                        else
                            R.mipmap.icon_com_newspaper_24_white
                    )
                    cv.throttleClick {
                        newspaperClick(tbDsl).invoke()
                    }
                }
                3 -> {
                    // INVISIBLE keeps the slot's space when customEntity is null or has no publish
                    // menu entries. The icon URL follows the theme, and the click is still
                    // attached.
                    cv.visibility = if (customEntity?.publishMenuList.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                    imageLoaderOf().loadImage(cv, if (isDarkTheme) customEntity?.blackIconUrl else customEntity?.whiteIconUrl)
                    cv.throttleClick {
                        publishClick(tbDsl, customEntity).invoke()
                    }
                }
                4 -> {
                    cv.visibility = View.VISIBLE
                    cv.setImageResource(
                        if (isDarkTheme)
                            R.mipmap.icon_com_scan_black_24
                        else
                            R.mipmap.icon_com_scan_white_24
                    )
                    cv.throttleClick {
                        scanClick(tbDsl).invoke()
                    }
                }
                5 -> {
                    cv.visibility = View.VISIBLE
                    // A tenant equal to the fixed string picks the "hw" icon pair, and any other
                    // tenant picks "zw".
                    cv.setImageResource(
                        if (isDarkTheme)
                            when (GlobalConfig.getInstance().tenant) {
                                "YTMyMDA=" -> R.mipmap.icon_com_toggle_hw_24
                                else -> R.mipmap.icon_com_toggle_zw_24
                            }
                        else
                            when (GlobalConfig.getInstance().tenant) {
                                "YTMyMDA=" -> R.mipmap.icon_com_toggle_hw_white_24
                                else -> R.mipmap.icon_com_toggle_zw_white_24
                            }
                    )
                    cv.throttleClick {
                        toggleClick(tbDsl).invoke()
                    }
                }
                else -> {
                    // INVISIBLE rather than GONE, so neighbouring views keep their positions.
                    cv.visibility = View.INVISIBLE
                }
            }
        }

        findViewById<ViewFlipper>(R.id.search_viewFlipper)?.let { flipper ->
            //热词接口获取
            LiveEventBus
                .get(
                    "event_hot_word",
                    HotWordLiveModel::class.java
                )
                .observe(fragment.viewLifecycleOwner) {
                    // The flipper and the static search text are shown one at a time. A non-empty
                    // list swaps in the flipper, and an empty one restores the text.
                    if (it.list.isNotEmpty()) {
                        it.run {
                            flipper.visibility = View.VISIBLE
                            tvSearch?.visibility = View.GONE
                            viewHotWord(fragment.requireContext(), flipper, list)
                        }
                    } else {
                        tvSearch?.visibility = View.VISIBLE
                        flipper.visibility = View.GONE
                    }
                }
        }
    }
}


/**
 * 天气
 */
private fun viewWeather(
    context: Context,
    isDarkTheme: Boolean,
    weather: WeatherLiveModel?,
    tvWeatherDegrees: TextView?,
    ivWeatherIcon: ImageView?
) {
    /**
     * 设置温度、天气图片
     */
    if (weather != null) {
        tvWeatherDegrees?.visibility = View.VISIBLE

        // Both temperatures must be non-empty. For example, nightTemp "3" and dayTemp "12" give
        // "3-12℃", and if either is missing the text is "-℃".
        tvWeatherDegrees?.text = if (!weather.nightTemp.isNullOrEmpty() && !weather.dayTemp.isNullOrEmpty()) {
            "${weather.nightTemp}-${weather.dayTemp}℃"
        } else {
            "-℃"
        }

        // The condition comes from the day or night field, as WeatherUtils.isDay decides. A null
        // drawable leaves the current icon in place.
        WeatherUtils.getWeatherIcon(
            isDarkTheme,
            if (WeatherUtils.isDay()) weather.dayWeather else weather.nightWeather
        )?.run {
            ivWeatherIcon?.setImageDrawable(this)
        }

    } else {

        // With no weather data the text stays visible with the placeholder, and the icon comes
        // from the overload that takes only the theme flag.
        tvWeatherDegrees?.visibility = View.VISIBLE
        tvWeatherDegrees?.text = "-℃"

        WeatherUtils.getWeatherIcon(isDarkTheme)?.run {
            ivWeatherIcon?.setImageDrawable(this)
        }
    }
}

/**
 * 热词
 */
private fun viewHotWord(
    context: Context,
    viewFlipper: ViewFlipper,
    list: List<String>
) {
    // Clears earlier children so repeated hot-word emissions replace the list instead of appending
    // to it.
    viewFlipper.removeAllViews()
    list.forEach {
        var view = context.layoutInflater(R.layout.search_flipper_text, null)
        view.findViewById<AppCompatTextView>(R.id.textView)?.let { tv ->
            var hotWord = it

            // Words longer than six characters are cut to six plus "...". For example, "abcdefgh"
            // (8) becomes "abcdef...", and a six-character word is kept whole.
            if (hotWord.length > 6) {
                hotWord = "${hotWord.substring(0, 6)}..."
            }
            tv.text = hotWord
        }
        viewFlipper.addView(view)
    }
    // Flipping starts only with two or more words, so a single word stays fixed. Nothing here
    // stops flipping when a later emission has one word.
    if (list.size > 1) {
        viewFlipper.startFlipping()
    }
}
