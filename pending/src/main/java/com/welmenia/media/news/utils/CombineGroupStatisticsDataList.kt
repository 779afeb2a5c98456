package com.welmenia.media.news.utils

import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.GroupStatistics

// The data list is expected to be present here.
suspend fun ComponentStyleModel.combineGroupStatisticsDataList(
    statisticsList: List<GroupStatistics>
): ComponentStyleModel {
    // Throws a NullPointerException when the data list is null.
    val dataList = propValue.dataList!!.mergeGS(statisticsList)
    return copy(propValue = propValue.copy(dataList = dataList))
}
