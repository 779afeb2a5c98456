package com.welmenia.media.news.utils

import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.ListPagedModel
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.ComponentStyleModel
import com.welmenia.media.style.model.ContentStatistics
import com.welmenia.media.style.model.DataListModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The key under which the server counts a content's interactions.
 */
internal fun DataListModel.statisticsKey() = "${jumpId}_${jumpContentType}"

/**
 * The contents with their interaction counts from statisticsList, matched by id.
 */
fun List<DataListModel>.mergeCS(statisticsList: List<ContentStatistics>): List<DataListModel> = map { item ->
    val vo = statisticsList.find { it.id == item.jumpId }?.contentInteractVO ?: return@map item
    // Only the id is matched, not the type. Missing counts keep the item's own values. A like or
    // collect that is absent or false becomes 0.
    item.copy(
        likesCount = vo.likeCount?.toString() ?: item.likesCount,
        commentsCount = vo.commentCount?.toString() ?: item.commentsCount,
        pageViewsCount = vo.viewCount?.toString() ?: item.pageViewsCount,
        isLike = if (vo.isLike == true) 1 else 0,
        isCollect = if (vo.isCollect == true) 1 else 0
    )
}

/**
 * Both mergeCS functions compile to the same JVM signature (two lists), so this one needs its own
 * JVM name.
 */
@JvmName("mergeContentStatistics")
fun mergeCS(dataList: List<DataListModel>, statisticsList: List<ContentStatistics>) = dataList.mergeCS(statisticsList)

/**
 * The statistics of the contents; a failed request gives none, so the contents still show.
 */
suspend fun loadContentStatistics(dataList: List<DataListModel>): List<ContentStatistics> =
    if (dataList.isEmpty()) emptyList()
    else Api.getContentStatistics(dataList.map { it.statisticsKey() }).generateDataFlow()
        .catch { emit(emptyList()) }.first()

/**
 * A component of contents with their statistics.
 */
suspend fun ComponentStyleModel.combineContentStatistics(): ComponentStyleModel =
    if (propValue.dataList.isNullOrEmpty()) this
    else combineContentStatisticsDataList(loadContentStatistics(propValue.dataList))

/**
 * A page with no contents passes through unchanged.
 */
fun Flow<ListPagedModel>.combinePageContentStatistics(): Flow<ListPagedModel> = map { page ->
    val dataList = page.dataList ?: return@map page
    page.copy(dataList = dataList.mergeCS(loadContentStatistics(dataList)))
}
