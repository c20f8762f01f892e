/*
 * Renders one titled group of entries as a flex-wrapped nested RecyclerView whose rows are
 * ChatUserItemView. Each bind creates a fresh CommonAdapter and FlexboxLayoutManager over the
 * group's own list, so the check flags live in the data objects rather than in the views. A tap
 * clears check on every entry of that list, sets it on the tapped one and refreshes the nested
 * list.
 */
package com.android.xinyitang.ui.consult.chat.item

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.data.chat.ConsultUserInfoGroup
import com.android.xinyitang.databinding.ConsultUserInfoGroupItemBinding
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.google.android.flexbox.FlexboxLayoutManager

class ChatUserGroupItemView : CommonViewBindItemView<ConsultUserInfoGroup, ConsultUserInfoGroupItemBinding>() {


    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): ConsultUserInfoGroupItemBinding {
        return ConsultUserInfoGroupItemBinding.inflate(inflater, root, false)
    }

    override fun buildViewBind(viewBind: ConsultUserInfoGroupItemBinding) {
        super.buildViewBind(viewBind)
        // The decoration is added here rather than in onBindViewHolder, because calling
        // addItemDecoration there would stack one more decoration on every rebind.
        viewBind.rvUserMenuList.addItemDecoration(ItemDecoration())
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: ConsultUserInfoGroupItemBinding,
        data: ConsultUserInfoGroup
    ) {
        bind.tvUserTitle.text = data.title
        val adapter = CommonAdapter(data.list).register(ChatUserItemView::class.java)
        val manager = FlexboxLayoutManager(vh.context)
        bind.rvUserMenuList.apply {
            layoutManager = manager
            this.adapter = adapter
        }
        // Single choice: only the clicked entry stays checked
        adapter.setOnItemClickListener<com.android.xinyitang.data.chat.ConsultChatUserInfo> { t, _ ->
            data.list.forEach {
                it.check = false
            }
            t.check = true
            // The whole list is refreshed so that the entry checked before the tap is redrawn
            // unselected too; notifying only the tapped position would leave it highlighted.
            adapter.notifyDataSetChanged()
        }
    }

    inner class ItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val param: RecyclerView.LayoutParams = view.layoutParams as RecyclerView.LayoutParams
            val position: Int = param.viewLayoutPosition
        }
    }
}
