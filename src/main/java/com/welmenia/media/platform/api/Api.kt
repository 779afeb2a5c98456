/*
 * Declares the platform endpoints as a Retrofit interface and creates the service through the
 * shared client the first time it is used.
 */
package com.welmenia.media.platform.api

import com.welmenia.media.network.RetrofitClient
import com.welmenia.media.platform.model.PlatformDetailModel
import com.welmenia.media.platform.model.PlatformPageModel
import com.welmenia.media.network.BaseModel
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

object Api {

    /**
     * Created lazily on first access and reused after that.
     */
    val service: PlatformService by lazy { RetrofitClient.create(PlatformService::class.java) }

    interface PlatformService {
        /**
         * Every filter goes as a query parameter; Retrofit leaves a null String query out of the
         * URL.
         */
        @GET("api/platform/page")
        fun getPlatformPage(
            @Query("type") type: String?, @Query("page") page: Int, @Query("labelId") labelId: String?,
            @Query("searchContent") searchContent: String?, @Query("isMine") isMine: Boolean, @Query("handleStatus") handleStatus: Int
        ): Observable<BaseModel<PlatformPageModel>>

        @GET("api/platform/detail")
        fun getPlatformDetail(@Query("id") id: String?): Observable<BaseModel<PlatformDetailModel>>
    }
}
