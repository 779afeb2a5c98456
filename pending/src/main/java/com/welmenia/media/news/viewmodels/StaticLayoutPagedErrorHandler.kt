/*
 * When a paged load fails, stops load-more with no more data and toasts the error's message.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.extensions.toast

internal class StaticLayoutPagedErrorHandler(private val viewModel: CourseViewModel) {
    suspend operator fun invoke(err: Throwable) {
        viewModel.showLoadMoreWithNoMoreData(StaticLayoutPagedNoMoreAction)
        toast(err.message)
    }
}
