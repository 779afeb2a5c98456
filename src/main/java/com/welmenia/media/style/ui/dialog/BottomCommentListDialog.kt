/*
 * Shows a content's comments in a bottom sheet whose whole view is a RecyclerView driven by a
 * CommentManager. showComment packs the content id, type and the comment and like switches into
 * the fragment arguments, so they outlive fragment recreation. onCreateView reads them back, binds
 * the list and calls refresh at once. The manager is released when the view is destroyed.
 */
package com.welmenia.media.style.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.welmenia.media.style.utils.CommentManager

/**
 * A content's comments in a sheet from the bottom.
 */
class BottomCommentListDialog : BottomSheetDialogFragment() {

    private var commentManager: CommentManager? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also { list ->
            val args = requireArguments()
            // A new manager is made for each created view, so the one released in onDestroyView is
            // never used again.
            commentManager = CommentManager(requireContext()).apply {
                bindView(
                    list, args.getString(KEY_ID).orEmpty(), null, args.getBoolean(KEY_CAN_COMMENT),
                    args.getInt(KEY_TYPE), 1, args.getBoolean(KEY_CAN_LIKE)
                )
                refresh()
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        commentManager?.release()
    }

    companion object {
        private const val KEY_ID = "contentId"
        private const val KEY_CAN_COMMENT = "canComment"
        private const val KEY_CAN_LIKE = "canLike"
        private const val KEY_TYPE = "contentType"

        fun showComment(fm: FragmentManager, contentId: String?, sourceName: String, canComment: Boolean, canLike: Boolean, contentType: Int) {
            BottomCommentListDialog().apply {
                // sourceName serves only as the fragment tag; a null contentId is stored as null
                // and read back as an empty string.
                arguments = bundleOf(KEY_ID to contentId, KEY_CAN_COMMENT to canComment, KEY_CAN_LIKE to canLike, KEY_TYPE to contentType)
            }.show(fm, sourceName)
        }
    }
}
