/*
 * Supplies min to max inclusive as wheel items, optionally formatted; with 1, 12 and "%02d" there
 * are 12 items and item 0 is "01".
 */
package com.android.xinyitang.widget.wheel

/**
 * min..max 的数字, format 如 "%02d"
 */
class NumericWheelAdapter(private val min: Int, private val max: Int, private val format: String? = null) : WheelAdapter {
    override fun getItemsCount() = max - min + 1

    override fun getItem(index: Int): String = format?.format(min + index) ?: (min + index).toString()

    override fun getMaximumLength() = maxOf(getItem(0).length, getItem(getItemsCount() - 1).length)
}
