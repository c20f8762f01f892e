/*
 * Item view whose holders carry a ViewBinding rather than a layout ID. getBindViewHolder has the
 * subclass create the binding, lets buildViewBind set it up, then wraps it in a
 * CommonBindViewHolder. onBindViewHolder later passes that stored binding and the data to the
 * subclass's three-argument bind method.
 */
package com.android.xinyitang.ui.base.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class CommonViewBindItemView<T,B:ViewBinding>:AbstractItemView<T, CommonBindViewHolder<B>>(){
    /**
     *获得Layout ID，使用ViewBinding时返回0
     */
    override fun getLayoutId(viewType: Int): Int {
        return 0
    }

    /**
     *  传入viewBinding绑定数据
     */
    abstract fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: B,
        data: T
    )

    /**
     *  在这里面绑定View 点击 每个holder都会走一次该方法，即，如果该条目初始化数量为10个holder，则这个地方就会运行10次
     */
    open fun buildViewBind(viewBind: B) {

    }
    /**
     * 返回ViewBinding实例 必须使用子类实现
     */
    abstract fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): B

    override fun onBindViewHolder(vh: CommonBindViewHolder<B>, data: T) {
        // Exceptions from subclass binding are logged and not rethrown, so a failing row does not
        // pass the exception up to the caller.
        try {
            onBindViewHolder(vh, vh.bind!!, data)
        } catch (e: Exception) {
            Log.e("CommonViewBindItemView", "onBindViewHolder failed", e)
        }
    }

    override fun onCreateViewHolder(view: View, viewType: Int): CommonViewHolder {
        return CommonViewHolder(view)
    }

    override fun getBindViewHolder(viewGroup: ViewGroup, realType: Int): CommonBindViewHolder<B> {
        val binding = onCreateViewBinding(LayoutInflater.from(viewGroup.context), viewGroup, realType)
        // Runs only when a holder is created, so listeners set here are attached once per holder,
        // not on every bind.
        buildViewBind(binding)
        return CommonBindViewHolder(binding)
    }


}
