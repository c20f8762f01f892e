/*
 * Declares Retrofit endpoints for user profile, password, phone, email, writeoff, agreement texts
 * and image upload. Most calls return a ResponseData envelope, but user() and appUser() parse the
 * body straight into their bean. uploadImage takes its whole target from @Url, so no fixed path
 * applies, and it sends each MultipartBody.Part as its own part.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.user.Agreement
import com.android.xinyitang.data.user.UserInfoBean
import com.android.xinyitang.data.user.UserRegBean
import com.android.xinyitang.http.response.ResponseData

import io.reactivex.rxjava3.core.Flowable

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

interface UserApi {
    @GET("/athena-app/user")
    fun user(): Flowable<UserRegBean>

    /**
     * Every argument is nullable and goes in the query string even on this POST. Retrofit leaves
     * out a query parameter whose value is null, so updateUserInfo(null, "A", null, null) sends
     * only name=A.
     */
    @POST("/athena-app/appUserInfo/updateUserInfo")
    fun updateUserInfo(@Query("headPhone") user: String?, @Query("name") name: String?,
                       @Query("sex") sex: Int?, @Query("birthday") birthday: String?): Flowable<ResponseData<String>>

    /**
     * Form-encoded, so both passwords go in the request body as oldPassword and newPassword fields
     * rather than in the URL.
     */
    @FormUrlEncoded
    @POST("/athena-app/user/set_password")
    fun setPassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): Flowable<ResponseData<String>>


    /**
     * The token is sent as a LoginToken header for this call only. Password, phone and the
     * emailCode argument, which is sent as smsCode, go in the form body.
     */
    @FormUrlEncoded
    @POST("/athena-app/user/set_phone_and_password")
    fun bindPhone(
        @Header("LoginToken") token: String,
        @Field("password") pw: String,
        @Field("phone") phone: String, @Field("smsCode") emailCode: String
    ): Flowable<ResponseData<String>>

    @FormUrlEncoded
    @POST("/athena-app/user/change_phone")
    fun changePhone(
        @Field("oldPhoneSmsCode") oldPhoneSmsCode: String, @Field("newPhone") phone: String,
        @Field("newPhoneSmsCode") emailCode: String
    ): Flowable<ResponseData<String>>

    @FormUrlEncoded
    @POST("/athena-app/user/bind_email")
    fun bindEmail(
        @Field("email") email: String,
        @Field("emailCode") emailCode: String
    ): Flowable<ResponseData<String>>

    /**
     * 注销
     */
    @POST("/athena-app/user/writeoff")
    @FormUrlEncoded
    fun clear(@Field("smsCode") smsCode: String): Flowable<ResponseData<String>>

    /**
     * 获取用户信息
     */
    @GET("/athena-app/appUserInfo/getAppUserInfo")
    fun userInfo(): Flowable<ResponseData<UserInfoBean>>

    /**
     * 获取用户信息
     */
    @GET("/athena-app/appUserInfo/getAppUserInfo")
    fun appUser(): Flowable<UserInfoBean>

    /**
     * type defaults to 0. queryAgreement, queryHideAgreement and queryAbout share this signature
     * and differ only by path.
     */
    @GET("/athena-app/base/queryAgreement")
    fun queryAgreement(@Query("type") type: Int = 0): Flowable<ResponseData<Agreement>>

    @GET("/athena-app/base/queryHideAgreement")
    fun queryHideAgreement(@Query("type") type: Int = 0): Flowable<ResponseData<Agreement>>


    @GET("/athena-app/base/queryAboutUs")
    fun queryAbout(@Query("type") type: Int = 0): Flowable<ResponseData<Agreement>>

    /**
     * 上传图片
     */
    @Multipart
    @POST
    fun uploadImage(@Url url:String, @Part file: List< MultipartBody.Part>) : Flowable<ResponseData<String>>


}
