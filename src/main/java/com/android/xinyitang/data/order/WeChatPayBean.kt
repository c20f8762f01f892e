/*
 * Holds the strings for a WeChat PayReq; the SDK's field for package is also named packageValue.
 */
package com.android.xinyitang.data.order

/**
 * 微信支付下单的返回(调起支付的参数)
 */
class WeChatPayBean {
    var appid: String? = null
    var partnerid: String? = null
    var prepayid: String? = null
    var packageValue: String? = null
    var noncestr: String? = null
    var timestamp: String? = null
    var sign: String? = null
}
