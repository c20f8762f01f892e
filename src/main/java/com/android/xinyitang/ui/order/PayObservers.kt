/*
 * Holds two LiveData observers that start third-party payment. WechatLiveObserver copies a
 * WeChatPayBean field by field into a PayReq and sends it through the WeChat API. AliPayObserver
 * runs Alipay's payV2 on a new thread and posts the raw result map to the handler it was given.
 */
package com.android.xinyitang.ui.order

import android.app.Activity
import android.os.Handler
import android.os.Message
import androidx.lifecycle.Observer
import com.alipay.sdk.app.PayTask
import com.android.xinyitang.App
import com.android.xinyitang.data.order.WeChatPayBean
import com.android.xinyitang.event.WeChatPayEvent
import com.android.xinyitang.utils.ToastUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 拉起微信支付，结果由 wxapi.WXPayEntryActivity 以 WeChatPayEvent 发回；微信未能接收请求时按支付失败结束
 */
object WechatLiveObserver : Observer<WeChatPayBean> {
    override fun onChanged(bean: WeChatPayBean?) {
        bean ?: return
        val api = WXAPIFactory.createWXAPI(App.instance, bean.appid)
        // The app id is registered with the API before the request is sent.
        api.registerApp(bean.appid)
        val req = PayReq().apply {
            appId = bean.appid
            partnerId = bean.partnerid
            prepayId = bean.prepayid
            packageValue = bean.packageValue
            nonceStr = bean.noncestr
            timeStamp = bean.timestamp
            sign = bean.sign
        }
        if (!api.sendReq(req)) {
            ToastUtil.showCustom("支付失败")
            WeChatPayEvent(BaseResp.ErrCode.ERR_COMM).post()
        }
    }
}

/**
 * 在子线程调起支付宝，结果以 what=1 发给页面的 aliPayHandler
 */
class AliPayObserver(private val activity: Activity, private val handler: Handler) : Observer<String> {

    /**
     * This constructor uses the detail activity's own aliPayHandler.
     */
    constructor(activity: OrderDetailActivity) : this(activity, activity.aliPayHandler)

    override fun onChanged(orderInfo: String?) {
        orderInfo ?: return
        Thread {
            // payV2 waits for the payment to finish, which is why it runs on its own thread and
            // not on the main thread.
            val result = PayTask(activity).payV2(orderInfo, true)
            // what 1 is the value the receiving handlers check for; the result map travels as obj.
            handler.sendMessage(Message.obtain(handler, 1, result))
        }.start()
    }
}
