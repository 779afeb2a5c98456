package com.welmenia.media.utils

/**
 * The body of a paged request: the page and what to page.
 */
class PagedCreator {
    /**
     * Pages start at 1 unless current sets another.
     */
    private var current = 1
    private var model: Any? = null

    fun current(page: Int) = apply { current = page }

    fun model(model: Any) = apply { this.model = model }
}
