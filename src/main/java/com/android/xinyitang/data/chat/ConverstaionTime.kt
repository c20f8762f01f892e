/*
 * Holds only a nullable creation time string for a conversation.
 */
package com.android.xinyitang.data.chat

class ConverstaionTime {
    var createTime: String? = null
}
