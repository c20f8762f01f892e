/*
 * Base class for the order view models that adds payment. Each pay method asks the server to
 * create a payment for an order and price. It publishes the answer into a LiveData that it also
 * returns, so the caller can observe the result straight from the call. updateOrderPayType sends
 * the chosen pay type and ignores both success and failure.
 */
package com.android.xinyitang.ui.order.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.data.order.WeChatPayBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.http.api.PayApi
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast

open class PayViewModel(app: Application) : BaseViewModel(app) {
    var wechatLiveData = MutableLiveData<WeChatPayBean>()
    var aliPayLiveData = MutableLiveData<String>()


    /**
     * 微信支付
     */
    fun payWechat(order: String, price: Int): MutableLiveData<WeChatPayBean> {
        // The same LiveData instance is returned on every call, so repeated payment attempts all
        // report to one observer.
        return wechatLiveData.also {
            Http.request(PayApi::class.java).createWxPay(price, order)
                .showToast()
                .showDialog(failure)
                .response()
                .bindToLifecycle()
                .subscribe({
                    wechatLiveData.value = it.message
                }, {})
        }
    }

    fun updateOrderPayType(orderId: Int, payType: Int) {
        Http.request(OrderApi::class.java).updateOrderPayType(orderId, payType)
            .response()
            .bindToLifecycle()
            .subscribe({

            }, {

            })
    }

    /**
     * 支付宝
     */
    fun payAliPay(order: String, price: Int): MutableLiveData<String> {
        return aliPayLiveData.also {
            Http.request(PayApi::class.java).createAliPay(price, order)
                .response()
                .showToast()
                .showDialog(failure)
                .bindToLifecycle()
                .subscribe({
                    // postValue hands the update to the main thread, so it works from whichever
                    // thread the callback runs on, unlike the direct assignment used for WeChat.
                    aliPayLiveData.postValue(it.message)
                }, {})
        }
    }
}
