/*
 * Binds one group of user menu entries in a list. It sets the group title, shows a link to the
 * order list only for type 1 groups, and fills a nested five-column grid of entries. Recycled rows
 * keep their nested grid adapter, so only the first bind of a row builds it, and later binds swap
 * in the new group's list.
 */
package com.android.xinyitang.ui.user.adapter

import androidx.recyclerview.widget.GridLayoutManager

import com.android.xinyitang.R
import com.android.xinyitang.data.user.UserMenuGroupBean
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.visible
import com.android.xinyitang.ui.base.adapter.BaseItemView
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.order.OrderListActivity
import kotlinx.android.synthetic.main.user_menu_group_item.view.*

class UserMenuGroupItemView : BaseItemView<UserMenuGroupBean>() {

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.user_menu_group_item
    }

    override fun onBindViewHolder(vh: CommonViewHolder, data: UserMenuGroupBean) {
        val itemView = vh.rootView
            itemView.tvUserMenuTitle.text = data.title
        // The else branch hides the link again, since a recycled row may still show it from an
        // earlier type 1 group.
        if (data.type == 1) {
            itemView.tvUserMenuLookMore.visible()
            itemView.tvUserMenuLookMore.setOnClickListener {
                OrderListActivity.start(it.context)
            }
        } else {
            itemView.tvUserMenuLookMore.gone()
        }

        if (itemView.rvUserMenuList.adapter == null) {
            val adapter =
                CommonAdapter(data.list).register(UserMenuItemView::class)
            itemView.rvUserMenuList.layoutManager = GridLayoutManager(itemView.context,5)
            itemView.rvUserMenuList.adapter = adapter
        } else {
            val adapter = itemView.rvUserMenuList.adapter as CommonAdapter
            adapter.setListData(data.list as MutableList<Any>)
            adapter.notifyDataSetChanged()
        }
    }
}
