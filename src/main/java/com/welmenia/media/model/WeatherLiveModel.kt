package com.welmenia.media.model

/**
 * The live weather of the user's area.
 */
data class WeatherLiveModel(
    val dayTemp: String? = null,
    val nightTemp: String? = null,
    val dayWeather: String? = null,
    val nightWeather: String? = null
)
