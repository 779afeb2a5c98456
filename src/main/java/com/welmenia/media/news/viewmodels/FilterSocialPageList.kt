package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.ui.filterPageList
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

// Wraps the page's items into a copy of the component and runs the page filter on it
internal suspend fun filterSocialPageList(component: ComponentStyleModel, dataList: List<DataListModel>): List<ComponentStyleModel> {
    // The component's existing children are cleared so that only this page's items are filtered
    // and shown.
    return listOf(
        component.copy(propValue = component.propValue.copy(dataList, componentList = emptyList()))
    ).filterPageList(true)
}
