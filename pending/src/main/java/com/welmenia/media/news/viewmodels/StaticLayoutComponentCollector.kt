/*
 * Applies a static component style to the course view model by registering it as the page
 * component and installing empty and no-more-data actions built from it, then publishing its
 * inline data as page 1.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.BasePageDataList
import com.welmenia.media.style.model.ComponentStyleModel

internal class StaticLayoutComponentCollector(
    private val viewModel: CourseViewModel
) {
    suspend operator fun invoke(model: ComponentStyleModel) {
        viewModel.setPageComponent(model)
        viewModel.showEmpty(StaticLayoutEmptyAction(model))
        viewModel.showLoadMoreWithNoMoreData(StaticLayoutNoMoreDataAction(model))
        // A null or empty list leaves the current result untouched.
        if (!model.propValue.dataList.isNullOrEmpty()) {
            viewModel._resultLiveData.value = BasePageDataList(
                1,
                model.propValue.dataList ?: listOf()
            )
        }
    }
}
