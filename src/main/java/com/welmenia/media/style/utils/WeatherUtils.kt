package com.welmenia.media.style.utils

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.welmenia.media.extensions.toDrawable
import com.welmenia.media.style.R
import java.util.Calendar

object WeatherUtils {

    /**
     * The icon for a weather description ("晴", "多云", "小雨", "雨夹雪", ...): dark grey for a dark
     * (dark-font) top bar, white otherwise. An unknown or missing description shows clouds.
     */
    fun getWeatherIcon(isDark: Boolean, weather: String? = null): Drawable? {
        val icon = when {
            weather == null -> R.mipmap.icon_weather_cloudy
            // Snow is tested before rain, so "雨夹雪", which holds both, shows snow.
            weather.contains("雪") -> R.mipmap.icon_weather_snow
            weather.contains("雨") -> R.mipmap.icon_weather_rain
            weather.contains("晴") -> R.mipmap.icon_weather_sunny
            else -> R.mipmap.icon_weather_cloudy
        }
        // mutate() keeps the white tint off the shared drawable that other uses of the icon get.
        return icon.toDrawable()?.mutate()?.apply {
            if (!isDark) setTint(Color.WHITE)
        }
    }

    /**
     * Day runs from 6:00 to 18:00.
     */
    fun isDay(): Boolean = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) in 6 until 18
}
