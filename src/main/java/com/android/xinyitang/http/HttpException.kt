/*
 * Carries app-level errors with a code and payload, and turns any throwable into a user-facing
 * message. Network failures are detected by walking the cause chain.
 */
package com.android.xinyitang.http

import org.json.JSONException
import java.io.IOException

/**
 * `code` and `result` hold caller-supplied data. `ResponseFun` passes 0 and the failed
 * `ResponseData` here.
 */
class HttpException(message: String, var code: Int, var result: Any? = null) :
    Exception(message) {

    companion object {
        fun toastMessage(throwable: Throwable) {
        }

        /**
         * @return the error message
         */
        fun getErrorMessage(throwable: Throwable?): String {
            // A null throwable returns a fixed message before any type checks run.
            if (throwable == null) {
                return "遇到了错误"
            }
            var errorMessage = "啊哦~~ 遇到了点问题!"
            // This branch is taken when the throwable, or any throwable in its cause chain, is a
            // retrofit `HttpException` or an `IOException`. Only the top-level throwable is
            // checked for a status code.
            if (isNetworkException(throwable)) {
                if (throwable is retrofit2.HttpException) {
                    val httpCode: Int = throwable.code()
                    // A 404 gets its own message and other 4xx codes share one. Codes below 400
                    // show the number, for example `请求出错Code:302`. A 5xx code matches neither
                    // branch and keeps the default message.
                    if (httpCode in 400..499) {
                        if(httpCode==404){
                            errorMessage="服务不存在"
                        }else {
                            errorMessage="服务器未知错误"
                        }
                    }else if(httpCode<500){
                        errorMessage="请求出错Code:$httpCode"
                    }
                } else {
                    // This covers an `IOException`, or a wrapper whose cause chain contains a
                    // network error.
                    errorMessage = "无法连接到服务器,请检查你的网络！"
                }
            } else if (throwable is HttpException) {
                // The throwable's own message is used, and the default applies only when that
                // message is null.
                errorMessage = throwable.message?:errorMessage
            } else if (throwable is JSONException) {
                errorMessage = "数据解析错误"
            }
            return errorMessage
        }

        /**
         * @return if the Throwable is network exception
         */
        fun isNetworkException(throwable: Throwable): Boolean {
            if (throwable is retrofit2.HttpException || throwable is IOException) {
                return true
            } else {
                // Each cause is checked in turn until one matches or the chain ends with null.
                var ex: Throwable? = throwable.cause
                while (ex != null) {
                    if (ex is retrofit2.HttpException || ex is IOException) {
                        return true
                    }
                    /* 沿异常链向下查找 */
                    ex = ex.cause
                }
            }
            return false
        }
    }
}
