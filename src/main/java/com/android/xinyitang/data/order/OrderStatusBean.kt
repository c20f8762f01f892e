/*
 * The logistics and cancellation fields stay null when the response leaves them out.
 */
package com.android.xinyitang.data.order

/**
 * 订单状态记录
 */
class OrderStatusBean {
    var status = 0
    var createTime: String? = null
    var logisticsName: String? = null
    var logisticsNum: String? = null
    var cancellationReasons: String? = null
}
