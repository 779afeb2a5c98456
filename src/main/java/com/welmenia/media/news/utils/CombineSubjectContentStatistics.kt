/*
 * Adds view counts to the records of each topic page in a flow. For each page it asks for the
 * statistics of all records at once, matches them back by content id and rewrites only the view
 * count.
 */
package com.welmenia.media.news.utils

import com.welmenia.media.news.api.Api
import com.welmenia.media.news.model.TopicPageModel
import com.welmenia.media.style.base.generateDataFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * A topic page whose records carry their view counts; a failed request leaves them as they are.
 */
fun Flow<TopicPageModel>.combineSubjectContentStatistics(): Flow<TopicPageModel> = map { page ->
    val records = page.contentPageList?.records
    if (records.isNullOrEmpty()) return@map page
    // Keys join content id and type, as in "42_1"; a failed request yields an empty list, so every
    // record stays as it was.
    val statistics = Api.getContentStatistics(records.map { "${it.contentId}_${it.contentType}" })
        .generateDataFlow().catch { emit(emptyList()) }.first()
    page.copy(contentPageList = page.contentPageList.copy(records = records.map { record ->
        val vo = statistics.find { it.id == record.contentId }?.contentInteractVO
        // Records with no match, or with a match that has no view count, keep their own value.
        if (vo?.viewCount == null) record else record.copy(viewCount = vo.viewCount.toString())
    }))
}
