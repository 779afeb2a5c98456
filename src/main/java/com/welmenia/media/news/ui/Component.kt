/*
 * Flattens a page's components into display rows, each a copy of a ComponentStyleModel tagged with
 * an itemViewType string. filterPageList drives this: it keeps, drops or expands each component in
 * input order, giving list-like ones one row per data item plus optional header, footer,
 * statistics or label rows. hasPagedComponent and hasLayerComponent pick out particular components
 * from the same input list. transformStyle repeats the per-item expansion for a separate batch of
 * DataListModel. layoutType and loadingType turn style codes into an Int or a layout resource, and
 * intro passes an item's jump fields on to startDetails.
 */
package com.welmenia.media.news.ui

import android.content.Context
import com.welmenia.media.style.R
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.DataListModel

/**
 * 检测是否含有分页组件
 */
internal fun List<ComponentStyleModel>.hasPagedComponent(): ComponentStyleModel? {
    // findLast means that when several of these codes are present, the one nearest the end of the
    // list is returned; the result is null when none match.
    return this.findLast {
        it.componentCode == "component_infinity_content" ||
                it.componentCode == "component_video" ||
                it.componentCode == "component_interaction_live" ||
                it.componentCode == "component_social_contact" ||
                it.componentCode == "component_consult_governance"
    }
}

/**
 * 检测是否含有悬浮层组件
 */
internal fun List<ComponentStyleModel>.hasLayerComponent(): ComponentStyleModel? {
    // Only the first suspended layer is returned, or null if there is none.
    return this.firstOrNull {
        it.componentCode == "component_suspended_layer"
    }
}

/**
 * Gives 1 for styleType "1" and 3 for styleType "3", but only with columnType "2" and a non-empty
 * dataList; every other case, including a null receiver, gives 2. Example: columnType "2",
 * styleType "3", one data item gives 3; the same with an empty dataList gives 2.
 */
fun ComponentStyleModel?.layoutType(columnType: String?): Int {
    return if (this != null && columnType == "2" &&
        propValue.styleType == "1" && !propValue.dataList.isNullOrEmpty()
    ) 1 else  if (this != null && columnType == "2" &&
        propValue.styleType == "3" && !propValue.dataList.isNullOrEmpty())3 else 2
}

/**
 * Each component gives zero or more rows, appended in input order. The statistics rows of
 * component_consult_governance and the label row of component_social_contact are added only when
 * pageFlags is false.
 */
fun List<ComponentStyleModel>.filterPageList(pageFlags: Boolean = false): List<ComponentStyleModel> {
    val list = mutableListOf<ComponentStyleModel>()
    forEach {
        when (it.componentCode) {
            "component_banner" -> {
                // A banner without data produces no row.
                if (!it.propValue.dataList.isNullOrEmpty()) list.add(it.copy(itemViewType = it.componentCode))
            }
            "component_king_kong_site" -> {
                if (!it.propValue.dataList.isNullOrEmpty()) {
                    // isSlide chooses between the horizontal and vertical view type.
                    if (it.propValue.isSlide) {
                        list.add(it.copy(itemViewType = "component_king_kong_site_horizontal"))
                    } else {
                        list.add(it.copy(itemViewType = "component_king_kong_site_vertical"))
                    }
                }
            }
            "component_group", "component_government_voice",
            "component_waist_seal", "component_marquee" -> {
                // These four codes are kept even when their dataList is null or empty.
                list.add(it.copy(itemViewType = it.componentCode))
            }
            "component_infinity_content" -> {
                if (!it.propValue.dataList.isNullOrEmpty()) {
                    // One row per item, each holding a single-item dataList; the view type comes
                    // from the item's styleType, so styleType "2" gives "component_list_item_2".
                    it.propValue.dataList?.forEach { item ->
                        list.add(
                            it.copy(
                                itemViewType = "component_list_item_" + item.styleType,
                                propValue = it.propValue.copy(dataList = listOf(item))
                            )
                        )
                    }
                }
            }
            "component_finity_recommend" -> {
                val dataModel = it.propValue.dataList?.map { item ->
                    it.copy(
                        itemViewType = "component_list_item_" + item.styleType,
                        propValue = it.propValue.copy(dataList = listOf(item))
                    )
                } ?: listOf()
                // The header row goes to index 0 whenever showListTitle is true, so here it
                // appears even when there are no item rows.
                list.addAll(dataModel.toMutableList().also { dataList ->
                    if (it.propValue.showListTitle == true) dataList.add(
                        0,
                        it.copy(
                            componentCode = it.componentCode,
                            itemViewType = "component_header",
                            propValue = it.propValue.copy(dataList = null, total = null, limits = null)
                        )
                    )
                })
            }
            "component_finity_content" -> {
                // Same per-item expansion as above; header and footer rows below are added only if
                // at least one item row exists.
                val dataModel = it.propValue.dataList?.map { item ->
                    it.copy(
                        itemViewType = "component_list_item_" + item.styleType,
                        propValue = it.propValue.copy(dataList = listOf(item))
                    )
                } ?: listOf()
                list.addAll(dataModel.toMutableList().also { dataList ->
                    if (dataList.isNotEmpty() && it.propValue.showListTitle == true) {
                        dataList.add(
                            0,
                            it.copy(
                                componentCode = it.componentCode,
                                itemViewType = "component_header",
                                propValue = it.propValue.copy(dataList = null, total = null, limits = null)
                            )
                        )
                        //总数超过显示条数时添加底部栏
                        val total = it.propValue.total?.toIntOrNull() ?: 0
                        // Null or non-numeric strings count as 0. Example: total "12", limits "5"
                        // gives a footer; total null gives 0, so no footer.
                        val limits = it.propValue.limits?.toIntOrNull() ?: 0
                        if (total > limits) dataList.add(
                            it.copy(
                                componentCode = it.componentCode,
                                itemViewType = "component_footer",
                                propValue = it.propValue.copy(dataList = null, total = null, limits = null)
                            )
                        )
                    }
                })
            }
            "component_consult_governance" -> {
                // Each item has jumpType and jumpContentType set in place before it is wrapped, so
                // the DataListModel objects inside the input component are changed as well. Item
                // rows carry null applyMarquees and applyCharts, which only the statistics rows
                // keep.
                list.addAll((it.propValue.dataList?.map { item ->
                    item.jumpType = "2"
                    item.jumpContentType = "25"
                    it.copy(
                        itemViewType = it.componentCode,
                        propValue = it.propValue.copy(
                            dataList = listOf(item),
                            applyMarquees = null,
                            applyCharts = null
                        )
                    )
                } ?: listOf()).toMutableList().also { dataList ->
                    //添加统计栏目
                    if (!pageFlags) {
                        // Statistics rows are collected as marquee, pie chart, then tab, and each
                        // row keeps only the data its view needs.
                        val dataStatic = mutableListOf<ComponentStyleModel>()
                        //添加栏目小滚动条
                        if (it.propValue.showMarquee && !it.propValue.applyMarquees.isNullOrEmpty()) dataStatic.add(
                            it.copy(
                                componentCode = "component_apply_marquee",
                                itemViewType = "component_apply_marquee",
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    applyMarquees = it.propValue.applyMarquees,
                                    applyCharts = null
                                )
                            )
                        )
                        //添加栏目饼状图
                        if (it.propValue.showPieChart) dataStatic.add(
                            it.copy(
                                componentCode = "component_apply_chart",
                                itemViewType = "component_apply_chart",
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    applyMarquees = null,
                                    applyCharts = it.propValue.applyCharts
                                )
                            )
                        )
                        // The tab row is added whenever pageFlags is false, even if there are no
                        // item rows.
                        dataStatic.add(
                            it.copy(
                                componentCode = "component_apply_tab",
                                itemViewType = "component_apply_tab",
                                propValue = it.propValue.copy(
                                    dataList = null,
                                    applyMarquees = null,
                                    applyCharts = null
                                )
                            )
                        )
                        // Inserting at index 0 puts the statistics rows, in their collected order,
                        // ahead of all item rows.
                        dataList.addAll(0, dataStatic)
                    }
                })
            }
            "component_social_contact" -> {
                // A social contact component without data produces no rows at all, label row
                // included.
                if (!it.propValue.dataList.isNullOrEmpty()) {
                    // Each item gets jumpType "2" and jumpContentType "29" in place. The share
                    // fields are then filled from shareInfo, and stay null when shareInfo is null.
                    list.addAll(it.propValue.dataList?.map { item ->
                        item.jumpType = "2"
                        item.jumpContentType = "29"
                        item.shareDescription = item.shareInfo?.shareDescription
                        item.shareImageUrl = item.shareInfo?.shareImageUrl
                        item.shareTitle = item.shareInfo?.shareTitle
                        item.shareUrl = item.shareInfo?.shareUrl
                        it.copy(
                            itemViewType = it.componentCode,
                            propValue = it.propValue.copy(dataList = listOf(item), hotLabelList = null)
                        )
                    }?.toMutableList()?.also { dataList ->
                        if (!pageFlags && dataList.isNotEmpty()) {
                            //添加热门标签栏
                            if (!it.propValue.hotLabelList.isNullOrEmpty()) dataList.add(
                                0,
                                it.copy(
                                    componentCode = "component_social_label",
                                    itemViewType = "component_social_label",
                                    propValue = it.propValue.copy(
                                        dataList = null,
                                        hotLabelList = it.propValue.hotLabelList
                                    )
                                )
                            )
                        }
                    } ?: mutableListOf())
                }
            }
            "component_interaction_live" -> {
                // Null dataList adds nothing; otherwise one row per live item, each under the
                // component's own code.
                list.addAll(it.propValue.dataList?.map { item ->
                    it.copy(
                        itemViewType = it.componentCode,
                        propValue = it.propValue.copy(dataList = listOf(item))
                    )
                }?.toMutableList() ?: mutableListOf())
            }
            "component_suspended_layer" -> {

            }
            "component_video" -> {
                // The view type adds the component's styleType, so styleType "2" gives
                // "component_video_2"; every row of one component shares it.
                list.addAll(it.propValue.dataList?.map { item ->
                    it.copy(
                        itemViewType = it.componentCode + "_${it.propValue.styleType}",
                        propValue = it.propValue.copy(dataList = listOf(item))
                    )
                }?.toMutableList() ?: mutableListOf())
            }
            else -> {
                // Unlisted codes pass through as one row whose itemViewType equals their
                // componentCode.
                list.add(it.copy(itemViewType = it.componentCode))
            }
        }
    }
    // Suspended layer components never appear here; they are only found through hasLayerComponent.
    return list
}

/**
 * Codes "2" and "3" choose the two video loading layouts; null or any other value gives the news
 * list loading layout.
 */
internal fun String?.loadingType(): Int {
    return when (this) {
        "2" -> R.layout.state_loading_video_s
        "3" -> R.layout.state_loading_video_b
        else -> R.layout.state_loading_new_list
    }
}


/**
 * 样式转化
 */
internal fun List<DataListModel>.transformStyle(component: ComponentStyleModel) =
    this.map {
        // Each DataListModel becomes a copy of the given component holding only that item, typed
        // by its styleType; unlike filterPageList, no header or footer rows are added.
        return@map component.copy(
            itemViewType = "component_list_item_" + it.styleType,
            propValue = component.propValue.copy(dataList = listOf(it))
        )
    }

/**
 * 详情跳转
 */
internal fun DataListModel?.intro(
    columnId: String? = null,
    videoStyle: Int? = null,
    columnName: String? = null,
    context: Context? = null
) {
    // With a null receiver every item field is passed as null and isAtlasList as false, while the
    // column and context arguments are still passed through.
    startDetails(
        this?.jumpType,
        this?.jumpContentType,
        this?.jumpId,
        this?.jumpUrl,
        this?.title,
        columnId,
        columnName,
        jumpContextType = this?.advertisementType,
        insideFlag = this?.isAdvertisement,
        videoUrl = this?.mediaUrl,
        videoStyle = videoStyle,
        inputContext = context,
        isAtlasList = this?.isGraphic ?: false,
        batchCode = this?.batchCode
    )
}
