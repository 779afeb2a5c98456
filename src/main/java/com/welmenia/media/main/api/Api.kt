/*
 * Retrofit declarations for the main module's bottom-tab, config, skin and logo requests, with the
 * service built once through RetrofitClient. The bottom tabs come back as RxJava Observables
 * wrapped in BaseModel, while configs, skin and logo are suspend calls for coroutines.
 */
package com.welmenia.media.main.api

import com.welmenia.media.main.model.BottomTabChildResponseModel
import com.welmenia.media.model.Configs
import com.welmenia.media.model.LogoModel
import com.welmenia.media.model.SkinModel
import com.welmenia.media.network.BaseModel
import com.welmenia.media.network.RetrofitClient
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

object Api {

    /**
     * Created lazily, so RetrofitClient is not touched until the first request.
     */
    val service: MainService by lazy { RetrofitClient.create(MainService::class.java) }

    /**
     * The tenant's static bottom tabs.
     */
    val bottomTab: Observable<BaseModel<List<BottomTabChildResponseModel>>>
        get() = service.getStaticBottomTab()

    interface MainService {
        // Posts a request body; the bottomTab property uses the static GET below instead.
        @POST("api/column/bottomTab")
        fun getBottomTab(@Body body: RequestBody): Observable<BaseModel<List<BottomTabChildResponseModel>>>

        @GET("api/column/bottomTab/static")
        fun getStaticBottomTab(): Observable<BaseModel<List<BottomTabChildResponseModel>>>

        @GET("api/tenant/configs")
        suspend fun getConfigs(): BaseModel<Configs>

        @GET("api/tenant/skin")
        suspend fun getSkin(@Query("tenant") tenant: String): BaseModel<SkinModel>

        @GET("api/tenant/logo")
        suspend fun getLogo(@Query("tenant") tenant: String): BaseModel<LogoModel>
    }
}
