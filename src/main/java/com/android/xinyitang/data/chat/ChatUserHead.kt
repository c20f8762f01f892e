/*
 * Pairs a user id with an avatar picture string, both nullable.
 */
package com.android.xinyitang.data.chat

class ChatUserHead {
    var headPic: String? = null
    var userId: String? = null
}
