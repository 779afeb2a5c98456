/*
 * Builds one shared Retrofit instance on first use and hands out service proxies from it. Each
 * request passes through one interceptor that sets headers before the call proceeds.
 */
package com.welmenia.media.network

import com.welmenia.media.global.GlobalConfig
import com.welmenia.media.utils.UserSaved
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the API services against GlobalConfig's base URL. Every request carries the tenant code
 * and, while a user is signed in, the user's token.
 */
object RetrofitClient {

    /**
     * The base URL is read once, here, so later changes to it in GlobalConfig do not reach this
     * client.
     */
    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("tenant", GlobalConfig.getInstance().tenant)
                // Checked on every request, so a sign-in or sign-out takes effect on the next call
                // without rebuilding the client.
                if (UserSaved.isLogin()) request.header("token", UserSaved.baseToken)
                chain.proceed(request.build())
            }
            .build()
        Retrofit.Builder()
            .baseUrl(GlobalConfig.getInstance().baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    fun <T> create(service: Class<T>): T = retrofit.create(service)
}
