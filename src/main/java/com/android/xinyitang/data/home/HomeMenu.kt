/*
 * Home menu entry holding a title, an integer icon and a checked flag.
 */
package com.android.xinyitang.data.home

data class HomeMenu(
    var title: String,
    var icon: Int,
    var isCheck: Boolean
)
