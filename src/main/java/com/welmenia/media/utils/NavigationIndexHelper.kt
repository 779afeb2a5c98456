package com.welmenia.media.utils

/**
 * Remembers which bottom tab holds which column, and the tab to select first.
 */
object NavigationIndexHelper {

    private val columns = mutableListOf<Pair<String?, String?>>()

    var selected = -1
        private set

    fun addIndex(index: Int, jumpId: String?, jumpContentType: String?) {
        // Pads with empty pairs so tabs can be added out of order; a padding pair never matches a
        // non-empty id or type.
        while (columns.size <= index) columns.add(null to null)
        columns[index] = jumpId to jumpContentType
    }

    fun addSelected(index: Int) {
        selected = index
    }

    /**
     * Passes the tab of the column named by jumpId, else the first of jumpType, else the selected
     * tab; nothing when no tab is known.
     */
    fun obtainIndex(jumpId: String?, jumpType: String?, block: (Int) -> Unit) {
        // An empty jumpId skips the id search.
        var index = if (jumpId.isNullOrEmpty()) -1 else columns.indexOfFirst { it.first == jumpId }
        if (index < 0 && !jumpType.isNullOrEmpty()) index = columns.indexOfFirst { it.second == jumpType }
        // selected is -1 until addSelected or after clear, so the fallback can still find no tab.
        if (index < 0) index = selected
        if (index >= 0) block(index)
    }

    fun clear() {
        columns.clear()
        selected = -1
    }
}
