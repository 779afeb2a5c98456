/*
 * Declares shared backend endpoints as a Retrofit interface in which each call returns an RxJava
 * Observable of a BaseModel envelope. Three of them are also exposed as Kotlin Flows through
 * generateDataFlow. The service is created once, on first use, from RetrofitClient, and the Flow
 * wrappers all call through that single instance. The remaining endpoints are reachable only as
 * Observables through service.
 */
package com.welmenia.media.style.api

import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.BaseModel
import com.welmenia.media.network.RetrofitClient
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.CommentList
import com.welmenia.media.style.model.CommentPage
import com.welmenia.media.style.model.CommentParamModel
import com.welmenia.media.style.model.InteractiveModel
import com.welmenia.media.style.model.LikeStatusModel
import com.welmenia.media.style.model.ProtocolModel
import com.welmenia.media.style.model.TenantModel
import com.welmenia.media.style.model.UpgradeModel
import com.welmenia.media.utils.PagedCreator
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

object DefaultApi {

    /**
     * lazy defers building the Retrofit proxy until first access. With the default synchronized
     * mode, it is built once even if several threads reach it at the same time.
     */
    val service: DefaultService by lazy { RetrofitClient.create(DefaultService::class.java) }

    /**
     * Always asks for the android platform's upgrade info. The Flow's element type is nullable, so
     * collectors have to handle a null model.
     */
    fun getAppUpgrade(): Flow<UpgradeModel?> = service.getAppUpgrade("android").generateDataFlow()

    fun getMyIntegral(): Flow<Int> = service.getMyIntegral().generateDataFlow()

    fun getInteractionStatus(id: String?): Flow<InteractiveModel> = service.getInteractionStatus(id).generateDataFlow()

    interface DefaultService {
        @GET("api/user/status")
        fun getUserStatusInfo(): Observable<BaseModel<UserInfo>>

        @POST("api/user/authCode")
        fun authCode(@Body params: MutableMap<String, String>): Observable<BaseModel<AuthCodeModel?>>

        @GET("api/app/upgrade")
        fun getAppUpgrade(@Query("platform") platform: String): Observable<BaseModel<UpgradeModel?>>

        @GET("api/integral/mine")
        fun getMyIntegral(): Observable<BaseModel<Int>>

        @GET("api/content/interaction")
        fun getInteractionStatus(@Query("id") id: String?): Observable<BaseModel<InteractiveModel>>

        @POST("api/comment/list")
        fun getCommentList(@Body paged: PagedCreator): Observable<BaseModel<CommentPage>>

        @GET("api/comment/detail")
        fun getCommentDetail(@Query("commentId") commentId: String?, @Query("page") page: Int): Observable<BaseModel<CommentList>>

        // Map bodies use @JvmSuppressWildcards so Retrofit sees Map<String, Object> rather than a
        // wildcard type, which it rejects as a parameter type.
        @POST("api/content/like")
        fun updateLikeStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<LikeStatusModel>>

        @POST("api/content/like/repeat")
        fun repeatLikeStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<LikeStatusModel>>

        @POST("api/content/collect")
        fun updateCollectStatus(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Any>>

        @POST("api/content/read")
        fun addReadCount(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Any>>

        @POST("api/content/share")
        fun addShareCount(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Any>>

        @POST("api/comment/add")
        fun addCommentOrReply(@Body model: CommentParamModel): Observable<BaseModel<Any>>

        // This body, like the relation-removal, integral and tenant-token bodies, allows null
        // values through Any?, unlike the other map bodies here.
        @POST("api/comment/delete")
        fun deleteComment(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Any>>

        @GET("api/protocol")
        fun getProtocol(@QueryMap params: Map<String, String>): Observable<BaseModel<ProtocolModel>>

        // Relation save and remove take their fields as a loose map, so the key names are set by
        // the caller rather than by a model class.
        @POST("api/user/relation/save")
        fun userRelationSave(@Body body: Map<String, @JvmSuppressWildcards Any>): Observable<BaseModel<Any>>

        @POST("api/user/relation/remove")
        fun userRelationRemove(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Any>>

        @POST("api/integral/add")
        fun addIntegralRecord(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<Any>>

        @POST("api/tenant/newToken")
        fun getNewTenantToken(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BaseModel<UserInfo>>

        // @QueryMap expands each map entry into its own query parameter on the request URL.
        @GET("api/tenant/byAreaCode")
        fun getTenantByAreaCode(@QueryMap params: Map<String, String>): Observable<BaseModel<TenantModel>>
    }
}
