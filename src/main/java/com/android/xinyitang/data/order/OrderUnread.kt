package com.android.xinyitang.data.order

/**
 * Order counts by status. Every count starts at 0.
 */
class OrderUnread {
    // 待审核订单数 非处方用药才会显示此数值
    var zero: Int = 0
    // 待支付订单数
    var one: Int = 0
    // 审核不通过订单数
    var two: Int = 0
    // 待卖家发货订单数（待发货）处方用药才会显示此数值
    var three: Int = 0
    // 待收货订单数（待收货）
    var four: Int = 0
}
