/*
 * Item source for WheelView: a count and the text at each index.
 */
package com.android.xinyitang.widget.wheel

/**
 * 滚轮数据
 */
interface WheelAdapter {
    fun getItemsCount(): Int

    fun getItem(index: Int): String

    fun getMaximumLength(): Int
}
