package com.android.xinyitang.ui.order.vm

/**
 * 支付宝 payV2 返回结果，resultStatus 为 "9000" 表示支付成功
 */
class PayResult(rawResult: Map<String, String>) {
    val resultStatus: String? = rawResult["resultStatus"]
}
