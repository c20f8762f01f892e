/*
 * Posts user feedback, sending the contact, content and picture strings as query parameters; the
 * phone argument goes out under the name contactWay.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.http.response.ResponseData

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.POST
import retrofit2.http.Query

interface FeedbackApi {
    /**
     * 提交意见反馈
     */
    @POST("/athena-app/opinion/usertj")
    fun addFeedback(
        @Query("contactWay") phone: String,//联系方式
        @Query("content") content: String,//反馈内容
        @Query("pic") pic: String//图片
    ): Flowable<ResponseData<String>>
}
