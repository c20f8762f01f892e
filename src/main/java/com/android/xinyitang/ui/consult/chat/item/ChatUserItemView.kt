/*
 * Binds one entry of a group: content goes into tvConsultType and check drives the root view's
 * selected state, which ChatUserGroupItemView changes and then rebinds.
 */
package com.android.xinyitang.ui.consult.chat.item

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.chat.ConsultChatUserInfo
import com.android.xinyitang.databinding.ConsultUserInfoItemBinding
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class ChatUserItemView : CommonViewBindItemView<ConsultChatUserInfo, ConsultUserInfoItemBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): ConsultUserInfoItemBinding {
        return ConsultUserInfoItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: ConsultUserInfoItemBinding,
        data: ConsultChatUserInfo
    ) {
        // Assigned on every bind, false included, so a recycled view never keeps the previous
        // entry's selection.
        bind.root.isSelected = data.check
        bind.tvConsultType.text = data.content
    }
}
