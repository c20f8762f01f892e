/*
 * Backs the order-detail screen by loading an order and its status history into LiveData for the
 * view to observe. getDrugDetail chains two requests: it fetches the order first and its statuses
 * second, and publishes both only after the second succeeds. confirmReceipt and refundOrder change
 * the order on the server, then call getDrugDetail again so the screen shows the new state.
 * Payment calls come from PayViewModel.
 */
package com.android.xinyitang.ui.order.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.data.order.OrderDetail
import com.android.xinyitang.data.order.OrderStatusBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showLoadStatus

class OrderDetailViewModel(app: Application) : PayViewModel(app) {

    internal val drugDetailLiveData = MutableLiveData<OrderDetail>()

    internal val liveData = MutableLiveData<List<OrderStatusBean>>()

    /**
     * The newest status is taken as the last list element. An empty list makes last() throw, which
     * is caught and turned into null, the same result as a list not yet loaded.
     */
    fun getLastOrderStatus(): OrderStatusBean? {
        return try {
            liveData.value?.last()
        } catch (e: Exception) {
            null
        }
    }

    fun getOrderDetailLiveData() = drugDetailLiveData
    /**
     * Returns liveData itself and starts a request that overwrites it. A failure is only printed,
     * so the previous value stays.
     */
    fun getOrderStatus(orderId: Int): MutableLiveData<List<OrderStatusBean>> {
        return liveData.also {
            Http.request(OrderApi::class.java).queryOrderStatus(orderId)
                .response()
                .subscribe({
                    liveData.value = it.message
                }, {
                    it.printStackTrace()
                })
        }
    }

    fun getDrugDetail(orderId: Int) {
        Http.request(OrderApi::class.java).getOrderId(orderId)
            .response()
            .showLoadStatus(failure)
            .subscribe({
                Http.request(OrderApi::class.java).queryOrderStatus(orderId)
                    .response()
                    .showLoadStatus(failure)
                    .subscribe({ liveData ->
                        this.liveData.value = liveData.message
                        // Both values are set in the same callback, with the status list first. An
                        // observer of drugDetailLiveData can therefore already read the matching
                        // status through getLastOrderStatus.
                        this.drugDetailLiveData.value = it.message
                    }, {
                        it.printStackTrace()
                    })
            }, {
                it.printStackTrace()
            })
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
                getDrugDetail(orderId)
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
                getDrugDetail(orderId)
            }, {
                it.printStackTrace()
            })
    }
}
