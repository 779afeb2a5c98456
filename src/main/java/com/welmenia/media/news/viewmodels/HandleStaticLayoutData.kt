/*
 * Keeps non-empty static layout models as allComponentList, then combines first data; empty input
 * shows the empty state.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.style.model.ComponentStyleModel

internal suspend fun NewsListViewModel.handleStaticLayoutData(models: List<ComponentStyleModel>) {
    if (models.isNotEmpty()) {
        allComponentList = models
        models.handleFirstDataCombine(staticLayoutCombineAction())
    } else {
        showEmpty()
    }
}
