/*
 * Builds one OkHttp client and the Retrofit instance on top of it, then creates API interfaces
 * from that Retrofit. Requests pass through `SignInterceptor` and then a logging interceptor.
 * Responses are parsed with FastJson and returned as RxJava 3 types.
 */
package com.android.xinyitang.http

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.fastjson.FastJsonConverterFactory
import java.util.concurrent.TimeUnit

class Retrofit3 {

    private val client: OkHttpClient
    private val builder: Retrofit.Builder
    private val retrofit: Retrofit

    /**
     * The cast is unchecked, so the caller's `T` must match `api`. Otherwise the error shows up
     * only where the result is used.
     */
    fun <T> create(api: Class<*>): T {
        return retrofit.create(api as Class<T>)
    }

    init {
        // Interceptors run in the order they are added, so `SignInterceptor` runs before logging.
        // Connect, write and read each time out after 30 seconds.
        val cache = OkHttpClient.Builder()
            /*加入token*/
            .addInterceptor(SignInterceptor())
            /*设置超时时间*/
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
        val loggingInterceptor = HttpLoggingInterceptor()
        // At `NONE` the logging interceptor writes nothing.
        loggingInterceptor.level =  HttpLoggingInterceptor.Level.NONE
        cache.addInterceptor(loggingInterceptor)
        client = cache.build()
        // Interface paths starting with `/` replace any path in `Http.HOST` and keep only its
        // scheme and host.
        builder = Retrofit.Builder()
            .baseUrl(Http.HOST)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(FastJsonConverterFactory.create())
        retrofit = builder.build()
    }

}
