package com.welmenia.media.platform.ui.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import androidx.fragment.app.FragmentManager
import com.welmenia.media.extensions.toText
import com.welmenia.media.extensions.toast
import com.welmenia.media.platform.R
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.provider.platform.startPlatformLabel
import com.welmenia.media.style.api.DefaultApi
import com.welmenia.media.style.api.DefaultApiRepository
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.share.ShareModel
import com.welmenia.media.style.share.shareContent
import com.welmenia.media.style.ui.dialog.BottomInputDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/*
 * The actions of the report and social post pages: the comment input, share, the label, shielding
 * and blocking the author, and the like state. Social posts are content type 31, reports 5.
 */

private fun comment(canComment: Boolean, activity: FragmentActivity, data: PlatformDetailModel, contentType: Int) {
    // When comments are off, only a toast is shown and the dialog is not opened.
    if (!canComment) return toast(R.string.txt_canot_comment.toText())
    // A null title reaches the dialog as an empty string; the trailing callback is empty.
    BottomInputDialog.commentStyleLight(activity, data.id, data.title.orEmpty(), contentType) {}
}

private fun PlatformDetailModel.shareModel() =
    ShareModel(shareInfo?.shareUrl, shareInfo?.shareTitle, shareInfo?.shareImageUrl, shareInfo?.shareDescription)

/** Shields (relation "2") or blocks (relation "1") the author; the post then leaves the user's reads and the page closes. */
private fun dropAuthor(activity: FragmentActivity, data: PlatformDetailModel, block: Boolean) {
    // Without an author id nothing is sent and the page stays open.
    val userId = data.userId ?: return
    val repository = DefaultApiRepository.getInstance()
    // The page closes only from the request's callback.
    if (block) repository.black(activity, userId) { activity.finish() } else repository.shield(activity, userId) { activity.finish() }
}

/**
 * Click listener for the social post's input; the comment goes as content type 31.
 */
class InputClickHandler(
    private val canComment: Boolean,
    private val activity: SocialDetailActivity,
    private val data: PlatformDetailModel
) : (View) -> Unit {
    override fun invoke(view: View) = comment(canComment, activity, data, 31)
}

class ShareClickHandler(private val data: PlatformDetailModel, private val activity: SocialDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) = shareContent(activity, data.id, 31, data.shareModel())
}

class LabelClickHandler(private val data: PlatformDetailModel) : (View) -> Unit {
    override fun invoke(view: View) = startPlatformLabel {
        withString("jumpTitle", data.label)
        withInt("jumpType", 3)
        withString("labelId", data.labelId)
    }
}

/**
 * Despite its name, this shields the author (block = false).
 */
class ShieldCommentCallback(private val activity: SocialDetailActivity, private val data: PlatformDetailModel) : () -> Unit {
    override fun invoke() = dropAuthor(activity, data, false)
}

/**
 * Blocks the author (block = true) rather than shielding.
 */
class ShieldUserCallback(private val activity: SocialDetailActivity, private val data: PlatformDetailModel) : () -> Unit {
    override fun invoke() = dropAuthor(activity, data, true)
}

/** Loads the post's like state and hands it to [handler]; a failed request leaves the like bar as it is. */
class InteractiveLoader(
    private val data: PlatformDetailModel,
    private val handler: suspend (InteractiveModel) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The empty catch ends the flow quietly, so handler runs only for delivered values. collect
     * suspends until the flow completes.
     */
    override suspend fun invoke(scope: CoroutineScope) = DefaultApi.getInteractionStatus(data.id).catch { }.collect { handler(it) }
}

/** The input of the report on top, whose [fragmentManager] is given. */
fun inputClickAction(canComment: Boolean, fragmentManager: FragmentManager, data: PlatformDetailModel) =
    comment(canComment, ActivityUtils.getTopActivity() as FragmentActivity, data, 5)

fun shareClickAction(activity: ReportDetailActivity, data: PlatformDetailModel) =
    shareContent(activity, data.id, 5, data.shareModel())

/**
 * Named shield, but blocks the author (block = true).
 */
fun shieldUserAction(activity: ReportDetailActivity, data: PlatformDetailModel) = dropAuthor(activity, data, true)

/**
 * Shields the author (block = false).
 */
fun shieldCommentAction(activity: ReportDetailActivity, data: PlatformDetailModel) = dropAuthor(activity, data, false)

/** The report's like state; a failed request gives nothing. */
fun loadInteractive(activity: ReportDetailActivity, data: PlatformDetailModel): Flow<InteractiveModel> =
    DefaultApi.getInteractionStatus(data.id).catch { }
