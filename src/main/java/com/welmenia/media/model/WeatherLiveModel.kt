package com.welmenia.media.model

/**
 * The live weather of the user's area.
 */
class WeatherLiveModel
