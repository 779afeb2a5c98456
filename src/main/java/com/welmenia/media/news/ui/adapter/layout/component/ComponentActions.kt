package com.welmenia.media.news.ui.adapter.layout.component

import android.app.AlertDialog
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.welmenia.media.news.ui.intro
import com.welmenia.media.provider.news.JinGangParams
import com.welmenia.media.style.databinding.AppCommonItem12Binding
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

/** The "more" of a king-kong grid: opens the whole list. */
fun kingKongMoreClick(
    item: ComponentStyleModel,
    provider: ComponentKingKongVerticalProvider,
    styleType: String
): (View) -> Unit = {
    if (item.propValue.dataList != null) provider.startKingKong(item, styleType)
}

/** What the whole king-kong list of a grid opens with. */
fun startKingKongCallback(
    styleType: String?,
    item: ComponentStyleModel?,
    provider: ComponentKingKongVerticalProvider
): JinGangParams.() -> Unit = {
    columnId = provider.columnId
    dataList = item?.propValue?.dataList
    showMore = item?.propValue?.showMore ?: false
    itemTitlePosition = item?.propValue?.itemTitlePosition
    showItemTitle = item?.propValue?.showItemTitle ?: false
    showListTitle = item?.propValue?.showListTitle
    listTitle = item?.propValue?.listTitle
    columnCount = styleType
}

/** The official's introduction, in full. */
fun introduceMoreClick(item: ComponentStyleModel) {
    // With no activity on top, nothing shows. The dialog needs an activity, not an application
    // context.
    val activity = ActivityUtils.getTopActivity() ?: return
    // The OK button has no listener, so it only closes the dialog.
    AlertDialog.Builder(activity)
        .setTitle(item.propValue.leaderName)
        .setMessage(item.propValue.leaderDescription)
        .setPositiveButton(android.R.string.ok, null)
        .show()
}

/** The "more" under the official's pages: opens the list of the tab in view. */
fun moreClick(
    dataList: List<DataListModel>,
    binding: AppCommonItem12Binding,
    item: ComponentStyleModel,
    provider: ComponentOfficialProvider
) {
    // The page in view picks the tab. getOrNull means a current item past the end of dataList
    // opens nothing, for example an empty dataList with item 0.
    dataList.getOrNull(binding.viewPager.currentItem)?.intro(context = provider.context)
}
