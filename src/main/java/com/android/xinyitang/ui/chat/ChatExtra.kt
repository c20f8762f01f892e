package com.android.xinyitang.ui.chat

import androidx.collection.ArrayMap
import com.android.xinyitang.utils.JsonUtil
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * The JSON kept in TextMessage.extra: type 1 doctor accepted, 2 user info, 3 prescription, 4 end of
 * chat, 5 consult request, 6 image, 7 text.
 */
class ChatExtra {
    var type = 0
    var extra: Map<String, Any> = ArrayMap()
}

/**
 * Null when the message is not a TextMessage or its extra is empty or does not parse.
 */
fun getExtraBean(message: Message): ChatExtra? {
    val content = message.content
    if (content !is TextMessage || content.extra.isNullOrEmpty()) return null
    return try {
        JsonUtil.fromJson(content.extra, ChatExtra::class.java)
    } catch (e: Exception) {
        null
    }
}
