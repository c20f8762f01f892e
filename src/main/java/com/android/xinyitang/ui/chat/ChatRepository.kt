/*
 * Singleton around the RongIM client. The constructor installs the receive listener. login
 * connects and then loads the private conversations, and loginOut disconnects and empties the
 * list.
 */
package com.android.xinyitang.ui.chat

import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.data.chat.ChatAccount
import com.android.xinyitang.event.RxBus3
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * 融云 IM 的登录状态
 */
class ChatRepository private constructor() {

    /**
     * 会话列表（含未读数），会话页和首页的咨询入口观察它
     */
    val conversations = MutableLiveData<List<Conversation>>(listOf())

    /**
     * Runs once, when get() first creates the instance; before that no receive listener is
     * installed.
     */
    init {
        // 收到的消息交给聊天页（RxBus3），并刷新会话列表
        RongIMClient.setOnReceiveMessageListener { message, _ ->
            RxBus3.instance.post(message)
            // The whole conversation list is fetched again for every incoming message.
            loadConversations()
            false
        }
    }

    /**
     * 用账号的 rongToken 连接 IM
     */
    fun login(account: ChatAccount?) {
        // A null account passes a null token; on error or a rejected token nothing happens, and
        // conversations keeps its value.
        RongIMClient.connect(account?.rongToken, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                loadConversations()
            }

            override fun onError(e: RongIMClient.ErrorCode) {
            }

            override fun onTokenIncorrect() {
            }
        })
    }

    fun loginOut() {
        RongIMClient.getInstance().disconnect()
        // postValue applies the empty list on the main thread later, whereas loadConversations
        // sets the value directly.
        conversations.postValue(listOf())
    }

    fun loadConversations() {
        RongIMClient.getInstance().getConversationList(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(list: List<Conversation>?) {
                // LiveData.setValue must run on the main thread; a null result becomes an empty
                // list.
                conversations.value = list ?: listOf()
            }

            override fun onError(e: RongIMClient.ErrorCode?) {
            }
        }, Conversation.ConversationType.PRIVATE)
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to get() share one
         * instance.
         */
        private val instance by lazy { ChatRepository() }

        fun get() = instance
    }
}
