/*
 * Runs order actions for the order list: delete, cancel, confirm receipt and refund, plus payment
 * inherited from PayViewModel. Each action sends one request and, on success, sets delOrderLive to
 * true as a shared signal that the list has changed. Errors are ignored or only printed, so the
 * flag keeps its previous value.
 */
package com.android.xinyitang.ui.order.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showLoadStatus
import com.android.xinyitang.utils.showToast

class OrderViewModel(app: Application) : PayViewModel(app) {
    /**
     * Starts at false, and this class only ever sets it to true. Only the first success changes
     * the value; each later success sets the same true again.
     */
    val delOrderLive = MutableLiveData<Boolean>(false)


    fun delOrder(id: String) {
        Http.request(OrderApi::class.java).removeOrder(id)
            .response()
            .showDialog(failure)
            .showToast()
            .bindToLifecycle()
            .subscribe({
                delOrderLive.value = true
            }, {})
    }

    /**
     * Reports through delOrderLive like delOrder does, so an observer cannot tell a cancel from a
     * delete.
     */
    fun cancelOrder(id: String, cancel: String) {
        Http.request(OrderApi::class.java).cancelOrder(id, cancel)
            .response()
            .showDialog(failure)
            .showToast()
            .bindToLifecycle()
            .subscribe({
                delOrderLive.value = true
            }, {})
    }

    /**
     * 确认收货
     */
    fun confirmReceipt(orderId: Int) {
        Http.request(OrderApi::class.java).confirmReceipt(orderId)
            .response()
            .showDialog(failure)
            .showLoadStatus(failure)
            .subscribe({
                delOrderLive.value = true
            }, {
                it.printStackTrace()
            })
    }


    /**
     * 订单 退款
     */
    fun refundOrder(orderId: Int) {
        Http.request(OrderApi::class.java).orderRefund(orderId)
            .response()
            .showDialog(failure)
            .showLoadStatus(failure)
            .subscribe({
                delOrderLive.value = true
            }, {
                it.printStackTrace()
            })
    }
}
