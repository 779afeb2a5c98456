/*
 * Holds the current content's identity and permissions for a bottom toolbar and turns each toolbar
 * action into a dialog or an API call. setContent should be called first. Until then contentId and
 * sourceName are null, contentType is 1, and commenting and liking are allowed. The like helper,
 * comment input, comment list, collect and share all read these stored values, so a later
 * setContent changes what every following action targets.
 */
package com.welmenia.media.style.widget.bottomToolView

import androidx.fragment.app.FragmentActivity
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.common.ThemeStyle
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.dialog.BottomCommentListDialog
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import com.welmenia.media.style.widget.superLike.LikeUpdateHelper

class BottomToolViewHelper(private val context: FragmentActivity) {

    private var sourceName: String? = null
    private var contentId: String? = null
    var contentType: Int = 1
        private set

    private var shareData: ShareModel? = null
    private var canComment = true

    private var canLike = true


    fun setContent(
        contentId: String?,
        sourceName: String?,
        contentType: Int,
        canComment: Boolean,
        canLike: Boolean,
        shareData: ShareModel?
    ) {
        this.contentId = contentId
        this.sourceName = sourceName
        this.contentType = contentType
        this.canComment = canComment
        this.canLike = canLike
        this.shareData = shareData
    }

    /**
     * Builds a new helper on each call from the values stored at that moment.
     */
    fun getLikeUpdateHelper() =
        LikeUpdateHelper(context, contentId, sourceName, contentType)

    fun showCommentInput(style: ThemeStyle, doneAction: () -> Unit) {
        BottomInputDialog.also {
            // Only DARK and LIGHT show an input dialog. Any other style is ignored, and doneAction
            // is never passed on.
            when (style) {
                ThemeStyle.DARK -> {
                    it.commentStyleDark(
                        context,
                        contentId,
                        sourceName.orEmpty(),
                        contentType,
                        CommentInputDarkAction(doneAction, this)
                    )
                }
                ThemeStyle.LIGHT -> {
                    it.commentStyleLight(
                        context,
                        contentId,
                        sourceName.orEmpty(),
                        contentType,
                        CommentInputLightAction(
                            doneAction,
                            this
                        )
                    )
                }
                else -> {}
            }
        }
    }

    fun showCommentList() {
        // The list dialog receives the stored comment and like permissions, while 30 is passed as
        // a fixed argument.
        BottomCommentListDialog.showComment(
            context.supportFragmentManager,
            contentId,
            sourceName.orEmpty(),
            canComment,
            canLike,
            30
        )
    }

    fun collect(collectStatus: Boolean, collectAction: (Boolean) -> Unit) {
        // A null or empty contentId skips the request, so collectAction is never invoked. The
        // non-null assertion below depends on this check.
        if (!contentId.isNullOrEmpty()) {
            DefaultApiRepository.getInstance().updateCollectStatus(
                context,
                contentId!!,
                sourceName.orEmpty(),
                contentType,
                collectStatus,
                CollectAction(collectAction)
            )
        }
    }

    fun share() {
        // shareData is still null if setContent was never called or was given null.
        shareContent(context, contentId, contentType, shareData, ShareAction)
    }
}
