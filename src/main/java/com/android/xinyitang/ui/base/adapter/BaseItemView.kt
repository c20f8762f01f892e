/*
 * Completes AbstractItemView for plain items by wrapping the given view in a CommonViewHolder.
 */
package com.android.xinyitang.ui.base.adapter

import android.view.View

/**
 * 条目视图
 */
abstract class BaseItemView<T> : AbstractItemView<T, CommonViewHolder>() {


    override fun onCreateViewHolder(view: View, viewType: Int): CommonViewHolder {
        return CommonViewHolder(view)
    }


}
