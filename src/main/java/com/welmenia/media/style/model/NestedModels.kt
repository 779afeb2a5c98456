/*
 * Small models nested in lists and pages. Most of them implement JsonParcelable and expose a
 * JsonParcelCreator as CREATOR, so they cross a Parcel as one JSON string and are rebuilt by Gson
 * from their class. ContentStatistics, ComponentPaged, EventBean and EventFollowModel are plain
 * data classes with no parcel support.
 */
package com.welmenia.media.style.model

import com.welmenia.media.model.ViewerPhoto

data class ImageUrlModel(val url: String?, val width: String? = null, val height: String? = null) : JsonParcelable {
    /**
     * A null address becomes an empty string, so image loaders never receive null from this call.
     */
    fun url(): String = url.orEmpty()

    companion object {
        // JvmField turns CREATOR into a static field on the class, which is where Android looks
        // for a Parcelable's creator; without it, unparcelling cannot find one.
        @JvmField
        val CREATOR = JsonParcelCreator(ImageUrlModel::class.java)
    }
}

data class AccList(val url: String?, val type: String? = null) : JsonParcelable, ViewerPhoto {
    fun url(): String = url.orEmpty()

    /**
     * The photo viewer reads the same never-null address that url() gives.
     */
    override fun photoUrl(): String = url()

    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(AccList::class.java)
    }
}

data class ShareInfo(
    val shareUrl: String?,
    val shareTitle: String?,
    val shareImageUrl: String?,
    val shareDescription: String?
) : JsonParcelable {
    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(ShareInfo::class.java)
    }
}

data class LiveModel(val id: String?, val title: String?) : JsonParcelable {
    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(LiveModel::class.java)
    }
}

data class Column(val id: String?, val title: String?) : JsonParcelable {
    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(Column::class.java)
    }
}

data class Style(val styleType: String?) : JsonParcelable {
    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(Style::class.java)
    }
}

data class LabelModel(val id: String?, val title: String?) : JsonParcelable {
    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(LabelModel::class.java)
    }
}

data class MarqueeModel(val id: String?, val title: String?) : JsonParcelable {
    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(MarqueeModel::class.java)
    }
}

data class PieChartModel(
    val totalCount: Float,
    val handleComplete: Int?,
    val handleChecking: Int?,
    val handleWaiting: Int?,
    val handleReject: Int?,
    val completePercent: Float,
    val checkingPercent: Float,
    val waitingPercent: Float,
    val rejectPercent: Float
) : JsonParcelable {
    companion object {
        @JvmField
        val CREATOR = JsonParcelCreator(PieChartModel::class.java)
    }
}

/**
 * The interaction counts of one content, keyed by its id.
 */
data class ContentStatistics(val id: String?, val contentInteractVO: ContentInteract?) {
    /**
     * viewCount, likeCount and relayCount are typed Number, so Gson fills them without a fixed
     * numeric width, and callers must convert them before doing arithmetic.
     */
    data class ContentInteract(
        val viewCount: Number?,
        val likeCount: Number?,
        val relayCount: Number?,
        val commentCount: Int?,
        val collectCount: Int?,
        val isCollect: Boolean?,
        val isLike: Boolean?
    )
}

data class ComponentPaged(
    val componentCode: String,
    val nodeComponentId: String?,
    val nodeId: String?,
    val sortNum: String?,
    val styleList: List<Style>?
)

/**
 * position stays -1 when the event names no list position.
 */
data class EventBean(val contentId: String?, val isLike: Boolean, val likeCount: String?, val position: Int = -1)

data class EventFollowModel(val contentId: String?, val isFollow: Boolean)
