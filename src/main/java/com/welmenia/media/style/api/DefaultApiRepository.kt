package com.welmenia.media.style.api

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.toText
import com.welmenia.media.network.BaseModel
import com.welmenia.media.network.RetrofitClient
import com.welmenia.media.style.R
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.EventFollowModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The interaction endpoints the rows call: like, collect, follow.
 */
private interface InteractService {
    @POST("api/content/like")
    fun updateLikeStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<LikeStatusModel?>>

    @POST("api/content/like/repeat")
    fun repeatLikeStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<LikeStatusModel?>>

    @POST("api/content/collect")
    fun updateCollectStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Any?>>

    @POST("api/user/relation/save")
    fun userRelationSave(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Any?>>

    @POST("api/user/relation/remove")
    fun userRelationRemove(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Any?>>

    @POST("api/comment/add")
    fun addCommentOrReply(@Body model: CommentParamModel): Observable<BaseModel<CommentList?>>

    @POST("api/comment/delete")
    fun deleteComment(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Any?>>
}

private val interactService: InteractService by lazy { RetrofitClient.create(InteractService::class.java) }

/** The data of a successful response on the main thread; a failed one ends with its message. */
private fun <T> Observable<BaseModel<T>>.generateData(): Observable<BaseModel<T>> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map {
        if (!it.isSuccess) throw IllegalStateException(it.msg)
        it
    }

/**
 * Kept only for existing callers; new shared endpoints belong in DefaultApi or DefaultViewModel.
 * Here: only the members that the list rows, the detail and its comments call.
 */
@Deprecated(message = "不再维护使用，如有公共接口请移步DefaultApi或者DefaultViewModel")
class DefaultApiRepository private constructor() {

    /**
     * 更新点赞状态
     *
     * @param contentId 内容id
     * @param contentType 内容类型
     * @param isLike 是否是赞
     */
    fun updateLikeStatus(
        context: Context?,
        contentId: String,
        sourceName: String,
        contentType: Int,
        isLike: Boolean,
        isRepeat: Boolean? = false,
        virtualLike: Int? = null,
        action: (Boolean, LikeStatusModel) -> Unit
    ) {
        // Nothing is sent unless withLogin runs the block, so action is not called when the user
        // is not logged in.
        withLogin(context) {
            // 传递切换后的点赞状态
            val dataMap = mutableMapOf(
                KEY_CONTENT_ID to contentId,
                KEY_CONTENT_TYPE to contentType,
                "isLike" to if (isLike) 0 else 1,
            )
            // virtualLike is sent only when given; otherwise the key is left out of the request
            // entirely.
            if (virtualLike != null) {
                dataMap["virtualLike"] = virtualLike
            }
            // A null isRepeat is treated the same as false, so only an explicit true selects the
            // repeat-like endpoint.
            val isRepeatLike = isRepeat ?: false
            (if(isRepeatLike) {
                interactService.repeatLikeStatus(dataMap)
            }else{
                interactService.updateLikeStatus(dataMap)
            }).generateData().subscribeBy(
                onError = {
                    ToastUtils.showShort(R.string.txt_operation_failed.toText())
                    it.message.error()
                },
                onNext = {
                    action(!isLike, it.data ?: LikeStatusModel())
                }
            )
        }
    }

    /**
     * 更新收藏状态
     *
     * @param contentId 内容id
     * @param contentType 内容类型
     * @param isCollect 收藏状态
     * @param sourceName 名称
     */
    fun updateCollectStatus(
        context: Context?,
        contentId: String,
        sourceName: String,
        contentType: Int,
        isCollect: Boolean,
        action: (Boolean) -> Unit
    ) {
        // Gated by login like liking; the request itself is made in collect.
        withLogin(context) {
            // isCollect is the state before the tap; the server is asked for the other one.
            interactService.updateCollectStatus(
                mapOf(KEY_CONTENT_ID to contentId, KEY_CONTENT_TYPE to contentType, "isCollect" to if (isCollect) 0 else 1)
            ).generateData().subscribeBy(
                onError = {
                    ToastUtils.showShort(R.string.txt_operation_failed.toText())
                    it.message.error()
                },
                onNext = { action(true) }
            )
        }
    }

    /**
     * 删除评论
     *
     * @param commentId 评论id
     */
    fun deleteComment(
        context: Context?,
        commentId: String?,
        topId: String?,
        action: (() -> Unit)
    ) {
        withLogin(context) {
            interactService.deleteComment(mapOf(KEY_COMMENT_ID to commentId, KEY_TOP_ID to topId)).generateData().subscribeBy(
                onError = {
                    ToastUtils.showShort(R.string.txt_operation_failed.toText())
                    it.message.error()
                },
                onNext = { action() }
            )
        }
    }

    /**
     * 添加回复
     *
     * @param model 提交参数
     */
    fun addCommentOrReply(
        context: Context,
        model: CommentParamModel,
        contentType: Int,
        action: () -> Unit
    ) {
        // The wait dialog is shown before the request and closed when it ends either way.
        val wait = DialogManager.wait(context)
        interactService.addCommentOrReply(
            model
        ).generateData().doFinally { wait.dismiss() }.subscribeBy(
            onError = {
                ToastUtils.showShort(it.message ?: R.string.txt_operation_failed.toText())
            },
            onNext = {
                ToastUtils.showShort(R.string.txt_comment_success.toText())
                LiveEventBus.get("comment_success", Boolean::class.java).post(true)
                action()
            }
        )
    }

    /**
     * 将用户加入黑名单
     * @param context   上下文对象
     * @param userId    要拉黑的用户ID
     * @param action    回调结果
     */
    fun black(context: Context?, userId: String, action: (() -> Unit)? = null) {
        userRelationSave(context, "1", listOf(userId), "1", action)
    }

    /**
     * 将用户加入屏蔽
     * @param context   上下文对象
     * @param userId    要屏蔽的用户ID
     * @param action    回调结果
     */
    fun shield(context: Context?, userId: String, action: (() -> Unit)? = null) {
        userRelationSave(context, "2", listOf(userId), "1", action)
    }

    /**
     * 用户关系保存
     */
    private fun userRelationSave(
        context: Context?,
        relationType: String,
        targetIds: List<String>,
        targetType: String,
        action: (() -> Unit)?
    ) {
        withLogin(context) {
            interactService.userRelationSave(
                mapOf("relationType" to relationType, "targetIds" to targetIds, "targetType" to targetType)
            ).generateData().subscribeBy(
                onError = {
                    ToastUtils.showShort(R.string.txt_operation_failed.toText())
                    it.message.error()
                },
                onNext = { action?.invoke() }
            )
        }
    }

    /**
     * 更新关注状态
     * @param isFollow 当前是否关注
     * @param groupId 要操作的群组ID
     * @param action  回调
     */
    fun updateFollowState(
        context: Context?,
        isFollow: Boolean,
        groupId: String,
        action: (Boolean) -> Unit
    ) {
        // isFollow is the current state, so true unfollows and false follows; the callback
        // receives the outcome through the state-specific handler.
        withLogin(context) {
            val body = mapOf("relationType" to "3", "targetIds" to listOf(groupId), "targetType" to "2")
            (if (isFollow) interactService.userRelationRemove(body) else interactService.userRelationSave(body))
                .generateData().subscribeBy(
                    onError = {
                        ToastUtils.showShort(R.string.txt_operation_failed.toText())
                        it.message.error()
                    },
                    onNext = {
                        LiveEventBus.get("event_follow", EventFollowModel::class.java)
                            .post(EventFollowModel(groupId, !isFollow))
                        action(!isFollow)
                    }
                )
        }
    }

    companion object {

        private const val KEY_CONTENT_TYPE = "contentType"
        private const val KEY_CONTENT_ID = "contentId"
        private const val KEY_COMMENT_ID = "commentId"
        private const val KEY_TOP_ID = "topId"

        @Volatile
        private var instance: DefaultApiRepository? = null

        @JvmStatic
        fun getInstance(): DefaultApiRepository {
            // Double-checked locking: the outer check skips synchronization once the singleton
            // exists, and the inner check stops two threads that both saw null from each creating
            // an instance.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = DefaultApiRepository()
                    }
                }
            }
            // Safe to force-unwrap: the double-checked block above always assigns instance before
            // this point, and @Volatile makes that write visible to other threads.
            return instance!!
        }

    }
}
