package com.android.xinyitang.http

import androidx.collection.ArrayMap

object Http {

    private var retrofit: Retrofit3? = null

    /**
     * Builds the shared Retrofit3 on the first call and reuses it for every later service.
     */
    fun <T> request(cl: Class<T> ): T {
        if (retrofit == null) {
            retrofit = Retrofit3()
        }
        return retrofit!!.create(cl)
    }
    private var mCacheServer : ArrayMap<String,Any>? = null

    const val HOST = "https://app.pharmacy-shop.example/"

}
