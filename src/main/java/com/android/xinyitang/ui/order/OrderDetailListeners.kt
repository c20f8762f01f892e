/*
 * Holds the callbacks of the order-detail screen. ToPayConsumer takes the amount returned by the
 * server and opens PayDialog. The chosen method is recorded on the order with updateOrderPayType,
 * and payment is then requested with the same priceNum. ViewActionListener serves every bottom
 * button: it reads the OrderDetail from the view's tag and picks the action by the button's text.
 * Refund, receipt confirmation and deletion each ask for confirmation first.
 */
package com.android.xinyitang.ui.order

import android.view.View
import android.widget.TextView
import com.android.xinyitang.data.order.OrderDetail
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.ui.order.dialog.ChoiceCancelDialog
import com.android.xinyitang.ui.order.dialog.PayDialog
import io.reactivex.rxjava3.functions.Consumer

object InitDataErrorConsumer : PrintErrorConsumer()

object OnChoiceAddressErrorConsumer : PrintErrorConsumer()

object ChangeAddress2ErrorConsumer : PrintErrorConsumer()

object ChangeAddressErrorConsumer : PrintErrorConsumer()

object ToPayErrorConsumer : PrintErrorConsumer()

/**
 * 待支付金额返回后选择支付方式：1 微信，0 支付宝
 */
class ToPayConsumer(
    private val activity: OrderDetailActivity,
    private val textView: TextView,
    private val data: OrderDetail
) : Consumer<ResponseData<String>> {
    override fun accept(t: ResponseData<String>) {
        // A null or non-integer message ends here without opening the dialog; for example, "12.5"
        // gives null.
        val amount = t.message?.toIntOrNull() ?: return
        // orderEntity must be non-null here, or the assertion throws.
        val priceNum = data.orderEntity!!.priceNum
        PayDialog(textView.context, object : PayDialog.OnChoicePayTypeListener {
            override fun onChoiceWxPay() {
                // The pay type is recorded before payment is requested.
                activity.viewModel.updateOrderPayType(priceNum, 1)
                activity.viewModel.payWechat(priceNum.toString(), amount)
            }

            override fun onChoiceAliPay() {
                activity.viewModel.updateOrderPayType(priceNum, 0)
                activity.viewModel.payAliPay(priceNum.toString(), amount)
            }
        }).show()
    }
}

/**
 * 订单详情底部按钮，按按钮文字分发，tag 为当前 OrderDetail
 */
class ViewActionListener(private val activity: OrderDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each button's tag must hold an OrderDetail before it is clicked; otherwise the cast
        // throws.
        val data = v.tag as OrderDetail
        val orderId = data.orderEntity!!.id
        // Matching is on the exact displayed text, and any other label does nothing.
        when ((v as TextView).text.toString()) {
            "去支付" -> activity.toPay(data, v)
            "取消订单" -> ChoiceCancelDialog(v.context, object : ChoiceCancelDialog.OnChoiceCancelContentListener {
                override fun onChooseSendType(cancel: String) {
                    // Cancel and delete send the id as a string to orderViewModel, while refund
                    // and receipt send it unchanged to viewModel.
                    activity.orderViewModel.cancelOrder(orderId.toString(), cancel)
                }
            }).show()
            "申请退款" -> DialogManager.showDialog(v.context, content = "确认申请退款吗？", okClick = {
                activity.viewModel.refundOrder(orderId)
            })
            "确认收货" -> DialogManager.showDialog(v.context, content = "确认已经收到货物了吗？", okClick = {
                activity.viewModel.confirmReceipt(orderId)
            })
            "修改地址" -> activity.changeAddress()
            "删除订单" -> DialogManager.showDialog(v.context, content = "确定要删除订单吗？", okClick = {
                activity.orderViewModel.delOrder(orderId.toString())
            })
        }
    }
}
