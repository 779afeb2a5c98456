package com.welmenia.media.news.model

/**
 * A page of the records of the media accounts that the signed-in user follows; searchCount is
 * whether the user follows any account.
 */
data class FansGroupPageModel(
    val searchCount: Boolean,
    val current: Int,
    val pages: Int,
    val records: List<MediaInfoPageModel.Record>?
)
