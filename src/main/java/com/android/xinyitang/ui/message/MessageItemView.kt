/*
 * Renders one MessageBean as a list row through a view binding and makes the row clickable. A
 * click first sends a read request for the message. Then, only for messages whose msgType is
 * "order", it opens the order detail screen with an id parsed from visitUrl.
 */
package com.android.xinyitang.ui.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.android.xinyitang.data.message.MessageBean
import com.android.xinyitang.databinding.MessageItemBinding
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.MessageApi
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.order.OrderDetailActivity
import com.android.xinyitang.utils.io

class MessageItemView : CommonViewBindItemView<MessageBean, MessageItemBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): MessageItemBinding {
        return MessageItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(vh: CommonViewHolder, bind: MessageItemBinding, data: MessageBean) {
        bind.tvMessageContent.text = data.content
        bind.tvMessageTitle.text = data.title
        bind.tvMessageTime.text = data.time
        vh.setOnClickListener(View.OnClickListener {
            // Both subscribe handlers are empty, so neither success nor failure of the read
            // request is reported anywhere.
            Http.request(MessageApi::class.java).readMessage(data.id).io().subscribe({}, {})
            try {
                if (data.msgType == "order") {
                    // A null visitUrl falls back to id 0. A non-numeric one makes toInt throw
                    // NumberFormatException, which the catch below absorbs, so no screen opens.
                    OrderDetailActivity.start(vh.context,data.visitUrl?.toInt()?:0)
                }
            } catch (e: java.lang.Exception) {}
        })
    }
}
