/*
 * Describes one entry by title, icon and type integers, with a count that defaults to 0.
 */
package com.android.xinyitang.data.user

data class UserMenuBean(
    var title: String,
    var icon: Int,
    var type: Int,
    var count: Int = 0
)
