package com.android.xinyitang.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArrayMap
import com.android.xinyitang.R
import com.android.xinyitang.data.chat.ChatAccount
import com.android.xinyitang.databinding.ChatItemBinding
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.visible
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ChatApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.consult.chat.ConsultChatActivity
import com.android.xinyitang.utils.TimeUtils
import com.android.xinyitang.utils.Util
import com.android.xinyitang.utils.response
import io.rong.imlib.model.Conversation
import io.rong.message.TextMessage
import kotlinx.android.synthetic.main.chat_list_activity.*

/**
 * 咨询会话列表: each conversation with its doctor, last message and unread count.
 */
class ChatActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatActivity::class.java))
        }
    }

    private val mConversationList = mutableListOf<Conversation>()
    private val mAccounts = ArrayMap<String, ChatAccount>()
    private val mChatAdapter = CommonAdapter(mConversationList).register(ConversationItemView(mAccounts))

    override fun getLayoutId(): Int = R.layout.chat_list_activity

    override fun initView(savedInstanceState: Bundle?) {
        rvChatList.setEmptyView_2(Util.getNoDataView(this, "暂无咨询消息"))
        rvChatList.adapter = mChatAdapter
    }

    override fun initData() {
        ChatRepository.get().conversations.observe(this) { list ->
            mConversationList.clear()
            mConversationList.addAll(list)
            mChatAdapter.notifyDataSetChanged()
            // The doctors' names and heads are looked up by their rong ids.
            val rongIds = list.filter { !mAccounts.containsKey(it.targetId) }.joinToString(",") { it.targetId }
            if (rongIds.isNotEmpty()) {
                Http.request(ChatApi::class.java).queryHeadByHuanXinId(rongIds).response().bindToLifecycle()
                    .subscribe({
                        it.message?.forEach { account -> mAccounts[account.rongId] = account }
                        mChatAdapter.notifyDataSetChanged()
                    }, {})
            }
        }
        ChatRepository.get().loadConversations()
    }

    class ConversationItemView(private val accounts: Map<String, ChatAccount>) :
        CommonViewBindItemView<Conversation, ChatItemBinding>() {

        override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup, viewType: Int): ChatItemBinding {
            return ChatItemBinding.inflate(inflater, root, false)
        }

        override fun onBindViewHolder(vh: CommonViewHolder, bind: ChatItemBinding, data: Conversation) {
            val account = accounts[data.targetId]
            bind.ivHead.load(account?.headPic, R.drawable.tx_nor, R.drawable.tx_nor)
            bind.tvName.text = account?.wechatName ?: data.targetId
            bind.tvLastMessage.text = (data.latestMessage as? TextMessage)?.content
            bind.tvTime.text = TimeUtils.formatDateTimeAll(data.sentTime)
            bind.tvCount.text = "${data.unreadMessageCount}"
            if (data.unreadMessageCount > 0) bind.tvCount.visible() else bind.tvCount.gone()
            vh.setOnClickListener {
                account?.let { ConsultChatActivity.start(vh.context, it) }
            }
        }
    }
}
