package com.welmenia.media.news.model

/**
 * A topic's page: its header and share data, its child topics, and one page of its records.
 */
data class TopicPageModel(
    val title: String?,
    val image: String?,
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?,
    val contentPageList: ContentPageList?,
    val childSubjectList: List<ChildSubject>?
) {
    /**
     * One page of a topic's records. current and records may both be null.
     */
    data class ContentPageList(val current: Int?, val records: List<Record>?)

    /**
     * A record of the topic, or, with childSubjectList, the strip of child topics.
     */
    data class Record(
        val childSubjectList: List<ChildSubject>?,
        val type: Int? = null,
        val contentType: String? = null,
        val contentId: String? = null,
        val contentTitle: String? = null,
        val subjectId: String? = null,
        val imageUrl: String? = null,
        val viewCount: String? = null
    )

    /**
     * Child topics appear on the page and inside a Record. A non-empty list on a Record makes that
     * record the strip row.
     */
    data class ChildSubject(val subjectId: String?, val title: String?, val batchCode: String?)
}

data class SubjectIdModel(val subjectId: String)
