/*
 * Groups a title and type with a list of UserMenuBean entries.
 */
package com.android.xinyitang.data.user

class UserMenuGroupBean(
    var title: String,
    var list: List<UserMenuBean>,
    var type: Int
)
