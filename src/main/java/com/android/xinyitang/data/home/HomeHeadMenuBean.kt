/*
 * Home header menu item; type is read-only while the rest are mutable.
 */
package com.android.xinyitang.data.home

data class HomeHeadMenuBean(
    var title: String,
    var icon: Int,
    var hint:String,
    val type:Int
)
