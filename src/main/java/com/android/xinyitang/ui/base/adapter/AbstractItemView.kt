/*
 * A row view declares a layout for each of its view types. getBindViewHolder inflates that layout
 * unattached to the parent and casts the holder to VH without a check.
 */
package com.android.xinyitang.ui.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 列表条目视图, 按数据类型 T 由 CommonAdapter 分发
 */
abstract class AbstractItemView<T, VH : CommonViewHolder> {

    /**
     * Set by CommonAdapter.register; reading it before registration throws.
     */
    lateinit var commonAdapter: CommonAdapter

    abstract fun getLayoutId(viewType: Int): Int

    abstract fun onCreateViewHolder(view: View, viewType: Int): CommonViewHolder

    abstract fun onBindViewHolder(vh: VH, data: T)

    /**
     * Must stay below 10000, because the adapter adds it to the item view's index times 10000 and
     * decodes with division.
     */
    open fun getItemViewType(position: Int, data: T): Int = 0

    @Suppress("UNCHECKED_CAST")
    open fun getBindViewHolder(viewGroup: ViewGroup, realType: Int): VH {
        val view = LayoutInflater.from(viewGroup.context).inflate(getLayoutId(realType), viewGroup, false)
        return onCreateViewHolder(view, realType) as VH
    }
}
