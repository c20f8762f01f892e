package com.android.xinyitang.data.message

/**
 * 系统消息, msgType 为 "order" 时 visitUrl 为订单 id
 */
class MessageBean {
    var id: Int = 0
    var title: String? = null
    var content: String? = null
    var time: String? = null
    var msgType: String? = null
    var visitUrl: String? = null
}
