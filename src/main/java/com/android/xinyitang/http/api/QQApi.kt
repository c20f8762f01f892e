/*
 * Declares Retrofit endpoints for QQ login, binding a QQ account to a new or existing user,
 * checking and removing that binding, and removing a bound email.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.LoginBen
import com.android.xinyitang.http.response.ResponseData

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface QQApi {

    /**
     * Returns LoginBen directly rather than wrapped in ResponseData.
     */
    @FormUrlEncoded
    @POST("/athena-app/qq/login/prelogin")
    fun login(@Field("accessToken") accessToken: String): Flowable<LoginBen>


    /**
     * Form-posts preloginCode and phone, and sends the argument named emailCode as smsCode.
     */
    @FormUrlEncoded
    @POST("/athena-app/qq/login/bind_user_after_prelogin2")
    fun bindQQ2(@Field("preloginCode") token: String,
              @Field("phone") phone: String,
              @Field("smsCode") emailCode: String): Flowable<ResponseData<String>>


    /**
     * Sends the same fields as bindQQ2 plus password, posted to create_user_after_prelogin.
     */
    @FormUrlEncoded
    @POST("/athena-app/qq/login/create_user_after_prelogin")
    fun bindQQ(@Field("preloginCode") token: String,
              @Field("password") pw: String,
              @Field("phone") phone: String,
              @Field("smsCode") emailCode: String): Flowable<ResponseData<String>>

    /**
     * hasBind, unBind and unBindEmail post no parameters, so Retrofit sends an empty body for
     * each.
     */
    @POST("/athena-app/qq/login/has_bind2")
    fun hasBind(): Flowable<ResponseData<String>>



    @POST("/athena-app/qq/login/unbind")
    fun unBind(): Flowable<ResponseData<String>>


    @POST("/athena-app/specific/user/unbind_email")
    fun unBindEmail(): Flowable<ResponseData<String>>




    @FormUrlEncoded
    @POST("/athena-app/qq/login/bind")
    fun bind(
        @Field("accessToken") accessToken: String
    ): Flowable<ResponseData<String>>
}
