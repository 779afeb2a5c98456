package com.welmenia.media.news.ui.fragment

import android.view.View
import com.welmenia.media.news.ui.intro
import com.welmenia.media.style.model.DataListModel
import com.welmenia.media.style.widget.gsyvideo.helper.ScrollCalculatorHelper

/**
 * The floating layer's tap opens its content.
 */
internal fun layerClickListener(bean: DataListModel, fragment: NewsListFragment): (View) -> Unit = {
    bean.intro(columnId = fragment.jumpId, columnName = fragment.jumpTitle, context = fragment.requireContext())
}

/**
 * Plays the first video row in view when the feed stops scrolling.
 */
internal fun createScrollCalculatorHelper() = ScrollCalculatorHelper()
