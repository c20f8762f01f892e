/*
 * Copies each request and adds a `LoginToken` header taken from `Cache.token` when that token is
 * not empty. It then sends the copy down the chain.
 */
package com.android.xinyitang.http

import com.android.xinyitang.app.Cache
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response
import java.io.IOException

/**
 * 用于加入登录token
 */
class SignInterceptor : Interceptor {

    companion object {
        const val APPLICATION_NUMBER = "200101"
        var TOKEN = "11"
        val JSON_MEDIA = "application/json; charset=utf-8".toMediaTypeOrNull()

        const val IS_JSON = "isJsonFrom"
        const val PLATFORM : String = "Android"
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        // The method and body are carried over unchanged, and only headers are added.
        builder.method(original.method, original.body)
        val token = Cache.token
        // An empty token sends the request without the header.
        if(token.isNotEmpty()){
            builder.addHeader("LoginToken", token)
        }
        val request = builder.build()
        return chain.proceed(request)
    }

}
