package com.welmenia.media.widget.tablayout

import android.content.Context
import android.util.AttributeSet
import com.welmenia.media.widget.tablayout.listener.CustomTabEntity

/**
 * Text tabs that report the selection to their listener.
 */
class CommonTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabStrip(context, attrs) {

    /**
     * Only the titles are read here; the entities' icon values are not used.
     */
    fun setTabData(tabs: ArrayList<CustomTabEntity>) {
        setTitles(tabs.map { it.getTabTitle() })
    }
}
