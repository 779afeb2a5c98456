/*
 * Declares the personal-centre HTTP endpoints as a Retrofit interface and exposes one shared
 * implementation, created through RetrofitClient on first access. Each call returns an Observable
 * of the server's BaseModel wrapper, and the bind and unbind calls send their parameter map as the
 * request body.
 */
package com.welmenia.media.center.api

import com.welmenia.media.center.model.MinePageModel
import com.welmenia.media.network.BaseModel
import com.welmenia.media.network.RetrofitClient
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

object Api {

    val service: CenterService by lazy { RetrofitClient.create(CenterService::class.java) }

    interface CenterService {
        @GET("api/center/minePage")
        fun getMinePage(): Observable<BaseModel<MinePageModel?>>

        @GET("api/message/unreadCount")
        fun getMessageUnreadCount(): Observable<BaseModel<Int>>

        @POST("api/user/third/bind")
        fun thirdAppBind(@Body params: MutableMap<String, String>): Observable<BaseModel<Any?>>

        @POST("api/user/third/unbind")
        fun thirdUnBind(@Body params: MutableMap<String, String>): Observable<BaseModel<Any?>>
    }
}
