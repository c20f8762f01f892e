/*
 * Retrofit interface for chat accounts and conversation time. It returns the current user's
 * account, looks up doctors by user ids or chat ids, and reads the conversation time for one
 * doctor.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.chat.ChatAccount
import com.android.xinyitang.data.chat.ConverstaionTime
import com.android.xinyitang.http.response.ResponseData
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.GET
import retrofit2.http.Query

interface ChatApi {

    @GET("/athena-app/userrongim/queryUserInfo")
    fun getChat(): Flowable<ResponseData<ChatAccount>>

    @GET("/athena-app/userrongim/queryDoctorInfo")
    fun queryDoctorInfo(@Query("userids") userIds: String): Flowable<ResponseData<List<ChatAccount>>>

    @GET("/athena-app/userrongim/queryDoctorByRongids")
    fun queryHeadByHuanXinId(@Query("rongIds", encoded = true) users: String): Flowable<ResponseData<List<ChatAccount>>>

    @GET("/athena-app/consultationInfo/getConversationTime")
    fun getConversationTime(@Query("doctorId") userIds: String): Flowable<ResponseData<ConverstaionTime>>


}
