/*
 * Mutable coupon record with amounts, status codes and time ranges; it implements Event.
 */
package com.android.xinyitang.data.coupon

import com.android.xinyitang.event.Event

class CouponBean : Event {
    var coupon_type = 0
    var end_time: Long = 0
    var preferential_amount = 0
    var set_status = 0
    var start_time: Long = 0
    var status = 0
    /**
     * Nullable, but starts at 0 rather than null.
     */
    var online_amount: Int? = 0
    var couponId: Int? = null
    var userStartTime: Long = 0  //使用开始时间
    var userEndTime: Long = 0  //使用结束时间


}
