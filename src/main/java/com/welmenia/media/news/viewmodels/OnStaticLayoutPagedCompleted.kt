/*
 * Ends the load-more state once a static layout page finishes.
 */
package com.welmenia.media.news.viewmodels

internal fun NewsListViewModel.onStaticLayoutPagedCompleted() {
    showLoadMoreComplete()
}
