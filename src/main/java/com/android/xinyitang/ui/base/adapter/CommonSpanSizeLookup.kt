/*
 * Sets grid span sizes: head or foot positions get the fixed mSpanSize, and all other positions
 * are decided by subclasses.
 */
package com.android.xinyitang.ui.base.adapter

import androidx.recyclerview.widget.GridLayoutManager

abstract class CommonSpanSizeLookup( private val commonAdapter: CommonAdapter,private val mSpanSize:Int):GridLayoutManager.SpanSizeLookup() {


    override fun getSpanSize(position: Int): Int {
        return if (commonAdapter.isHeadFootView(position)) {
            mSpanSize
        } else getCommonSpanSize(commonAdapter.getPosition(position),
            commonAdapter.getListItemData(position))

    }

    /**
     * The position passed here is the adapter's getPosition result, paired with that row's list
     * item.
     */
    protected abstract fun getCommonSpanSize(position: Int, listItem: Any?): Int
}
