/*
 * Checks coupons. The coupon list splits by status, with counts in its tabs. The coupon picker
 * refuses a coupon the order total does not allow and stays open. The first test uses one coupon
 * by placing an order through the api before opening the list.
 */
package com.android.xinyitang.shop

import com.android.xinyitang.data.order.OrderBean
import com.android.xinyitang.data.order.OrderRequest
import com.android.xinyitang.data.order.RepBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.CouponApi
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.ui.coupon.CoupListActivity
import com.android.xinyitang.ui.coupon.CouponSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CouponTest : ShopTest() {

    @Test
    fun myCouponsAreListedByStatusWithTheirCounts() {
        newUser()
        // an order takes the no-threshold coupon
        val coupon = Http.request(CouponApi::class.java).getUserCoupon().blockingFirst().message!!.first { it.set_status == 0 }
        Http.request(OrderApi::class.java).addOrder(listOf(OrderRequest().apply {
            rep = listOf(RepBean().apply { storeId = 1; drugId = 3; storeDrugId = 103; drugNum = 1 })
            // Pickup, so no address is needed.
            order = OrderBean().apply { distributionType = 2; receivingTime = "10:30"; reservePhone = "13900001111"; couponId = coupon.couponId }
        })).blockingFirst()
        val (main, me) = mainTab(4)
        tap(me, "优惠券")
        val coupons = follow(main)
        waitUntil("the counts and coupons") { coupons.shown().containsAll(listOf("未使用(1)", "满减优惠券")) }
        assertTrue(coupons.shown().containsAll(listOf("已使用(1)", "已过期(0)", "¥20", "满100元可用", "未使用")))
        // The used coupon is gone from the unused tab and shows under the used one.
        assertFalse("新人优惠券" in shown((coupons as CoupListActivity).fragmentView(0)))
        coupons.tap("已使用(1)")
        waitUntil("the used one") { shown(coupons.fragmentView(1)).containsAll(listOf("新人优惠券", "¥5", "无门槛", "已使用")) }
    }

    @Test
    fun aCouponIsChosenOnlyWhenTheOrderTotalAllowsIt() {
        newUser()
        // Opened with -1 and 500.0 as its arguments.
        val select = open { CouponSelectActivity.start(it, -1, 500.0) }
        waitUntil("the coupons") { "新人优惠券" in select.shown() }
        select.tap("新人优惠券")
        assertEquals("总金额需要大于优惠金额", toast())
        select.tap("满减优惠券")
        assertEquals("此优惠券不满足使用条件", toast())
        // Both taps only toast; neither choice closes the picker.
        assertFalse(select.isFinishing)
    }
}
