/*
 * Retrofit interface that checks a token's verification status and submits an ID card number with
 * a name for verification.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.user.AuthBean
import com.android.xinyitang.http.response.ResponseData
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {

    @POST("/athena-app/security/isAuth")
    fun checkAuth(@Query("token") token: String): Flowable<ResponseData<AuthBean>>

    /**
     * Both values go in the query string of a POST.
     */
    @POST("/athena-app/security/twoEle")
    fun auth(@Query("idCard") idCard: String, @Query("name") name: String): Flowable<ResponseData<String>>

}
