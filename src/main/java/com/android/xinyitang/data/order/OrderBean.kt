/*
 * Mutable order details: prices, area, coupon, distribution and price types, doctor, prescription,
 * receiving time and phone.
 */
package com.android.xinyitang.data.order

class OrderBean {
    var actualPrice = 0
    var areaId = 0
    var couponId: Int? = null
    var distributionType = 0
    var doctorUserId: String? = null
    var orderTotal = 0
    var prescriptionId: String? = null
    var priceType = 0
    var receivingTime: String? = null
    var reservePhone: String? = null
}
