/*
 * Supplies the order-creation screen with the user's default address, read straight from the
 * shared cart repository, and with one coupon. The coupon request runs only when couponLiveData is
 * first read, and its result lands in that same LiveData. A null or empty list, no matching
 * coupon, or a failed request all leave it without a value.
 */
package com.android.xinyitang.ui.order.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.data.coupon.CouponBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.CouponApi
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.ui.cart.vm.CartRepository
import com.android.xinyitang.utils.io

class OrderCreateViewModel(app: Application) : BaseViewModel(app) {
    private val cartRepository = CartRepository.get()

    // Publishes the first coupon whose set_status is 0
    private fun getCouponList(){
        Http.request(CouponApi::class.java).getUserCoupon()
            .io()
            .bindToLifecycle()
            .subscribe({
                // message holds the coupon list. When several coupons match, only the first in
                // list order is published, so the server's ordering decides which one the screen
                // gets.
                it.message?.let { list ->
                    list.firstOrNull { it.set_status == 0 }?.let {bean  ->
                        couponLiveData.value = bean
                    }
                }
            },{})
    }
    fun getUserDefaultAddress() = cartRepository.getDefaultAddress()
    // First access starts loading the coupon list
    val couponLiveData by lazy {
        getCouponList()
        MutableLiveData<CouponBean>()
    }
}
