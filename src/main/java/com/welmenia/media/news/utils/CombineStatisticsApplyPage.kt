/*
 * Copies the component model, filling the list, page count, marquees and charts from the apply
 * page model.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.ApplyPageModel
import com.welmenia.media.style.model.ComponentStyleModel

suspend fun ComponentStyleModel.combineStatisticsApplyPage(page: ApplyPageModel): ComponentStyleModel {
    // A null apply page sets both the data list and the total page to null.
    val copyPropValue = propValue.copy(
        dataList = page.applyPage?.dataList,
        totalPage = page.applyPage?.totalPage,
        applyMarquees = page.applyMarquees,
        applyCharts = page.applyCharts
    )
    return copy(propValue = copyPropValue)
}
