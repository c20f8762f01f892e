/*
 * Declares Retrofit endpoints under /athena-app/wechat/app_authorize_login. The prelogin call
 * takes a code and is parsed directly into LoginBen, while the others return a ResponseData
 * envelope. The two after_prelogin calls then send a preloginCode field, which callers pass
 * through the token argument.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.LoginBen
import com.android.xinyitang.http.response.ResponseData

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WxApi {


    @FormUrlEncoded
    @POST("/athena-app/wechat/app_authorize_login/prelogin")
    fun register(@Field("code") code: String): Flowable<LoginBen>


    /**
     * Sends the same code field as register, but to a different path, and returns an enveloped
     * String.
     */
    @FormUrlEncoded
    @POST("/athena-app/wechat/app_authorize_login/login")
    fun login(@Field("code") code: String): Flowable<ResponseData<String>>


    /**
     * Has no parameters, so Retrofit posts an empty body.
     */
    @POST("/athena-app/wechat/app_authorize_login/has_bind2")
    fun hasBind(): Flowable<ResponseData<String>>

    //绑定
    @FormUrlEncoded
    @POST("/athena-app/wechat/app_authorize_login/bind")
    fun bind(@Field("code") code: String): Flowable<ResponseData<String>>

    //解绑
    @POST("/athena-app/wechat/app_authorize_login/unbind")
    fun unBind(): Flowable<ResponseData<String>>

    //新用户注册
    @FormUrlEncoded
    @POST("/athena-app/wechat/app_authorize_login/create_user_after_prelogin")
    fun bindWx(
        @Field("preloginCode") token: String,
        @Field("password") pw: String,
        @Field("phone") phone: String, @Field("smsCode") emailCode: String
    ): Flowable<ResponseData<String>>



    //老用户绑定
    @FormUrlEncoded
    @POST("/athena-app/wechat/app_authorize_login/bind_user_after_prelogin2")
    fun bindWx2(
        @Field("preloginCode") token: String, @Field("phone") phone: String,
        @Field("smsCode") emailCode: String
    ): Flowable<ResponseData<String>>



}
