/*
 * Helpers to swap list contents in place and format floats.
 */
package com.android.xinyitang.ext

/**
 * 列表工具扩展
 */

fun <T> MutableList<T>.replace(newsList: List<T>) {
    clear()
    addAll(newsList)
}

/**
 * 3f gives "3.00", then "3"; 2.5f stays "2.50".
 */
fun Float.toFormat() :CharSequence = String.format("%.2f", this).replace(".00", "")

@JvmName("toFormatValue")
fun toFormat(value: Float): CharSequence = value.toFormat()
