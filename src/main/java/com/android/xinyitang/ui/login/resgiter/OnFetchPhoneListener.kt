/*
 * Lets a view ask its host for the entered phone; onCheckRegister does nothing by default.
 */
package com.android.xinyitang.ui.login.resgiter

interface OnFetchPhoneListener {
    fun onInputPhone(): String
    fun onCheckRegister(phone: String) {}
}
