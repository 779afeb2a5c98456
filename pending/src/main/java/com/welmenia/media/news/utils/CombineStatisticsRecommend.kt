/*
 * Copies the component model, taking its data list from the recommendation model and keeping every
 * other prop value.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.RecommendModel
import com.welmenia.media.style.model.ComponentStyleModel

suspend fun ComponentStyleModel.combineStatisticsRecommend(recommend: RecommendModel): ComponentStyleModel {
    val copyPropValue = propValue.copy(
        dataList = recommend.dataList
    )
    return copy(propValue = copyPropValue)
}
