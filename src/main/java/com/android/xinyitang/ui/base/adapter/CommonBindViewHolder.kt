package com.android.xinyitang.ui.base.adapter

import androidx.viewbinding.ViewBinding

/**
 * 通用的ViewHolder
 */
class CommonBindViewHolder<T: ViewBinding>(bind:T?): CommonViewHolder(bind!!.root) {
    /**
     *ViewBinding实例
     */
    var bind = bind
}
