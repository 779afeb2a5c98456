package com.welmenia.media.news.model

import com.welmenia.media.expandabletextview.model.ExpandableStatusFix
import com.welmenia.media.expandabletextview.model.StatusType

/**
 * A page of a media account's records (one list node of the account, or the accounts a user
 * follows), each with its account, interaction counts and share data.
 */
data class MediaInfoPageModel(val current: Int?, val records: List<Record>?) {

    /**
     * Equality, hashCode and copy cover only these constructor fields. The expand status below is
     * not among them.
     */
    data class Record(
        val id: String,
        val type: String?,
        val title: String?,
        val groupId: String?,
        val groupName: String?,
        val groupImageUrl: String?,
        val shareInfo: ShareInfo,
        val commentCount: Int = 0,
        var isCollect: Boolean = false,
        var isLike: Boolean = false,
        var likeCount: String? = null,
        val viewCount: String? = null,
        val relayCount: String? = null,
        val collectCount: Int? = null,
        val publishTime: String? = null,
        val labelName: String? = null,
        val batchCode: String? = null,
        val imageUrlList: List<String>? = null,
        val displayMode: Int? = null,
        val isCanLike: Boolean = true,
        val videoLength: String? = null,
        val status_2: String? = null,
        val isTop_2: Boolean = false,
        @get:JvmName("getIsTop")
        val isTop: Boolean? = null
    ) : ExpandableStatusFix {
        /**
         * The isTop property's getter is renamed getIsTop so this function can keep the name
         * isTop. A null isTop counts as not top.
         */
        fun isTop(): Boolean = isTop == true

        /** The text's expand state, outside the constructor so that copies start expanded. */
        private var status: StatusType? = null

        override fun setStatus(status: StatusType) {
            this.status = status
        }

        /**
         * Until setStatus is called, the text reads as expanded.
         */
        override fun getStatus(): StatusType = status ?: StatusType.STATUS_EXPAND
    }

    data class ShareInfo(
        val shareUrl: String?,
        val shareTitle: String?,
        val shareImageUrl: String?,
        val shareDescription: String?
    )
}
