/*
 * A titled group of consult options; the title may be null.
 */
package com.android.xinyitang.data.chat

data class ConsultUserInfoGroup(var title: String? = null, var list: List<ConsultChatUserInfo>)
