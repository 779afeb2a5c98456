/*
 * Handles a paged refresh only by telling the view model that the refresh is complete.
 */
package com.welmenia.media.news.viewmodels

internal class StaticLayoutPagedRefreshHandler(private val viewModel: CourseViewModel) {
    suspend operator fun invoke() {
        viewModel.showRefreshComplete()
    }
}
