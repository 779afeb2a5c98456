package com.welmenia.media.news.ui.adapter.layout

import com.welmenia.media.style.model.DataListModel

/**
 * Keeps a media account's new follow state on its item, so a rebind shows it.
 */
fun mediaUpdateFollowCallback(item: DataListModel): (Boolean) -> Unit = { follow ->
    item.groupIsFans = follow
}
