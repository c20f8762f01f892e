package com.android.xinyitang.ui.consult.chat

import com.android.xinyitang.ui.chat.ChatExtra
import com.android.xinyitang.utils.JsonUtil
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

/**
 * Returns null when the content is not a TextMessage, when its extra is null or empty, or when the
 * extra does not parse.
 */
private fun Message.getChatExtra(): ChatExtra? {
    if (content is TextMessage && !(content as TextMessage).extra.isNullOrEmpty()) {
        try {
            // The emptiness check above has ruled out a null extra.
            return JsonUtil.fromJson((content as TextMessage).extra!!, ChatExtra::class.java)
        } catch (e: Exception) {
            // an extra that cannot be parsed is treated as absent
        }
    }
    return null
}
