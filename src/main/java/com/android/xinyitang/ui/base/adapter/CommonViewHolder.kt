/*
 * Keeps the root view and its context. itemPosition turns the adapter position into a list index
 * by subtracting the owning adapter's header count, or 0 before an adapter is set.
 * setOnClickListener uses the same root view that CommonAdapter's bind sets its item click
 * listener on, so whichever is set later replaces the other.
 */
package com.android.xinyitang.ui.base.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 通用的ViewHolder
 */
open class CommonViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val rootView: View = view
    val context: Context = view.context

    /**
     * 由 CommonAdapter 创建时设置
     */
    var commonAdapter: CommonAdapter? = null

    /**
     * 在数据列表中的位置(不含头部)
     */
    val itemPosition: Int
        get() = adapterPosition - (commonAdapter?.headerCount ?: 0)

    fun setOnClickListener(listener: View.OnClickListener) {
        rootView.setOnClickListener(listener)
    }
}
