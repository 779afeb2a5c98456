/*
 * Every field has a default, so an instance can be built with no arguments; isComment and
 * isCanLike default to true and the rest to absent or false. groupIsFans is the only var, so a
 * follow state can be changed in place on the held instance. contentUrl passes the raw url through
 * absolutePath rather than exposing url directly.
 */
package com.welmenia.media.news.model

import com.welmenia.media.utils.PathUtils.absolutePath

/**
 * An article: its page, its top video or audio, its media account, its editors and what it allows.
 */
data class NewsDetailModel(
    val id: String = "",
    val title: String? = null,
    val url: String? = null,
    val author: String? = null,
    val publishTime: String? = null,
    val jobObject: List<Job>? = null,
    val isMediaGroup: Boolean = false,
    val groupId: String? = null,
    val groupName: String? = null,
    val groupImageUrl: String? = null,
    var groupIsFans: Boolean = false,
    val topVideoUrl: String? = null,
    val topAudioUrl: String? = null,
    val topCover: String? = null,
    val isComment: Boolean = true,
    val isCanLike: Boolean = true,
    val shareUrl: String? = null,
    val shareTitle: String? = null,
    val shareImageUrl: String? = null,
    val shareDescription: String? = null
) {
    /**
     * jobName and members are both nullable and default to null.
     */
    data class Job(val jobName: String? = null, val members: String? = null)

    /**
     * Returns whatever the absolutePath extension gives for url; its receiver is nullable, so a
     * null url is passed to it.
     */
    fun contentUrl(): String? = url.absolutePath()
}

/**
 * All three fields default to null, so an empty instance is allowed.
 */
data class RelatedModel(val id: String? = null, val url: String? = null, val title: String? = null)
