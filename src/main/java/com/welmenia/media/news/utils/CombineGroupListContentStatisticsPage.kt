/*
 * Rebuilds the page's record list, matching each record to a statistics entry by id.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.model.MediaInfoPageModel
import com.welmenia.media.style.model.ContentStatistics

// Overlays each record's counters and like/collect flags with the matching statistics entry.
suspend fun MediaInfoPageModel.combineGroupListContentStatisticsPage(
    statisticsList: List<ContentStatistics>
): MediaInfoPageModel {
    val combineRecords = records?.map {
        // First match by id wins; with no match, every field falls back to the record's own value.
        val statistics =
            statisticsList.find { item -> it.id == item.id }
        val vo = statistics?.contentInteractVO
        // View, like and relay counts are turned into strings; any null counter keeps the old
        // value.
        it.copy(
            viewCount = vo?.viewCount?.toString() ?: it.viewCount,
            likeCount = vo?.likeCount?.toString() ?: it.likeCount,
            commentCount = vo?.commentCount ?: it.commentCount,
            relayCount = vo?.relayCount?.toString() ?: it.relayCount,
            collectCount = vo?.collectCount ?: it.collectCount,
            isCollect = vo?.isCollect ?: it.isCollect,
            isLike = vo?.isLike ?: it.isLike
        )
    }
    return copy(records = combineRecords)
}
