/*
 * Reports the last page once currentPage reaches totalPage; a missing or non-numeric total counts
 * as 1.
 */
package com.welmenia.media.news.viewmodels

import com.welmenia.media.news.model.ListPagedModel

internal class StaticLayoutPagedLastPageAction(
    private val viewModel: CourseViewModel,
    private val listPage: ListPagedModel
) : () -> Boolean {
    override fun invoke(): Boolean =
        viewModel.currentPage >= (listPage.totalPage?.toIntOrNull() ?: 1)
}
