/*
 * Holds the callbacks of the order-creation screen; each keeps the OrderCreateActivity it updates.
 * Four error consumers only print the stack trace, while a failed order toasts the error's
 * message. CreateOrderConsumer handles the create result: a nonzero drugId stops with a stock tip,
 * a failure toasts, and success clears the cart before starting payment with the given price. The
 * click listeners open dialogs whose choice is written back to the activity's header or send type.
 */
package com.android.xinyitang.ui.order

import android.view.View
import androidx.lifecycle.Observer
import com.android.xinyitang.data.order.OrderCreateResponse
import com.android.xinyitang.event.AddAddressEvent
import com.android.xinyitang.http.HttpException
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.ui.order.dialog.ChoiceSendTypeDialog
import com.android.xinyitang.ui.order.dialog.SendTimeDialog
import com.android.xinyitang.utils.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

/**
 * 错误只打印
 */
open class PrintErrorConsumer : Consumer<Throwable> {
    /**
     * Printing is the whole handling; nothing is rethrown or shown to the user.
     */
    override fun accept(t: Throwable) = t.printStackTrace()
}

class WeChatPayErrorConsumer : PrintErrorConsumer()

class AddAddressErrorConsumer : PrintErrorConsumer()

class SwitchAddressErrorConsumer : PrintErrorConsumer()

class CouponBeanErrorConsumer : PrintErrorConsumer()

/**
 * 下单失败提示
 */
class CreateOrderErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) = ToastUtil.showCustom(HttpException.getErrorMessage(t))
}

/**
 * 选择到店时间
 */
class ToStoreStarTimeClickListener(private val activity: OrderCreateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        SendTimeDialog(activity, object : SendTimeDialog.OnChoiceDateListener {
            override fun onChoiceDate(date: String) {
                activity.mCreateOrderHeaderBind.tvToStoreStarTime.text = date
            }
        }).show()
    }
}

/**
 * 选择配送方式
 */
class SendTypeClickListener(private val activity: OrderCreateActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ChoiceSendTypeDialog(activity, object : ChoiceSendTypeDialog.OnChooseSendTypeListener {
            override fun onChooseSendType(sendType: Int) = activity.setSendType(sendType)
        }).show()
    }
}

/**
 * 新增了默认地址时，改用新的默认地址
 */
class AddAddressEventConsumer(private val activity: OrderCreateActivity) : Consumer<AddAddressEvent> {
    override fun accept(t: AddAddressEvent) {
        // Adding a non-default address leaves the current selection as it is.
        if (t.isDefault) {
            // Each default-address event adds a new observer bound to the activity.
            activity.viewModel.getUserDefaultAddress().observe(activity, Observer { activity.setSelectAddress(it) })
        }
    }
}

/**
 * 下单成功：删除购物车里已下单的商品，再按所选方式发起支付；库存不足时提示对应药品
 */
class CreateOrderConsumer(private val activity: OrderCreateActivity, private val price: Int) :
    Consumer<ResponseData<OrderCreateResponse>> {
    override fun accept(t: ResponseData<OrderCreateResponse>) {
        val response = t.message
        val order = response?.priceStatus
        // This check runs before the success check, so a nonzero drugId returns even from a
        // successful call and shows the tip for that drug.
        if (response != null && response.drugId != 0) {
            activity.showTipDrug(response.drugId)
            return
        }
        if (!t.success || order == null) {
            ToastUtil.showCustom("下单失败")
            return
        }
        // The cart is cleared before payment starts, so it happens whatever the payment outcome.
        activity.delCartList()
        // mPayType 1 goes to WeChat; any other value goes to Alipay.
        if (activity.mPayType == 1) {
            activity.payViewModel.payWechat(order, price).observe(activity, WechatLiveObserver)
        } else {
            activity.payViewModel.payAliPay(order, price)
                .observe(activity, AliPayObserver(activity, activity.aliPayHandler))
        }
    }
}

/**
 * 库存不足提示的确定按钮：只关闭提示
 */
class ShowTipDrugCallback : () -> Unit {
    override fun invoke() {}
}
