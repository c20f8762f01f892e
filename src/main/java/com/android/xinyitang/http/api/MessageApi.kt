/*
 * Declares Retrofit endpoints for listing, marking read, clearing and viewing user messages. The
 * paged list sends its pageNo under startRow, with pageSize defaulting to 20.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.message.MessageBean
import com.android.xinyitang.http.response.ResponseData

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * readMessage and messageDetail place messageId into the path, so messageId 5 becomes
 * /athena-app/user/messages/5/mark_as_read. clearAll takes no arguments and uses GET.
 */
interface MessageApi {

    /**
     * 查询消息列表
     */
    @GET("/athena-app/usersys/query")
    fun messageList(
        @Query("startRow") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20
    ): Flowable<ResponseData<List<MessageBean>>>

    /**
     * 标记消息已读
     */
    @POST("/athena-app/user/messages/{messageId}/mark_as_read")
    fun readMessage(
        @Path("messageId")
        messageId: Int
    ): Flowable<ResponseData<String>>

    /**
     * 清空所有消息
     */
    @GET("/athena-app/user/messages/flush")
    fun clearAll(): Flowable<ResponseData<String>>

    /**
     * 消息详情
     */
    @GET("/athena-app/user/messages/{messageId}")
    fun messageDetail(
        @Path("messageId")
        messageId: Int
    ): Flowable<ResponseData<MessageBean>>
}
