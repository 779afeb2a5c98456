/*
 * Hosts one second-level column: the column model is handed in through create, and when the lazy
 * base calls lazyInit, the page builds the fragment for that column's content type and puts it in
 * its container.
 */
package com.welmenia.media.news.ui.main

import com.blankj.utilcode.util.FragmentUtils
import com.welmenia.media.base.BaseLazyFragment
import com.welmenia.media.news.R
import com.welmenia.media.news.model.ColumnTableModel
import com.welmenia.media.news.ui.generateTypeFragment

/**
 * One second-level column's page.
 */
class ChildrenColumnFragment : BaseLazyFragment(R.layout.news_fragment_children_column) {
    private var columnTable: ColumnTableModel? = null

    override fun init() {}

    override fun lazyInit() {
        // With no column model set, lazyInit leaves the container empty.
        val table = columnTable ?: return
        // A missing content type falls back to "1".
        val fragment = generateTypeFragment(table.jumpContentType ?: "1", table.jumpId, null, table.title)
        FragmentUtils.replace(childFragmentManager, fragment, R.id.container)
    }

    companion object {
        fun create(columnTable: ColumnTableModel) = ChildrenColumnFragment().apply { this.columnTable = columnTable }
    }
}
