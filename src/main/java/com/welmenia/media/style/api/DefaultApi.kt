package com.welmenia.media.style.api

import com.welmenia.media.model.UserInfo
import com.welmenia.media.network.BaseModel
import com.welmenia.media.network.RetrofitClient
import com.welmenia.media.style.base.generateDataFlow
import com.welmenia.media.style.model.AuthCodeModel
import com.welmenia.media.style.model.UpgradeModel
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object DefaultApi {

    val service: DefaultService by lazy { RetrofitClient.create(DefaultService::class.java) }

    fun getAppUpgrade(): Flow<UpgradeModel?> = service.getAppUpgrade("android").generateDataFlow()

    fun getMyIntegral(): Flow<Int> = service.getMyIntegral().generateDataFlow()

    interface DefaultService {
        @GET("api/user/status")
        fun getUserStatusInfo(): Observable<BaseModel<UserInfo>>

        @POST("api/user/authCode")
        fun authCode(@Body params: MutableMap<String, String>): Observable<BaseModel<AuthCodeModel?>>

        @GET("api/app/upgrade")
        fun getAppUpgrade(@Query("platform") platform: String): Observable<BaseModel<UpgradeModel?>>

        @GET("api/integral/mine")
        fun getMyIntegral(): Observable<BaseModel<Int>>
    }
}
