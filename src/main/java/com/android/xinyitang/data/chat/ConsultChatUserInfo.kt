/*
 * One selectable consult option: its text and whether it is checked.
 */
package com.android.xinyitang.data.chat

data class ConsultChatUserInfo(var content: String, var check: Boolean = false)
