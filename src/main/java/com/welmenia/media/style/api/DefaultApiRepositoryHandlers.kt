/*
 * Holds the result handlers and small request helpers used by the style module's API calls. The
 * request helpers (collect, deleteCommentAction, userRelationSaveAction) send a parameter map to
 * DefaultApi.service and pass the reply through generateData, which delivers the data on the main
 * thread and turns a reply that is not a success into an error. They run the caller's action only
 * on success and send every failure to operationFailed. The other handlers pass a result to the
 * caller's lambda, ignore it, or log the error. silentRegisterSuccess also stores the user, and
 * the follow handlers post on the "event_follow" bus.
 */
package com.welmenia.media.style.api

import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.toText
import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.BaseModel
import com.welmenia.media.persistence.MMKVTenantOwner
import com.welmenia.media.style.R
import com.welmenia.media.style.base.generateData
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.utils.UserSaved
import io.reactivex.rxkotlin.subscribeBy

/**
 * The shared failure path shows a short toast with the operation-failed text, then hands the
 * exception message to the error extension.
 */
private fun operationFailed(e: Throwable) {
    ToastUtils.showShort(R.string.txt_operation_failed.toText())
    e.message.error()
}

/**
 * The like went through: action gets the new state.
 */
internal fun updateLikeStatusResult(
    result: LikeStatusModel,
    action: (Boolean, LikeStatusModel) -> Unit,
    isLike: Boolean,
    contentId: String,
    sourceName: String,
    contentType: Int
) {
    // For example, isLike true (liked before the tap) calls action(false, result).
    action(!isLike, result)
}

/**
 * Asks the server for the other collect state; isCollect is the state before the tap.
 */
internal fun collect(contentId: String, contentType: Int, isCollect: Boolean, action: (Boolean) -> Unit, sourceName: String) {
    // For example, isCollect true sends isCollect 0 and false sends 1. On success the action
    // receives true. On failure the action is not called and operationFailed runs.
    DefaultApi.service.updateCollectStatus(
        mapOf("contentId" to contentId, "contentType" to contentType, "isCollect" to if (isCollect) 0 else 1)
    ).generateData().subscribeBy(onError = ::operationFailed, onNext = { action(true) })
}

internal fun addReadCountError(e: Throwable) = e.message.error()

/**
 * The reply is ignored. The handler returns Unit so it fits an onNext slot.
 */
internal fun addReadCountNext(result: Any?) = Unit

internal fun addShareCountError(e: Throwable) = e.message.error()

internal fun addShareCountNext(result: Any?) = Unit

internal fun deleteCommentAction(commentId: String?, topId: String?, action: () -> Unit) {
    // Either id may be null, and the map then holds null for that key.
    DefaultApi.service.deleteComment(mapOf("commentId" to commentId, "topId" to topId))
        .generateData().subscribeBy(onError = ::operationFailed, onNext = { action() })
}

internal fun addCommentOrReplyError(e: Throwable) {
    // The waiting dialog closes before the failure toast, so it does not stay on screen.
    DialogManager.dismissWait()
    operationFailed(e)
}

internal fun addCommentOrReplyComplete() = DialogManager.dismissWait()

internal fun addCommentOrReplyNext(result: Any?, action: () -> Unit, model: CommentParamModel, contentType: Int) {
    DialogManager.dismissWait()
    action()
}

internal fun getProtocolError(e: Throwable, action: (ProtocolModel) -> Unit) = operationFailed(e)

internal fun getProtocolSuccess(result: BaseModel<ProtocolModel>, action: (ProtocolModel) -> Unit) {
    // When the data is null the action is not called and nothing is shown.
    result.data?.let(action)
}

internal fun userRelationRemoveError(e: Throwable) = operationFailed(e)

internal fun userRelationRemoveNext(action: () -> Unit) = action()

/**
 * This and the five handlers below run the optional action when one is given. A null action does
 * nothing.
 */
internal fun cancelBlackCallback(action: (() -> Unit)?) = action?.invoke()

internal fun cancelShieldCallback(action: (() -> Unit)?) = action?.invoke()

internal fun cancelFocusCallback(action: (() -> Unit)?) = action?.invoke()

internal fun blackCallback(action: (() -> Unit)?) = action?.invoke()

internal fun shieldCallback(action: (() -> Unit)?) = action?.invoke()

internal fun focusCallback(action: (() -> Unit)?) = action?.invoke()

internal fun userRelationSaveAction(relationType: String, targetIds: List<String>, targetType: String, action: () -> Unit) {
    // The user id is read from UserSaved when the request is built, not when the reply arrives.
    DefaultApi.service.userRelationSave(
        mapOf("relationType" to relationType, "targetIds" to targetIds, "targetType" to targetType, "userId" to UserSaved.getUserId())
    ).generateData().subscribeBy(onError = ::operationFailed, onNext = { action() })
}

/**
 * A follow change went through: the other rows hear of it ("event_follow").
 */
internal fun updateFollowStateCancelled(action: (Boolean) -> Unit, groupId: String) {
    // This posts the group id with false, then tells the caller false. updateFollowStateFocused
    // below does the same with true.
    LiveEventBus.get("event_follow", EventFollowModel::class.java).post(EventFollowModel(groupId, false))
    action(false)
}

internal fun updateFollowStateFocused(action: (Boolean) -> Unit, groupId: String) {
    LiveEventBus.get("event_follow", EventFollowModel::class.java).post(EventFollowModel(groupId, true))
    action(true)
}

internal fun addIntegralRecordError(e: Throwable) = e.message.error()

/**
 * The action gets the stored user id read at call time, not anything from the reply.
 */
internal fun addIntegralRecordNext(action: (String) -> Unit) = action(UserSaved.getUserId())

internal fun silentRegisterFailure(e: Throwable, block: (UserInfo) -> Unit) = operationFailed(e)

/**
 * The user's account in the new tenant replaces the stored one.
 */
internal fun silentRegisterSuccess(result: BaseModel<UserInfo>, block: (UserInfo) -> Unit) {
    // When the reply has no data, nothing is stored and block is not called.
    val user = result.data ?: return
    // The whole stored user is replaced, token included.
    MMKVTenantOwner.user_info = user
    block(user)
}

internal fun getTenantByAreaCodeError(e: Throwable) = e.message.error()

internal fun getTenantByAreaCodeSuccess(result: BaseModel<TenantModel>, onSuccess: (TenantModel) -> Unit) {
    result.data?.let(onSuccess)
}
