/*
 * Reports a paged-load failure by showing the throwable's message in a toast.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.extensions.toast
import com.welmenia.media.news.model.ListPagedModel
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun dynamicLayoutPagedError(collector: FlowCollector<ListPagedModel>, e: Throwable) {
    toast(e.message)
}
