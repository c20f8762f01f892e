/*
 * Request payload combining rep entries, coupon, receiving time, phone and an OrderBean.
 */
package com.android.xinyitang.data.order

class OrderRequest {
    var rep: List<RepBean> = ArrayList()
    var couponId: Int? = null
    var receivingTime: String? = null
    var reservePhone: String? = null
    var order: OrderBean? = null
}
