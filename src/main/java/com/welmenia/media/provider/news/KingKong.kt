package com.welmenia.media.provider.news

import com.blankj.utilcode.util.ActivityUtils
import com.therouter.TheRouter
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

/** What the king-kong list opens with. */
class JinGangParams {
    /**
     * Every field is optional; an unset string goes to the route as a null extra.
     */
    var columnId: String? = null
    var columnName: String? = null
    var dataList: List<DataListModel>? = null
    var showMore: Boolean = false
    var itemTitlePosition: String? = null
    var showItemTitle: Boolean = false
    /**
     * Nullable, but sent as false when unset.
     */
    var showListTitle: Boolean? = null
    var listTitle: String? = null
    var columnCount: String? = null
}

/**
 * Opens the full king-kong list, which is not part of this program, by its route.
 */
fun startJinGang(callback: JinGangParams.() -> Unit) {
    // dataList is added only when set; every other field is always sent.
    val params = JinGangParams().apply(callback)
    TheRouter.build("/news/jinGang")
        .withString("columnId", params.columnId)
        .withString("columnName", params.columnName)
        .withBoolean("showMore", params.showMore)
        .withString("itemTitlePosition", params.itemTitlePosition)
        .withBoolean("showItemTitle", params.showItemTitle)
        .withBoolean("showListTitle", params.showListTitle ?: false)
        .withString("listTitle", params.listTitle)
        .withString("columnCount", params.columnCount)
        .apply { params.dataList?.let { withObject("dataList", it) } }
        .navigation(ActivityUtils.getTopActivity())
}

/** What the media-account box opens with. */
class TvBoxParams {
    /**
     * Put on the route as a Parcelable, and only when set.
     */
    var componentStyleModel: ComponentStyleModel? = null
    var showMore: Boolean = false
    var showListTitle: Boolean = false
    /**
     * Sent as it is; 0 when not set.
     */
    var styleType: Int = 0
    var columnId: String? = null
    var columnName: String? = null
}

/**
 * Opens the media-account box (all accounts of a component), which is not part of this program,
 * by its route.
 */
fun startTvBox(callback: TvBoxParams.() -> Unit) {
    // Unset fields go with their defaults: false, 0 or null.
    val params = TvBoxParams().apply(callback)
    TheRouter.build("/news/tvBox")
        .apply { params.componentStyleModel?.let { withParcelable("componentStyleModel", it) } }
        .withBoolean("showMore", params.showMore)
        .withBoolean("showListTitle", params.showListTitle)
        .withInt("styleType", params.styleType)
        .withString("columnId", params.columnId)
        .withString("columnName", params.columnName)
        .navigation(ActivityUtils.getTopActivity())
}
