/*
 * Copies the component model with the paged result's data list and total page; other prop values
 * stay as they were.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.style.model.ComponentStyleModel

suspend fun ComponentStyleModel.combineStatisticsListPaged(page: ListPagedModel): ComponentStyleModel {
    val copyPropValue = propValue.copy(
        dataList = page.dataList,
        totalPage = page.totalPage
    )
    return copy(propValue = copyPropValue)
}
