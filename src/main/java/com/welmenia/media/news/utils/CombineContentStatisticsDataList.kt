package com.welmenia.media.news.utils

import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics

// The data list is expected to be present here.
suspend fun ComponentStyleModel.combineContentStatisticsDataList(
    statisticsList: List<ContentStatistics>
): ComponentStyleModel {
    // Throws a NullPointerException when the data list is null.
    val dataList = propValue.dataList!!.mergeCS(statisticsList)
    return copy(propValue = propValue.copy(dataList = dataList))
}
