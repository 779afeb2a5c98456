package com.welmenia.media.news.utils

import com.welmenia.media.extensions.toArrayList
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics

// Merges the statistics into the nested news list of every data item.
suspend fun ComponentStyleModel.combineContentStatisticsNewsList(
    statisticsList: List<ContentStatistics>
): ComponentStyleModel {
    val dataList =
        propValue.dataList?.map {
            // Items without a news list get no merge.
            val newsList = it.newsList?.mergeCS(statisticsList)
            // The null case from the merge is passed to toArrayList, so its handling of null
            // decides the result.
            it.copy(newsList = newsList.toArrayList())
        }
    return this.copy(propValue = propValue.copy(dataList = dataList))
}
