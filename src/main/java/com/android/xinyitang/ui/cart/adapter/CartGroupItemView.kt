/*
 * Binds one store group row of the cart: it shows the store name, fills a nested list whose rows
 * are drawn by CartItemView, and toggles the check state of the store and all of its items at
 * once. A click on the group check flips the group flag, copies it to each item, then posts
 * CartCheckEvent.
 */
package com.android.xinyitang.ui.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.cart.CartBean
import com.android.xinyitang.data.cart.CartGroup
import com.android.xinyitang.databinding.CartStoreGroupItemBinding
import com.android.xinyitang.event.CartCheckEvent
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class CartGroupItemView : CommonViewBindItemView<CartGroup, CartStoreGroupItemBinding>() {
    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: CartStoreGroupItemBinding,
        data: CartGroup
    ) {
        bind.tvCartStoreName.text = data.storeName
        // The nested adapter is created only on the first bind. A recycled row reuses it, gets the
        // new store's list and is fully refreshed, so it does not show the previous store's items.
        if (bind.rvStoreList.adapter == null) {
            val adapter = CommonAdapter(data.storeList).register(CartItemView::class)
            bind.rvStoreList.adapter = adapter
        } else {
            (bind.rvStoreList.adapter as CommonAdapter?)?.apply {
                setListData(data.storeList)
            }?.notifyDataSetChanged()
        }
        bind.ivCheckCartStore.isSelected = data.check
        bind.ivCheckCartStore.setOnClickListener {
            // The new group value is copied to every item. For example, an unchecked group with
            // one checked item ends with all items checked.
            data.check = !data.check
            data.storeList.forEach {
                it.check = data.check
            }
            // Only the data changes here, since this listener does not set the icon's isSelected.
            CartCheckEvent().post()
        }
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater, root: ViewGroup, viewType: Int
    ): CartStoreGroupItemBinding = CartStoreGroupItemBinding.inflate(inflater, root, false)

}
