/*
 * Declares Retrofit endpoints for login, registration, password reset by SMS or email,
 * verification codes, role lookup, app base info and logout. The calls that change data are
 * form-encoded POSTs whose @Field values make up the request body, while lookups use GET with
 * query parameters. Most responses are ResponseData, but roles returns a bare list of Roles.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.AppInfoBean
import com.android.xinyitang.data.user.Roles
import com.android.xinyitang.http.response.ResponseData

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * login sends the account argument under the field username. resetEmailPassword and
 * resetPasswordEmail are declared identically, so both post email, newPassword and emailCode to
 * the same path. In both, the email address travels in the argument named phone.
 */
interface LoginApi {
    //登录
    @FormUrlEncoded
    @POST("/athena-app/token_login/login")
    fun login(
        @Field("username") account: String,
        @Field("password") password: String
    ): Flowable<ResponseData<String>>

    //注册
    @FormUrlEncoded
    @POST("/athena-app/token_login/register")
    fun register(
        @Field("phone") phone: String,
        @Field("password") password: String,
        @Field("smsCode") smsCode:String
    ): Flowable<ResponseData<String>>


    //重置密码
    @FormUrlEncoded
    @POST("/athena-app/login/reset_password")
    fun resetPassword(
        @Field("phone") phone: String,
        @Field("newPassword") password: String,
        @Field("smsCode") smsCode:String
    ): Flowable<ResponseData<String>>


    //通过邮箱重置密码
    @FormUrlEncoded
    @POST("/athena-app/login/reset_password_by_email")
    fun resetEmailPassword(
        @Field("email") phone: String,
        @Field("newPassword") password: String,
        @Field("emailCode") smsCode:String
    ): Flowable<ResponseData<String>>


    //通过邮箱重置密码
    @FormUrlEncoded
    @POST("/athena-app/login/reset_password_by_email")
    fun resetPasswordEmail(
        @Field("email") phone: String,
        @Field("newPassword") password: String,
        @Field("emailCode") smsCode:String
    ): Flowable<ResponseData<String>>


    //查询手机号是否注册过
    @GET("/athena-app/login/phone_registerable")
    fun checkRegister(@Query("phone") phone: String): Flowable<ResponseData<String>>


    /**
     * Form-posts the phone number to the send_sms_code path; register and resetPassword each take
     * their own smsCode field.
     */
    @FormUrlEncoded
    @POST("/athena-app/verify_code/send_sms_code")
    fun sms(
        @Field("phone") phone: String
    ): Flowable<ResponseData<String>>

    /**
     * Form-posts the email address to the send_email_code path; the email reset methods carry the
     * code under emailCode.
     */
    @FormUrlEncoded
    @POST("/athena-app/verify_code/send_email_code")
    fun send_email_code(
        @Field("email") email: String
    ): Flowable<ResponseData<String>>

    //获取用户已经绑定的角色列表
    @GET("/athena-app/user/roles")
    fun roles(): Flowable<List<Roles>>

    // App基础库查询
    @GET("/athena-app/base/queryAppBase")
    fun queryAppBase(@Query("type")type: Int = 0): Flowable<ResponseData<AppInfoBean>>
    // 退出登录
    @POST("/athena-app/login/logout")
    fun logOut(): Flowable<ResponseData<String>>

}
