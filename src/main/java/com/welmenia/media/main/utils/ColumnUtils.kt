package com.welmenia.media.main.utils

import com.welmenia.media.extensions.applicationContext
import com.welmenia.media.main.R
import com.welmenia.media.style.model.BottomTabModel

/**
 * columns builds a new list on each read, so changes to one list are not seen by the next read.
 */
object ColumnUtils {
    /**
     * The built-in tabs, for when the server has none to give.
     */
    val columns: ArrayList<BottomTabModel>
        get() = arrayListOf(
            BottomTabModel(jumpContentType = "1", title = applicationContext().getString(R.string.main_tab_home)),
            BottomTabModel(jumpContentType = "2", title = applicationContext().getString(R.string.main_tab_mine))
        )
}
