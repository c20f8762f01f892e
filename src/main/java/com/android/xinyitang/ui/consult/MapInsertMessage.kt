/*
 * An RxJava flatMap-style function that passes each ChatAccount through unchanged and may, as a
 * side effect, add an end-of-chat marker to its Rong private conversation. It fetches the
 * conversation time synchronously. When the formatted minute value is at least 1440, it looks up
 * the conversation and inserts an incoming text message tagged with type 4 unless the latest
 * message already carries that type. Both Rong calls are asynchronous, so apply returns before the
 * insert happens.
 */
package com.android.xinyitang.ui.consult

import com.android.xinyitang.data.chat.ChatAccount
import com.android.xinyitang.data.chat.ConverstaionTime
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ChatApi
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.ui.chat.ChatExtra
import com.android.xinyitang.utils.JsonUtil
import com.android.xinyitang.utils.TimeUtils

import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.TextMessage

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import org.reactivestreams.Publisher

internal class MapInsertMessage : Function<ChatAccount, Publisher<ChatAccount?>> {
    /**
     * Only a TextMessage with a non-empty extra that parses as ChatExtra gives a result. Any other
     * content, or a parse error, gives null.
     */
    private fun MessageContent.getChatExtra(): ChatExtra? {
        val chatExtra = if (this !is TextMessage || extra.isNullOrEmpty()) {
            null
        } else {
            try {
                JsonUtil.fromJson(extra, ChatExtra::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return chatExtra
    }


    override fun apply(t: ChatAccount?): Publisher<ChatAccount?> {
        try {
            // blockingSingle holds the calling thread until the request, made on an io thread,
            // finishes. A null userId is sent as an empty string.
            val data = Http.request(ChatApi::class.java).getConversationTime(
                    t?.userId ?: "").subscribeOn(Schedulers.io()).blockingSingle()

            // With no message in the response, no marker is inserted.
            if ((data as ResponseData<ConverstaionTime>).message != null) {
                val formatTimeMinute = TimeUtils.formatTimeMinute(data.message!!.createTime ?: "")
                // The threshold is 24 * 60 = 1440. A value of 1500 goes on to the lookup, while
                // 1439 stops here.
                if (formatTimeMinute >= 24 * 60) {

                    RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE,
                            t!!.rongId, object : RongIMClient.ResultCallback<Conversation>() {
                        override fun onSuccess(conversation: Conversation?) {
                            if (conversation != null) {
                                val lastMessage = conversation.latestMessage
                                val chatExtra = lastMessage.getChatExtra()
                                // Checking for type 4 stops a second marker from being added when
                                // the latest message is already one. A latest message without a
                                // readable extra also adds nothing.
                                if (chatExtra != null && chatExtra.type != 4) {
                                    val message = TextMessage.obtain("[结束聊天]")
                                    message.extra = JsonUtil.toJson(ChatExtra().apply {
                                        type = 4
                                    })
                                    // The marker is stored as an incoming message, with rongId as
                                    // both target and sender. Its result callbacks ignore both
                                    // success and errors.
                                    RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE,
                                            t.rongId, t.rongId, Message.ReceivedStatus(1),
                                            message, object : RongIMClient.ResultCallback<Message?>() {
                                        override fun onSuccess(p0: Message?) {
                                        }

                                        override fun onError(p0: RongIMClient.ErrorCode?) {
                                        }
                                    })
                                }
                            }
                        }

                        override fun onError(p0: RongIMClient.ErrorCode?) {
                        }

                    })
                }
            }
        } catch (e: Exception) {
        }
        // The account is always emitted unchanged: after a caught exception, when no marker is
        // needed, and before any Rong callback has run.
        return Flowable.just(t)
    }

}
