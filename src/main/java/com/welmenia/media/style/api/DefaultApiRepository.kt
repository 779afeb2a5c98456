/*
 * Wraps DefaultApi.service calls for likes, collections, read and share counts, comments,
 * protocols, user relations, integral records, tenant switching and tenant lookup in one lazily
 * created instance. Each public method builds a request map, runs the observable through
 * generateData, generateBaseData or explicit io/main schedulers, and subscribes. Error and next
 * events go to same-named handler methods, which receive the caller's callback. Likes,
 * collections, comment deletion and relation saving run inside withLogin(context). The relation
 * calls all go through userRelationSave or userRelationRemove and differ only in their relation
 * and target type codes.
 */
package com.welmenia.media.style.api

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.welmenia.media.extensions.error
import com.welmenia.media.extensions.toText
import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.model.UserInfo
import com.welmenia.media.style.R
import com.welmenia.media.style.base.generateBaseData
import com.welmenia.media.style.base.generateData
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.style.ui.dialog.DialogManager
import com.welmenia.media.style.ui.popup.withLogin
import com.welmenia.media.utils.UserSaved
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The constructor is private, so the class is reached only through getInstance. It holds no
 * instance state and reads user and tenant data from UserSaved and GlobalConfig at call time.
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
        // Inside the withLogin block, the map sends isLike true as 0 and false as 1, so isLike =
        // true yields "isLike" to 0. The original boolean, not the sent value, is what
        // updateLikeStatusResult receives.
        withLogin(context) {
            // 传递切换后的点赞状态
            val dataMap = mutableMapOf(
                KEY_CONTENT_ID to contentId,
                KEY_CONTENT_TYPE to contentType,
                "isLike" to if (isLike) 0 else 1,
            )
            // virtualLike is added only when non-null, so by default the map carries just the id,
            // the type and isLike.
            if (virtualLike != null) {
                dataMap["virtualLike"] = virtualLike
            }
            // A null isRepeat counts as false and picks updateLikeStatus; only true routes to
            // repeatLikeStatus. Both endpoints share the same generateData chain and handlers.
            val isRepeatLike = isRepeat ?: false
            (if(isRepeatLike) {
                DefaultApi.service.repeatLikeStatus(dataMap)
            }else{
                DefaultApi.service.updateLikeStatus(dataMap)
            }).generateData().subscribeBy(
                onError = {
                    ToastUtils.showShort(R.string.txt_operation_failed.toText())
                    it.message.error()
                },
                onNext = {
                    updateLikeStatusResult(it, action, isLike, contentId, sourceName, contentType)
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
        // Collection changes are sent only inside withLogin. The request itself is issued by
        // collect with the same arguments, with sourceName moved to the end.
        withLogin(context) {
            collect(contentId, contentType, isCollect, action, sourceName)
        }
    }

    /**
     * 添加阅读量
     *
     * @param contentId     内容id
     * @param contentType   内容类型
     */
    fun addReadCount(contentId: String, contentType: Int) {
        // Unlike the like and collect calls, this request has no withLogin wrapper.
        val dataMap = mapOf(
            KEY_CONTENT_ID to contentId,
            KEY_CONTENT_TYPE to contentType
        )
        DefaultApi.service.addReadCount(dataMap).generateData().subscribeBy(
            onError = {
                addReadCountError(it)
            },
            onNext = {
                addReadCountNext(it)
            }
        )
    }

    /**
     * 添加分享量
     *
     * @param contentId 内容id
     */
    fun addShareCount(contentId: String) {
        // Only the content id is sent; there is no content type, unlike addReadCount.
        val dataMap = mapOf(
            KEY_CONTENT_ID to contentId
        )
        DefaultApi.service.addShareCount(dataMap).generateData().subscribeBy(
            onError = {
                addShareCountError(it)
            },
            onNext = {
                addShareCountNext(it)
            }
        )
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
        // commentId and topId may be null and are passed unchanged to deleteCommentAction.
        withLogin(context) {
            deleteCommentAction(commentId, topId, action)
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
        // The wait dialog is shown before subscribing. addCommentOrReplyComplete runs only when
        // the stream completes, which RxJava does not do after an error.
        DialogManager.wait(context)
        DefaultApi.service.addCommentOrReply(
            model
        ).generateData().subscribeBy(
            onError = {
                addCommentOrReplyError(it)
            },
            onComplete = {
                addCommentOrReplyComplete()
            },
            onNext = {
                addCommentOrReplyNext(it, action, model, contentType)
            }
        )
    }

    /**
     * 获取协议数据
     *
     * @param type 协议类型
     */
    fun getProtocol(type: Int, action: (ProtocolModel) -> Unit) {
        // The type is sent as a string, so 3 becomes "3". This call uses generateBaseData rather
        // than generateData, and both handlers receive action.
        DefaultApi.service.getProtocol(
            mapOf("type" to type.toString())
        ).generateBaseData().subscribeBy(
            onError = {
                getProtocolError(it, action)
            },
            onNext = {
                getProtocolSuccess(it, action)
            }
        )
    }

    /**
     * 用户关系移除
     * @param relationType 关系类型 1-黑名单 2-屏蔽 3-关注
     */
    private fun userRelationRemove(
        relationType: String,
        targetId: String,
        targetType: String,
        action: (() -> Unit)
    ) {
        // The current user's id is read from UserSaved when the map is built. relationType and
        // targetType are string codes chosen by the public wrappers.
        val dataMap = mapOf(
            "relationType" to relationType,
            "targetId" to targetId,
            "targetType" to targetType,
            "userId" to UserSaved.getUserId()
        )
        // userRelationRemoveNext receives only the callback, not the response value.
        DefaultApi.service.userRelationRemove(dataMap).generateData().subscribeBy(
            onError = {
                userRelationRemoveError(it)
            },
            onNext = {
                userRelationRemoveNext(action)
            }
        )
    }

    /**
     * 取消拉黑
     * @param userId 要取消拉黑的用户ID
     */
    fun cancelBlack(userId: String, action: (() -> Unit)? = null) {
        // Relation code "1" with target type "1". Removal runs without withLogin, unlike black,
        // which saves through userRelationSave.
        userRelationRemove("1", userId, "1") {
            cancelBlackCallback(action)
        }
    }

    /**
     * 取消屏蔽
     * @param userId 要取消屏蔽的用户ID
     */
    fun cancelShield(userId: String, action: (() -> Unit)? = null) {
        // Same as cancelBlack, but with relation code "2".
        userRelationRemove("2", userId, "1") {
            cancelShieldCallback(action)
        }
    }

    /**
     * 取消关注
     * @param groupId 关注的群组ID
     */
    fun cancelFocus(groupId: String, action: (() -> Unit)? = null) {
        // Relation "3" with target type "2", the same target code focus uses for groups.
        userRelationRemove("3", groupId, "2") {
            cancelFocusCallback(action)
        }
    }

    /**
     * 将用户加入黑名单
     * @param context   上下文对象
     * @param userId    要拉黑的用户ID
     * @param action    回调结果
     */
    fun black(context: Context?, userId: String, action: (() -> Unit)? = null) {
        // A single user id is wrapped in a list because userRelationSave takes a list of targets.
        userRelationSave(context, "1", listOf(userId), "1") {
            blackCallback(action)
        }
    }

    /**
     * 将用户加入屏蔽
     * @param context   上下文对象
     * @param userId    要屏蔽的用户ID
     * @param action    回调结果
     */
    fun shield(context: Context?, userId: String, action: (() -> Unit)? = null) {
        userRelationSave(context, "2", listOf(userId), "1") {
            shieldCallback(action)
        }
    }

    /**
     * 将群组加入关注
     * @param context   上下文对象
     * @param groupId   关注的群组
     * @param action    回调结果
     */
    fun focus(
        context: Context?,
        groupId: String,
        action: (() -> Unit)? = null
    ) {
        userRelationSave(context, "3", listOf(groupId), "2") {
            focusCallback(action)
        }
    }

    /**
     * 用户关系保存
     */
    private fun userRelationSave(
        context: Context?,
        relationType: String,
        targetIds: List<String>,
        targetType: String,
        action: (() -> Unit)
    ) {
        // All three save wrappers pass through here, so no relation is saved unless the withLogin
        // block runs.
        withLogin(context) {
            userRelationSaveAction(
                relationType,
                targetIds,
                targetType,
                action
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
        // isFollow is the current state. true cancels the follow through cancelFocus, which needs
        // no context; false follows through focus with the context. Each branch reports through
        // its own handler with the group id.
        if (isFollow) {
            cancelFocus(groupId) {
                updateFollowStateCancelled(action, groupId)
            }
        } else {
            focus(context, groupId) {
                updateFollowStateFocused(action, groupId)
            }
        }
    }

    /**
     * 添加积分记录
     * @param integralRule 积分规则
     * @param action 回调
     */
    fun addIntegralRecord(
        integralRule: Int,
        contentId: String?,
        action: (String) -> Unit
    ) {
        // When the user is not logged in, nothing is sent and action is never called.
        if (UserSaved.isLogin) {
            // A null contentId is sent as an empty string, and dataSource carries the integral
            // rule number.
            val dataMap = mapOf(
                "dataSource" to integralRule,
                "userId" to UserSaved.getUserId(),
                "contentId" to (contentId ?: "")
            )

            DefaultApi.service.addIntegralRecord(dataMap).generateData().subscribeBy(
                onError = {
                    addIntegralRecordError(it)
                },
                onNext = {
                    addIntegralRecordNext(action)
                }
            )
        }
    }

    /**
     * 免登陆
     * @param newTenant 要免登陆的租户id
     * @param block 回调
     */
    fun silentRegister(newTenant: String, block: (UserInfo) -> Unit) {
        // Sends the current tenant, its token and the target tenant. This chain skips generateData
        // and sets its own schedulers: it subscribes on the io scheduler and delivers results on
        // the Android main thread.
        DefaultApi.service.getNewTenantToken(
            mapOf(
                "sourceTenant" to GlobalConfig.instance.tenant,
                "sourceToken" to UserSaved.getToken(),
                "targetTenant" to newTenant
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    silentRegisterFailure(it, block)
                },
                onNext = {
                    silentRegisterSuccess(it, block)
                }
            )
    }

    /**
     * Looks up a tenant by area code through generateBaseData. Only the success handler receives
     * onSuccess; errors go to getTenantByAreaCodeError alone.
     */
    fun getTenantByAreaCode(areaCode: String, onSuccess: (TenantModel) -> Unit) {
        DefaultApi.service.getTenantByAreaCode(mapOf("areaCode" to areaCode))
            .generateBaseData()
            .subscribeBy(
                onError = {
                    getTenantByAreaCodeError(it)
                },
                onNext = {
                    getTenantByAreaCodeSuccess(it, onSuccess)
                }
            )
    }

    companion object {

        private const val KEY_CONTENT_TYPE = "contentType"
        private const val KEY_CONTENT_ID = "contentId"
        private const val KEY_COMMENT_ID = "commentId"
        private const val KEY_TOP_ID = "topId"
        private const val TIMEOUT = 1000L

        /**
         * Volatile, so an instance written under the lock is visible to other threads doing the
         * unsynchronized first check.
         */
        @Volatile
        private var instance: DefaultApiRepository? = null

        @JvmStatic
        fun getInstance(): DefaultApiRepository {
            // Double-checked locking: the outer check skips the lock once the instance exists. The
            // inner check stops a second instance from being created when two threads pass the
            // outer check together.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = DefaultApiRepository()
                    }
                }
            }
            return instance!!
        }

    }
}
