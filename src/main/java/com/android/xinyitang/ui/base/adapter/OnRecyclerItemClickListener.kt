/*
 * Single-method callback that receives a clicked item and its index; as a fun interface, a lambda
 * can implement it.
 */
package com.android.xinyitang.ui.base.adapter

/**
 * 据需求确定是否使用,如需点击任意数据事件可改为OnRecyclerItemClickListener<Any>
 */
fun interface OnRecyclerItemClickListener<T> {

    fun onClick(t: T, index: Int)
}
