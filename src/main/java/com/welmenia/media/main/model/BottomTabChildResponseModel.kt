package com.welmenia.media.main.model

import com.welmenia.media.style.model.BottomTabModel

/**
 * One group of bottom tabs.
 */
data class BottomTabChildResponseModel(val columns: ArrayList<BottomTabModel>? = null)
