/*
 * Shows a list of CommentList rows in which every row uses the same one of three item providers,
 * picked by the commentStyle given at construction rather than by the row's data. Each provider
 * gets the comment and like flags and the content type.
 */
package com.welmenia.media.style.ui.adapter

import android.view.Window
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.welmenia.media.style.R
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.ui.adapter.comment.CommentDetailProvider
import com.welmenia.media.style.ui.adapter.comment.NewsCommentProvider
import com.welmenia.media.style.ui.adapter.comment.ReportCommentProvider

class CommentAdapter(
    private val commentStyle: Int,
    canComment: Boolean, canLike: Boolean, contentId: String? = null,
    contentType:Int,
    val window: Window? = null) :
    BaseProviderMultiAdapter<CommentList>() {
    init {
        // The numbers 1, 4 and 3 are the item types, and commentStyle must equal one of them for
        // rows to find a provider; only the news provider receives window.
        addItemProvider( NewsCommentProvider(canComment, canLike, contentType, 1,
            R.layout.app_common_item_9,window))
        addItemProvider( CommentDetailProvider(canComment, canLike, contentType, 4,
            R.layout.app_common_item_19))
        addItemProvider( ReportCommentProvider(canComment, canLike, contentType, 3,
            R.layout.app_common_item_13))
    }

    /**
     * Every position returns commentStyle; for example, 4 renders all rows with
     * CommentDetailProvider and app_common_item_19.
     */
    override fun getItemType(data: List<CommentList>, position: Int): Int {
        return commentStyle
    }
}
