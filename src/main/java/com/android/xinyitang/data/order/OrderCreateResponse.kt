/*
 * Mutable result fields of order creation: order numbers, price status, drug id.
 */
package com.android.xinyitang.data.order

class OrderCreateResponse {
    var drugId = 0
    var orderNum: String? = null
    var priceStatus: String? = null
    var signDoctorAdviceId: Int? = null
    var totalOrderNum: String? = null
}
