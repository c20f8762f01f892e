/*
 * Lets a successful `ResponseData` pass through and turns one with `success` false into an
 * `HttpException` error. Any other value passes through unchanged.
 */
package com.android.xinyitang.http

import com.android.xinyitang.http.response.ResponseData
import io.reactivex.rxjava3.functions.Function

class ResponseFun<T> : Function<T, T> {
    override fun apply(t: T): T{
        if (t is ResponseData<*>) {
            if (!t.success) {
                // The exception keeps the server message, uses code 0 and carries the whole
                // response as `result`.
                throw HttpException(t.message?.toString()?:"遇到点问题！",0, t )
            }
        }
        return t
    }
}
