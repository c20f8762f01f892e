/*
 * Holds the service base URL and hands out API implementations from a `Retrofit3` built on first
 * use. When the `xinyitang.host` property is set, it can rewrite URLs to that host.
 */
package com.android.xinyitang.http

import androidx.collection.ArrayMap

object Http {

    private var retrofit: Retrofit3? = null

    /**
     * The first call creates the `Retrofit3`, and later calls reuse that instance.
     */
    fun <T> request(cl: Class<T> ): T {
        if (retrofit == null) {
            retrofit = Retrofit3()
        }
        return retrofit!!.create(cl)
    }
    private var mCacheServer : ArrayMap<String,Any>? = null

    /**
     * 系统属性 xinyitang.host(如 "http://127.0.0.1:8080/")设置时, 接口、上传和图片地址都改用该主机
     */
    private val LOCAL_HOST: String? = System.getProperty("xinyitang.host")

    /**
     * Used by `Retrofit3` as the base URL.
     */
    val HOST = LOCAL_HOST ?: "https://app.pharmacy-shop.example/"

    /**
     * 设置了 xinyitang.host 时把 url 的主机换成它, 路径不变
     */
    fun host(url: String): String = LOCAL_HOST?.let { url.replaceFirst(Regex("^https?://[^/]+/"), it) } ?: url

}
