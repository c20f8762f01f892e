/*
 * Keeps one cookie string per request host and attaches it to outgoing requests. The string is
 * looked up in the shared `cookies` map, or loaded from `Cache` when the map has no entry. After
 * each response, every `Set-Cookie` value is joined into a new string that replaces the host's
 * entry in both the map and `Cache`. Both the read and the write hold the companion-object lock.
 */
package com.android.xinyitang.http

import android.text.TextUtils
import android.util.Log
import com.android.xinyitang.app.Cache
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * 按主机保存并附加cookie的拦截器
 */
class CookieInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        // The host alone is the key, so every path and port on the same host shares one cookie
        // string.
        val host = originalRequest.url.host
        //根据主机做区分,内存中没有时从缓存读取
        val sessionCookie:String = synchronized(Companion) {
            // Only an absent key triggers a `Cache` read, and an empty cached value is not stored.
            // A host with no cookie therefore re-reads `Cache` on every request until one arrives.
            if(!cookies.containsKey(host)){
                val cookie = Cache.getCookie(host)
                if(!TextUtils.isEmpty(cookie)){
                    cookies.put(host,cookie)
                }
            }
            cookies.get(host)?:""
        }
        val requestBuilder: Request.Builder = originalRequest.newBuilder()
        // The stored string is sent with every `; path=/athena-app;` removed. For example, `SID=x;
        // path=/athena-app;` becomes `SID=x`.
        if (sessionCookie.isNotEmpty()) {
            //header中添加cookie
            requestBuilder.addHeader("Cookie", sessionCookie.replace("; path=/athena-app;",""))
        }

        var request = requestBuilder.build()

        val response = chain.proceed(request)
        val responseCookies: List<String> = response.headers("Set-Cookie")
        // A response without `Set-Cookie` leaves the stored cookie unchanged.
        if(responseCookies.isNotEmpty()){
            val sb = StringBuilder()
            responseCookies.forEach {
                Log.d(TAG, "intercept: Set-Cookie received")
                // Each value is followed by `;`, so two headers `a=1` and `b=2` are stored as
                // `a=1;b=2;`. This string replaces the whole previous entry rather than merging
                // with it.
                sb.append(it).append(";")
            }
            val cookieStr:String=sb.toString()
            //保存更新cookie(根据主机做区分)
            synchronized(Companion) {
                cookies.put(host,cookieStr)
                Cache.putCookie(host,cookieStr)
            }
        }
        return response
    }

    companion object{
        /**
         * All reads and writes in `intercept` hold the `Companion` lock.
         */
        var cookies=HashMap<String,String>()
        private const val TAG="CookieInterceptor"
    }

}
