/*
 * Runs a one-to-one consultation chat with a doctor over RongIMClient private conversations, keyed
 * by the account's rongId. On start it loads up to 20 local and 20 remote history messages into
 * mChatList, where index 0 is the newest and is drawn at the bottom. Live messages arrive through
 * RxBus3, and sent messages come back through refreshMessage. After list changes, checkChatList
 * derives chatStatus from the ChatExtra types of the newest messages, and changeChatStatus
 * reshapes the input bar and starts the 24-hour countdown. The consult request is collected by
 * UserInfoDialog, posted to ConsultApi, then sent as a type 5 message.
 */
package com.android.xinyitang.ui.consult.chat

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.collection.ArrayMap
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.android.xinyitang.R
import com.android.xinyitang.data.chat.ChatAccount
import com.android.xinyitang.data.chat.ChatDrug
import com.android.xinyitang.data.consult.CreateConsultRequest
import com.android.xinyitang.data.order.OrderCreateEntity
import com.android.xinyitang.data.order.ScanDrugData
import com.android.xinyitang.event.CloseChatEvent
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.invisible
import com.android.xinyitang.ext.visible
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ChatApi
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.ui.chat.ChatExtra
import com.android.xinyitang.ui.chat.ChatRepository
import com.android.xinyitang.ui.chat.getExtraBean
import com.android.xinyitang.ui.consult.ConsultDoctorDetailActivity
import com.android.xinyitang.ui.home.vm.LocationRepository
import com.android.xinyitang.ui.order.OrderCreateActivity
import com.android.xinyitang.ui.user.vm.UserRepository
import com.android.xinyitang.utils.JsonUtil
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.TimeUtils
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.UploadImageUtil
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.utils.permissions.RxPermissions
import com.android.xinyitang.widget.InputMethodRelativeLayout
import com.android.xinyitang.widget.NormalToolbar
import com.android.xinyitang.widget.refresh.OnRefreshListener
import com.donkingliang.imageselector.utils.ImageSelector
import com.orhanobut.hawk.Hawk

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.RemoteHistoryMsgOption
import io.rong.message.TextMessage

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.chat_center_time.*
import kotlinx.android.synthetic.main.chat_right_more.*
import kotlinx.android.synthetic.main.consult_chat_list_activity.*

import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Returns null for any non-text message and for a text message whose extra is null or empty, so
 * callers can chain with ?. without checking the message kind first.
 */
private fun Message.getChatExtra(): ChatExtra? {
    if (content is TextMessage && !(content as TextMessage).extra.isNullOrEmpty()) {
        try {
            return JsonUtil.fromJson((content as TextMessage).extra!!, ChatExtra::class.java)
        } catch (e: Exception) {
            // an extra that cannot be parsed is treated as absent
        }
    }
    return null
}

/**
 * Acts as the listener for UserInfoDialog, for pull-to-refresh and for keyboard show and hide, so
 * the dialog result, history paging and input-bar layout all run through this one screen.
 */
class ConsultChatActivity : BaseActivity(), UserInfoDialog.OnChoiceInfoListener, OnRefreshListener,
    InputMethodRelativeLayout.OnInputMethodChangedListener {

    companion object {
        const val IS_DETAIL = "IS_DETAIL"
        const val DOCTORADVICE = "DOCTORADVICE"
        const val CHAT = "CHAT"
        const val IS_CHAT = "IS_CHAT"

        fun start(context: Context, chatAccount: ChatAccount, signDoctorAdviceId: Int? = null, isDetail: Boolean = false) {
            val intent = Intent(context, ConsultChatActivity::class.java)
            intent.putExtra(CHAT, chatAccount as Parcelable)
            signDoctorAdviceId?.let {
                intent.putExtra(DOCTORADVICE, signDoctorAdviceId)
            }
            intent.putExtra(IS_DETAIL, isDetail)
            context.startActivity(intent)
        }
    }

    /**
     * Set from the IS_DETAIL extra. changeChatStatus reads it to decide whether a status-0 chat
     * opens the user-info prompt.
     */
    @BindKey(IS_DETAIL)
    var isDetail: Boolean = false

    @BindKey(DOCTORADVICE)
    var signDoctorAdviceId: Int? = null

    //聊天状态 0 未开始 1 在聊天中 2倒计时 3订单倒计时
    private var chatStatus: Int = 0

    /**
     * Guards the status-0 prompt so it is shown at most once, even though changeChatStatus runs
     * after every list change.
     */
    private var isInit: Boolean = false

    @BindKey(CHAT)
    var chatAccount: ChatAccount? = null

    /**
     * Replaced in initView by the account's rongId, or by an empty string when there is none. It
     * is the conversation target id for every RongIMClient call and the Hawk key for the stored
     * infoId.
     */
    internal var chatUserName = "test1"
    /**
     * Ordered newest first. refreshMessage inserts at 0, onRefresh appends older pages at the end,
     * and checkChatList and setMessageList read first() as the latest message.
     */
    private var mChatList: MutableList<Message> = mutableListOf()
    internal var chatAdapter = CommonAdapter(mChatList)
    private val messageCallback = MessageCallback()
    internal var subscribe: Disposable? = null
    private var historyDisposable: Disposable? = null
    internal var userInfoDialog: UserInfoDialog? = null

    /**
     * Id of the oldest loaded message, or -1 when the list is empty. onRefresh passes it as the
     * anchor to page back in history.
     */
    private var lastMessageId: Int = -1
    private var lastMessageTime: Long = -1L

    override fun getLayoutId(): Int {
        return R.layout.consult_chat_list_activity
    }

    override fun setNormalToolbar(normalToolbar: NormalToolbar) {
        super.setNormalToolbar(normalToolbar)
        // Falls back to a fixed placeholder title when the account or its wechatName is missing.
        val title = chatAccount?.wechatName ?: "未设置"
        normalToolbar.setTitle(title)
        // Opens the doctor detail screen with the account's userId parsed as an Int, using 0 when
        // the account or id is null.
        ivChatMore.setOnClickListener {
            ConsultDoctorDetailActivity.start(
                this,
                chatAccount?.userId?.toInt() ?: 0,
                true
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before any history or send call, because every RongIMClient request here uses
        // chatUserName as the target id.
        chatUserName = chatAccount?.rongId ?: ""
        chatAdapter.register(ChatItemView(this))

        // Every Message posted on the bus clears unread state. refreshMessage then drops any
        // message whose targetId is not this chat's rongId.
        bindToLifecycle(RxExt.io(RxBus3.instance.filter(Message::class.java)))
            .subscribe({
                clearUnread()
                refreshMessage(it)
            }, {})

        // Both bus subscriptions are bound to the lifecycle, and their error handlers ignore
        // failures.
        bindToLifecycle(RxExt.io(RxBus3.instance.filter(CloseChatEvent::class.java)))
            .subscribe({
                finish()
            }, {})

        rl_keyboard.setInputMethodChangedListener(this)

        send.setOnClickListener {
            sendMessage()
        }
        sendImg.setOnClickListener {
            // Toggles the attachment menu open and closed.
            if (lySendMessageMenu.visibility == View.VISIBLE) {
                gone(lySendMessageMenu)
            } else {
                visible(lySendMessageMenu)
            }
        }
        // Requests storage and camera permission together. The picker allows one image without
        // preview, with a camera entry, and a denial or an error only shows a toast.
        lyTakePic.setOnClickListener {
            RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe({
                if (it) {
                    ImageSelector.builder()
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .canPreview(false) //是否可以预览图片
                        .start(this, 1101)
                } else {
                    ToastUtil.showCustom("请授予相机访问权限")
                }
            }, {
                ToastUtil.showCustom("请授予相机访问权限")
            })

        }

        // Same flow as lyTakePic, but onlyTakePhoto opens the camera directly. Both use request
        // code 1101, which onActivityResult handles.
        lyTakeCamera.setOnClickListener {
            RxPermissions(this).request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ).subscribe({
                if (it) {
                    ImageSelector.builder()
                        .onlyTakePhoto(true)
                        .useCamera(true) // 设置是否使用拍照
                        .setSingle(true)  //设置是否单选
                        .canPreview(false) //是否可以预览图片
                        .start(this, 1101)
                } else {
                    ToastUtil.showCustom("请授予相机访问权限")
                }
            }, {
                ToastUtil.showCustom("请授予相机访问权限")
            })
        }

        // With reverseLayout and stackFromEnd, adapter position 0, the newest message, sits at the
        // bottom, so scrollToPosition(0) shows the latest message.
        val manager = LinearLayoutManager(this)
        manager.reverseLayout = true
        manager.stackFromEnd = true
        list.mRecyclerView.layoutManager = manager
        val layoutParams = list.mRecyclerView.layoutParams
        layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT
        list.mRecyclerView.layoutParams = layoutParams
        list.setOnRefreshListener(this)
    }

    /**
     * Accepts only messages of this conversation, then checks the status again in two cases: when
     * the new message is an end marker (type 4) or a consult request (type 5), and when the
     * message it displaces at the head was a type 5 request. A doctor's reply after a pending
     * request therefore moves the chat out of the waiting state.
     */
    internal fun refreshMessage(message: Message?) {
        message?.apply {
            if (targetId == chatAccount?.rongId) {
                val messageTmp = if (mChatList.isNotEmpty()) {
                    mChatList.first()
                } else {
                    null
                }
                // Inserted at 0 to keep the newest-first order that checkChatList and the reversed
                // layout rely on.
                mChatList.add(0, message)
                this.getChatExtra()?.let {
                    if (it.type == 5 || it.type == 4) {
                        checkChatList()
                    }
                }
                if (messageTmp?.getChatExtra()?.type == 5) {
                    checkChatList()
                }
                chatAdapter.notifyItemInserted(0)
                list.mRecyclerView.scrollToPosition(0)
                checkIsUpdateList()
            }
        }
    }

    /**
     * Replaces the whole list with the loaded history, adds an end marker when the conversation
     * has gone quiet, records the paging anchors, then posts the UI refresh and status check to
     * the main dispatcher.
     */
    private fun setMessageList(messageList: List<Message>) {
        Log.d("", "loadInitHistoryMessages: 11111111")
        mChatList.clear()
        mChatList.addAll(messageList)
        //添加结束聊天
        if (mChatList.isNotEmpty()) {
            val message = mChatList.first()
            // 24 * 60 * 60 * 1000 is 86,400,000 ms, one day, which fits in an Int. For example, a
            // newest message sent 25 hours ago with no extra gets an end marker, and one sent 23
            // hours ago does not.
            if (System.currentTimeMillis() - message.sentTime > 24 * 60 * 60 * 1000) {
                val chatExtra = message.getChatExtra()
                if (chatExtra == null) {
                    insertEndMessage()
                } else {
                    // A newest message that is already a type 4 end marker is not marked a second
                    // time.
                    if (chatExtra.type != 4) {
                        //如果当前聊天是结束的就不添加
                        insertEndMessage()
                    }
                }

            }
        }
        // Taken from last(), the oldest entry, because onRefresh pages back from the oldest loaded
        // message.
        lastMessageTime = if (mChatList.isNotEmpty()) {
            mChatList.last().sentTime
        } else {
            -1
        }
        lastMessageId = if (mChatList.isNotEmpty()) {
            mChatList.last().messageId
        } else {
            -1
        }
        // The adapter and views must be touched on the main thread, so this block is posted there
        // whichever thread called setMessageList.
        GlobalScope.launch(Dispatchers.Main) {
            chatAdapter.notifyDataSetChanged()
            checkChatList()
            list.showContent()
            list.mRecyclerView.scrollToPosition(0)
            checkIsUpdateList()
        }
    }

    /**
     * 手动插入结束聊天
     */
    private fun insertEndMessage() {
        // The end marker is an ordinary TextMessage whose ChatExtra type is 4. checkChatList
        // treats that type as an ended chat and sets status 0.
        val endMessage = TextMessage.obtain("[结束聊天]")
        val endChatExtra = ChatExtra()
        endChatExtra.type = 4
        endMessage.extra = JsonUtil.toJson(endChatExtra)

        // Inserted locally as an incoming message from the doctor, with chatUserName as both
        // target and sender. On success it goes through refreshMessage, which adds it at the head
        // and rechecks the status. Insert errors are ignored.
        RongIMClient.getInstance().insertIncomingMessage(
            Conversation.ConversationType.PRIVATE,
            chatUserName,
            chatUserName,
            Message.ReceivedStatus(1), endMessage,
            object : RongIMClient.ResultCallback<Message>() {
                override fun onSuccess(message: Message?) {
                    refreshMessage(message)
                }

                override fun onError(p0: RongIMClient.ErrorCode?) {
                }
            })

    }

    /**
     * Wraps two chained RongIMClient callbacks in a Publisher so the combined result can be
     * consumed as a Flowable. Local history comes first, then remote history, appended into one
     * list without merging.
     */
    private fun loadInitHistoryMessages() {
        val publisher = object : Publisher<List<Message>> {
            @SuppressLint("CheckResult")
            override fun subscribe(subscriber: Subscriber<in List<Message>>?) {

                val list = mutableListOf<Message>()

                // Anchor -1 asks for the newest 20 local messages. If this call fails, or returns
                // null, the subscriber receives nothing and the screen keeps its current list.
                RongIMClient.getInstance().getHistoryMessages(
                    Conversation.ConversationType.PRIVATE,
                    chatUserName,
                    -1,
                    20,
                    object : RongIMClient.ResultCallback<List<Message>>() {
                        override fun onSuccess(messages: List<Message>?) {
                            if (messages != null) {
                                list.addAll(messages)
                                val remoteHistoryMsgOption =
                                    RemoteHistoryMsgOption(
                                        0,
                                        20,
                                        1,
                                        false
                                    )
                                // Remote history is requested only after the local call succeeds.
                                // On a remote error the local messages are still emitted, but
                                // onComplete is not called.
                                RongIMClient.getInstance().getRemoteHistoryMessages(
                                    Conversation.ConversationType.PRIVATE,
                                    chatUserName,
                                    remoteHistoryMsgOption,
                                    object :
                                        RongIMClient.ResultCallback<List<Message>>() {
                                        override fun onSuccess(messageList: List<Message>?) {
                                            if (messageList != null) {
                                                list.addAll(messageList)
                                            }
                                            subscriber?.onNext(list)
                                            subscriber?.onComplete()
                                        }

                                        override fun onError(p0: RongIMClient.ErrorCode?) {
                                            subscriber?.onNext(list)
                                        }
                                    })
                            }
                        }

                        override fun onError(p0: RongIMClient.ErrorCode?) {

                        }
                    })
            }
        }

        // Disposes any earlier history load before starting another, so a stale load cannot
        // overwrite the list.
        historyDisposable?.dispose()
        historyDisposable = RxExt.io(Flowable.fromPublisher(publisher))
            .subscribe({
                setMessageList(it)
            }, {
                it.printStackTrace()
            })
    }

    /**
     * After the unread state is cleared, the conversation list is reloaded so unread counts
     * elsewhere update. Errors are ignored.
     */
    private fun clearUnread() {
        //清除未读消息数
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            Conversation.ConversationType.PRIVATE,
            chatUserName,
            object : RongIMClient.ResultCallback<Boolean?>() {
                override fun onSuccess(aBoolean: Boolean?) {
                    // 未读数已经清除，刷新会话列表
                    ChatRepository.get().loadConversations()
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 1101, from either image picker button, is
        // handled. Only the first selected path is sent.
        if (resultCode == Activity.RESULT_OK) when (requestCode) {
            1101 -> {
                val stringArrayListExtra = data?.getStringArrayListExtra("select_result")
                stringArrayListExtra?.run {
                    first()?.let {
                        sendImage(it)
                    }
                }
            }
        }
    }

    /**
     * Uploads the file behind a progress dialog, then sends a type 6 text message whose extra
     * carries the upload result and the sender's location. Either an upload failure or a send
     * failure shows the same toast.
     */
    private fun sendImage(it: String) {
        bindToLifecycle(RxExt.showDialog(RxExt.io(UploadImageUtil.uploadFile(it)), this)).subscribe({
            val imageMessage = TextMessage.obtain("[图片]")
            val itemChatExtra = ChatExtra()
            itemChatExtra.type = 6
            val map = ArrayMap<String, Any>()
            // Inside the subscribe lambda, it is the upload result, not the path parameter, so
            // "img" holds what uploadFile emitted.
            map["img"] = it
            // When no location is cached, fixed fallback coordinates and address are used. The
            // same fallbacks appear in sendMessage and onChoiceUserInfo.
            val lat =
                LocationRepository.get().locationData?.lat ?: 29.585012
            val lng =
                LocationRepository.get().locationData?.lng ?: 106.526153
            val locationAddress =
                LocationRepository.get().locationData?.address ?: "重庆市"
            map["lat"] = lat
            map["lng"] = lng
            map["address"] = locationAddress
            // The infoId stored by onChoiceUserInfo under this chat's id, or "0" if no consult has
            // been created yet.
            map["infoId"] = Hawk.get(chatUserName, "0")
            itemChatExtra.extra = map
            imageMessage.extra = JsonUtil.toJson(itemChatExtra)

            RongIMClient.getInstance().sendMessage(
                Conversation.ConversationType.PRIVATE,
                chatUserName,
                imageMessage,
                "图片",
                null,
                object : IRongCallback.ISendMessageCallback {
                    override fun onAttached(message: Message?) {

                    }

                    override fun onError(
                        message: Message?,
                        errorCode: RongIMClient.ErrorCode?
                    ) {
                        ToastUtil.showCustom("发送失败")
                    }

                    override fun onSuccess(message: Message?) {
                        refreshMessage(message)
                    }
                })
        }, {
            ToastUtil.showCustom("发送失败")
        })
    }

    /**
     * Shared callback for refreshList. It replaces the whole list with the fetched page, and
     * isScrollEnd, set just before each request, decides whether the view jumps to the newest
     * message.
     */
    inner class MessageCallback : RongIMClient.ResultCallback<List<Message>>() {
        var isScrollEnd = true
        override fun onSuccess(messages: List<Message>?) {
            mChatList.clear()
            messages?.let {
                mChatList.addAll(it)
                // Updates only lastMessageId. lastMessageTime keeps whatever value was set last.
                lastMessageId = if (mChatList.isNotEmpty()) {
                    mChatList.last().messageId
                } else {
                    -1
                }
            }
            GlobalScope.launch(Dispatchers.Main) {
                chatAdapter.notifyDataSetChanged()
                checkChatList()
                checkIsUpdateList()
                list.showContent()
                if (isScrollEnd) {
                    list.mRecyclerView.scrollToPosition(0)
                }
            }
        }

        override fun onError(errorCode: RongIMClient.ErrorCode?) {

        }

    }


    /**
     * Reloads the newest 20 local messages. Because one MessageCallback instance is reused,
     * overlapping calls share the last isScrollEnd value written.
     */
    private fun refreshList(isScrollEnd: Boolean = true) {
        messageCallback.isScrollEnd = isScrollEnd
        RongIMClient.getInstance()
            .getHistoryMessages(
                Conversation.ConversationType.PRIVATE
                , chatUserName,
                -1, 20,
                messageCallback
            )
    }

    /**
     * Pull-to-refresh for older history is enabled only once 10 or more messages are loaded. For
     * example, 9 messages leaves it off and 10 turns it on.
     */
    internal fun checkIsUpdateList() {
        if (mChatList.size >= 10) {
            list.mRefreshLayout.setEnableRefresh(true)
        } else {
            list.mRefreshLayout.setEnableRefresh(false)
        }
    }

    /**
     * 检查状态
     */
    internal fun checkChatList() {
        // First pass: if any loaded message was sent by the doctor, meaning its sender is
        // chatUserName, the chat counts as started (1). Otherwise a non-empty list is 2. An empty
        // list is 0.
        chatStatus = if (mChatList.isNotEmpty()) {
            val find = mChatList.firstOrNull {
                it.senderUserId == chatUserName
            }
            if (find != null) {
                1
            } else {
                if (mChatList.size > 0) {
                    2
                } else {
                    0
                }
            }
        } else {
            0
        }
        // Second pass, which overrides the first based on the newest message. An end marker (type
        // 4) gives 0. A consult request (type 5) gives 2, unless an older message sits behind it:
        // that message gives 1 when it has no extra bean or a non-4 type, and stays 2 when it is
        // an end marker. For example, [request, end marker] is 2 (waiting), and [request, plain
        // text] is 1.
        if (mChatList.isNotEmpty()) {
            mChatList.first().getChatExtra()?.let {
                if (it.type == 4) {
                    chatStatus = 0
                } else if (it.type == 5) {
                    chatStatus = 2
                    if (mChatList.size > 1) {
                        try {
                            val message = mChatList[1]
                            getExtraBean(message)?.let {
                                chatStatus = if (it.type != 4) {
                                    1
                                } else {
                                    2
                                }
                            }
                            getExtraBean(message) ?: let {
                                chatStatus = 1
                            }
                        } catch (e: Exception) {

                        }

                    }
                }
            }
        }
        changeChatStatus()
    }

    /**
     * Attaches the adapter before loadInitHistoryMessages so the later notifyDataSetChanged has a
     * view to update.
     */
    override fun initData() {
        list.showContent()
        list.setAdapter(chatAdapter)
        loadInitHistoryMessages()
        // 打开会话即已读
        clearUnread()
    }

    /**
     * This stops the countdown timer and the history load, which are not tied to the lifecycle
     * binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
        historyDisposable?.dispose()
    }

    /**
     * Resets the input bar to its enabled default on every call, then applies the per-status
     * changes. A status change never leaves state behind from an earlier one, apart from sendImg,
     * which only the keyboard callbacks show again.
     */
    private fun changeChatStatus() {
        visible(ly_send)
        content.hint = "输入内容"
        content.isEnabled = true
        gone(tvTime)
        when (chatStatus) {
            0 -> {
                subscribe?.dispose()
                gone(ly_send)
                // The prompt appears only for detail-launched chats and only once. Choosing to
                // fill opens UserInfoDialog, and declining closes the screen.
                if (isDetail && !isInit) {
                    isInit = true
                    DialogManager.showDialog(
                        this,
                        "提示",
                        "咨询医生需要先填写个人基本资料",
                        { senUserInfo(false) },
                        { finish() },
                        true,
                        "填写",
                        "不填写",
                        true
                    )
                }

            }
            // Status 1 starts or restarts the countdown and shows the send button.
            1 -> {
                applyDownTime()
                visible(send)
            }
            // Status 2, waiting for a reply: the countdown still runs, but text input is disabled
            // and the send and image buttons are hidden.
            2 -> {
                applyDownTime()
                content.hint = "请等待医生回复"
                content.isEnabled = false
                gone(sendImg)
                gone(send)
            }
            3 -> {
                subscribe?.dispose()
                gone(ly_send)
            }
        }
    }

    /**
     * 获取倒计时时间
     */
    private fun applyDownTime() {
        try {
            val chatApi = Http.request(ChatApi::class.java)
            bindToLifecycle(RxExt.io(chatApi.getConversationTime(chatAccount?.userId ?: "")))
                .subscribe({
                    it.message?.let { conversationTime ->
                        val formatTimeLong = TimeUtils.formatTimeLong(conversationTime.createTime ?: "")
                        // The code treats formatTimeLong as seconds elapsed since creation. It
                        // must fall in 0 to 86,399; otherwise no countdown starts.
                        if (formatTimeLong >= 0L && formatTimeLong < 24 * 60 * 60) {
                            // Disposes the previous countdown first, because this method runs
                            // again on every status check and would otherwise stack timers. This
                            // field is not lifecycle-bound, so onDestroy disposes it.
                            subscribe?.dispose()
                            subscribe = Observable.interval(1, TimeUnit.SECONDS)
                                .map {
                                    // The first tick comes after one second with index 0. For
                                    // example, 3,600 elapsed seconds shows 86,400 - 3,600 = 82,800
                                    // remaining, which is 23:00:00, then one second less on each
                                    // tick. takeWhile ends the stream once the value goes
                                    // negative.
                                    24 * 60 * 60 - (formatTimeLong + it)
                                }
                                .takeWhile { it >= 0 }
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({
                                    // Splits the remaining seconds into hours, minutes and
                                    // seconds. For example, 3,725 becomes 1 h, (3,725 - 3,600) /
                                    // 60 = 2 min and 5 s, shown as 01:02:05.
                                    val hour = it / (60 * 60)
                                    val minute = (it - hour * 60 * 60) / 60
                                    val second = it - hour * 60 * 60 - minute * 60
                                    tvTime.text = "咨询中 ${String.format("%02d", hour)}:${String.format(
                                        "%02d", minute
                                    )}:${String.format("%02d", second)}"
                                    // The label is hidden once the count reaches 00:00:00, and
                                    // the countdown ends there.
                                    if (hour == 0L && minute == 0L && second == 0L) {
                                        gone(tvTime)
                                    } else {
                                        visible(tvTime)
                                    }
                                }, {

                                }, {

                                })
                        }
                    }
                }, {

                })
        } catch (e: Exception) {

        }
    }

    /**
     * This activity serves as both context and listener. isUpdate is passed through, and it also
     * sets the dialog's starting isInput value.
     */
    fun senUserInfo(isUpdate: Boolean) {
        try {
            userInfoDialog = UserInfoDialog(this, this, isUpdate)
            userInfoDialog?.show()
        } catch (e: Exception) {

        }
    }

    private fun sendMessage() {

        // Only an empty string is rejected. Whitespace-only text is sent.
        val str = content.text.toString()

        if (str.isEmpty()) {
            ToastUtil.showCustom("请输入发送内容")
            return
        }

        // Text messages carry a type 7 extra with the sender's location and the stored infoId.
        val myMessageTmp = TextMessage.obtain(str)
        val itemChatExtra = ChatExtra()
        itemChatExtra.type = 7
        val map = ArrayMap<String, Any>()
        val lat =
            LocationRepository.get().locationData?.lat ?: 29.585012
        val lng =
            LocationRepository.get().locationData?.lng ?: 106.526153
        val locationAddress =
            LocationRepository.get().locationData?.address ?: "重庆市"
        map["lat"] = lat
        map["lng"] = lng
        map["address"] = locationAddress
        map["infoId"] = Hawk.get(chatUserName, "0")
        itemChatExtra.extra = map
        Log.d(TAG, "onChoiceUserInfo: ${JsonUtil.toJson(itemChatExtra)}")
        myMessageTmp.extra = JsonUtil.toJson(itemChatExtra)

        RongIMClient.getInstance().sendMessage(
            Conversation.ConversationType.PRIVATE,
            chatUserName,
            myMessageTmp,
            str,
            null,
            object : IRongCallback.ISendMessageCallback {
                override fun onAttached(message: Message?) {

                }

                override fun onError(
                    message: Message?,
                    errorCode: RongIMClient.ErrorCode?
                ) {
                    ToastUtil.showCustom("发送失败")
                }

                // The input is cleared only after a successful send, so the text stays in the box
                // when sending fails.
                override fun onSuccess(message: Message?) {
                    refreshMessage(message)
                    content.setText("")
                }
            })
    }

    override fun onChoiceDismiss(isInput: Boolean) {

        // When the dialog closes without completed input while the chat has not started, the
        // screen exits. Once the dialog has sent a request, isInput is true and the screen stays
        // open.
        if (chatStatus == 0 && !isInput) {
            finish()
        }

    }

    /**
     * Creates the consult on the server with the current coordinates and the doctor's userId,
     * stores the returned id, then sends a type 5 request message carrying the form, location,
     * user name and the optional advice id.
     */
    override fun onChoiceUserInfo(request: CreateConsultRequest) {
        val lat =
            LocationRepository.get().locationData?.lat ?: 29.585012
        val lng =
            LocationRepository.get().locationData?.lng ?: 106.526153

        request.latitude = lat.toString()
        request.longitude = lng.toString()
        request.doctorUserId = chatAccount?.userId

        bindToLifecycle(
            RxExt.showDialog(
                RxExt.response(
                    Http.request(ConsultApi::class.java).createConsult(request)
                ), this
            )
        )
            .subscribe({
                // The returned message is stored as this chat's infoId, or "0" if null.
                // sendMessage and sendImage read it back under the same key.
                Hawk.put(chatUserName, it.message ?: "0")
                val message = TextMessage.obtain("咨询请求")
                val itemChatExtra = ChatExtra()
                itemChatExtra.type = 5
                val lat =
                    LocationRepository.get().locationData?.lat ?: 29.585012
                val lng =
                    LocationRepository.get().locationData?.lng ?: 106.526153
                val map = ArrayMap<String, Any>().apply {
                    put("infoId", it.message ?: "0")
                    put("userInfo", request)
                    put("lat", lat)
                    put("lng", lng)
                    put("address", LocationRepository.get().locationData?.address ?: "重庆市")
                    put("userName", UserRepository.get().getUserInfo().value?.name ?: "")
                    signDoctorAdviceId?.let {
                        put("signDoctorAdviceId", it)
                    }
                }
                itemChatExtra.extra = map
                Log.d(TAG, "onChoiceUserInfo: ${JsonUtil.toJson(itemChatExtra)}")
                message.extra = JsonUtil.toJson(itemChatExtra)

                RongIMClient.getInstance().sendMessage(
                    Conversation.ConversationType.PRIVATE,
                    chatUserName,
                    message,
                    "用户个人信息",
                    null,
                    object : IRongCallback.ISendMessageCallback {
                        override fun onAttached(message: Message?) {

                        }

                        override fun onError(message: Message?, errorCode: RongIMClient.ErrorCode?) {
                            ToastUtil.showCustom("消息发送失败")
                        }

                        // refreshMessage adds the type 5 request at the head, which triggers
                        // checkChatList. Dismissing the dialog then reports isInput = true, so
                        // onChoiceDismiss does not finish the screen.
                        override fun onSuccess(message: Message?) {
                            try {
                                refreshMessage(message)
                                userInfoDialog?.dismiss()
                            } catch (e: Exception) {

                            }

                        }
                    })

            }, {

            })
    }

    /**
     * Loads the next 20 messages older than lastMessageId and appends them at the end, which is
     * the older side of the newest-first list. It then moves both paging anchors to the new oldest
     * message.
     */
    override fun onRefresh() {
        Log.d(TAG, "onRefresh: 加载更多")
        RongIMClient.getInstance().getHistoryMessages(
            Conversation.ConversationType.PRIVATE, chatUserName, lastMessageId, 20,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(messages: List<Message>?) {
                    messages?.let {
                        mChatList.addAll(messages)
                        lastMessageTime = if (mChatList.isNotEmpty()) {
                            mChatList.last().sentTime
                        } else {
                            -1
                        }
                        lastMessageId = if (mChatList.isNotEmpty()) {
                            mChatList.last().messageId
                        } else {
                            -1
                        }
                        chatAdapter.notifyDataSetChanged()
                        list.showContent()
                    }

                }

                override fun onError(p0: RongIMClient.ErrorCode?) {
                    Log.d(TAG, "onError: ${p0?.message}")
                }

            })

        GlobalScope.launch(Dispatchers.IO) {

        }
    }

    /**
     * With the keyboard open, the send button replaces the image button and the attachment menu
     * closes.
     */
    override fun showInputMethod() {
        val view = send
        visible(view)
        gone(sendImg)
        gone(lySendMessageMenu)
        ly_send.requestLayout()
        list?.mRecyclerView?.scrollToPosition(0)

    }

    /**
     * With the keyboard closed, send becomes invisible rather than gone, keeping its space in the
     * layout, and the image button returns.
     */
    override fun hideInputMethod() {
        val view = send
        view.invisible()
        visible(sendImg)
        gone(lySendMessageMenu)
        ly_send.requestLayout()
        list?.mRecyclerView?.scrollToPosition(0)
    }

    /**
     * Fetches the prescription's drugs behind a dialog. A message that starts with "[" is parsed
     * as a JSON array and opens order creation. Any other message is shown as a toast.
     */
    fun toCreateOrder(chatDrug: ChatDrug?) {
        chatDrug?.apply {
            RxExt.showDialog(
                RxExt.showToast(
                    RxExt.response(
                        Http.request(OrderApi::class.java)
                            .getDoctorDrugInfo(
                                "$doctorType",
                                "$prescriptionId"
                            )
                    )
                ), this@ConsultChatActivity
            )
                .subscribe({
                    it.message?.run {
                        if (startsWith("[")) {
                            val list = JSON.parseArray(this, ScanDrugData::class.java)
                            val list1 = OrderCreateEntity.createScan(list)
                            // The cast assumes createScan returns an ArrayList.
                            OrderCreateActivity.start(
                                this@ConsultChatActivity,
                                list1 as ArrayList<OrderCreateEntity>,
                                null,
                                "$doctorId",
                                prescriptionId = "$prescriptionId"
                            )
                        } else {
                            ToastUtil.show(this)
                        }
                    }

                }, {

                })
        }
    }

    /**
     * Log tag used by sendMessage, onChoiceUserInfo and onRefresh.
     */
    internal val TAG = "ConsultChatActivity"
}
