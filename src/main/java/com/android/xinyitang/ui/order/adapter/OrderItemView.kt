/*
 * Binds one order row in a list: store name, order number, creation time, a status label, a price
 * summary and a nested list of goods. setOrderButtonStatus maps status and priceStatus to a label,
 * a label color and up to three action buttons, and stores the order in each button's tag. The
 * shared click listener reads that tag and the button's text to pick an action. Paying first loads
 * store info and may show a tip dialog, then toPay asks for an amount and a pay type. Other
 * actions confirm through a dialog and then call OrderViewModel.
 */
package com.android.xinyitang.ui.order.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.android.xinyitang.R
import com.android.xinyitang.data.order.OrderListBean
import com.android.xinyitang.databinding.OrderItemBinding
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ext.visible
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.ui.order.OrderDetailActivity
import com.android.xinyitang.ui.order.dialog.ChoiceCancelDialog
import com.android.xinyitang.ui.order.dialog.PayDialog
import com.android.xinyitang.ui.order.dialog.TipPayDialog
import com.android.xinyitang.ui.order.vm.OrderViewModel
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast
import com.android.xinyitang.utils.span.KtxSpan
import com.trello.rxlifecycle4.kotlin.bindToLifecycle

class OrderItemView(val viewModel: OrderViewModel)
    : CommonViewBindItemView<OrderListBean, OrderItemBinding>() {
    /**
     * All three action buttons share this listener. The action is chosen by the button's visible
     * text, so the labels set in setOrderButtonStatus must match these strings exactly. The tag
     * must hold an OrderListBean, or the cast throws.
     */
    private val viewActionListener = View.OnClickListener {
        val data = it.tag as OrderListBean
        when ((it as TextView).text.toString()) {
            "去支付" -> {
                try{
                    // Loads store info for the order. If the response message has more than one
                    // entry, TipPayDialog shows it and payment starts only after the user taps
                    // pay. With zero or one entry, payment starts at once. The error callback and
                    // the catch block are empty.
                    Http.request(OrderApi::class.java)
                        .getOrderStoreInfo(data.totalOrderNum ?: "").response()
                        .showDialog(it.context)
                        .showToast()
                        .bindToLifecycle(it)
                        .subscribe({ response ->
                            if (response.message != null && response.message!!.size > 1) {
                                TipPayDialog(it.context, response.message!!, object : TipPayDialog.OnClickPayListener {
                                    override fun onClickPay() {
                                        toPay(data, it)
                                    }
                                }).show()
                            } else {
                                toPay(data, it)
                            }
                        }, {

                        })
                }catch (e: Exception){

                }

            }
            "确认收货" -> {
                // confirmReceipt runs only after the user presses OK; cancelling the dialog does
                // nothing.
                DialogManager.showDialog(it.context, content = "确认已经收到货物了吗？", okClick = {
                    viewModel.confirmReceipt(data.id)
                })
            }
            "申请退款" -> {
                DialogManager.showDialog(it.context, content = "确认申请退款吗？", okClick = {
                    viewModel.refundOrder(data.id)
                })
            }
            "取消订单" -> {
               // The dialog reports the cancel reason the user chose, and that reason is passed on
               // with the order id as a string.
               val choiceCancelDialog =
                    ChoiceCancelDialog(it.context, object : ChoiceCancelDialog.OnChoiceCancelContentListener{
                        override fun onChooseSendType(cancel: String) {
                            viewModel.cancelOrder(data.id.toString(), cancel)
                        }

                    })
                choiceCancelDialog.show()
            }
            "删除订单" -> {
                DialogManager.showDialog(it.context, content = "确定要删除订单吗？", okClick = {
                    viewModel.delOrder(data.id.toString())
                })
            }
        }
    }

    /**
     * The text set here also decides which branch of viewActionListener runs when the button is
     * clicked.
     */
    private fun setActionStatus(textView: TextView, actionText: String) {
        textView.visible()
        textView.text = actionText
        textView.setOnClickListener(viewActionListener)
    }

    private fun setOrderButtonStatus(
        startBtn: TextView,
        btAction1: TextView,
        btAction2: TextView,
        btAction3: TextView,
        data: OrderListBean
    ) {
        // Rows are recycled, so every button is hidden and re-tagged first. This stops a button or
        // its order from the previous binding carrying over.
        btAction1.gone()
        btAction1.tag = data
        btAction2.gone()
        btAction2.tag = data
        btAction3.gone()
        btAction3.tag = data
        val orderStatusName: String
        // For example, status 0 with priceStatus 0 shows "去支付" and "取消订单" with the label "待支付".
        // Status 2 shows "确认收货" and "申请退款". Statuses 4, 5 and 7 all read "交易关闭" and show only the
        // delete button on btAction2.
        when (data.status) {
            0 -> {
                orderStatusName = when (data.priceStatus) {
                    0 -> {
                        setActionStatus(btAction1, "去支付")
                        setActionStatus(btAction2, "取消订单")
                        "待支付"
                    }
                    1 -> {
                        setActionStatus(btAction2, "取消订单")
                        "已支付"
                    }
                    else -> {
                        "已关闭"
                    }
                }
                // Status 0 uses the plain text color in all of its sub-cases; every other known
                // status uses color0BC191.
                startBtn.setTextColor(toColor(R.color.textColor))

            }
            1 -> {
                setActionStatus(btAction1, "申请退款")
                orderStatusName = "待发货"
                startBtn.setTextColor(toColor(R.color.color0BC191))
            }
            2 -> {
                setActionStatus(btAction1, "确认收货")
                setActionStatus(btAction2, "申请退款")
                orderStatusName = "待收货"
                startBtn.setTextColor(toColor(R.color.color0BC191))
            }
            3 -> {
                orderStatusName = "已完成"
                startBtn.setTextColor(toColor(R.color.color0BC191))
                setActionStatus(btAction3,"删除订单")
            }
            4 -> {
                orderStatusName = "交易关闭"
                startBtn.setTextColor(toColor(R.color.color0BC191))
                setActionStatus(btAction2,"删除订单")
            }
            5 -> {
                orderStatusName = "交易关闭"
                startBtn.setTextColor(toColor(R.color.color0BC191))
                setActionStatus(btAction2,"删除订单")
            }
            6 -> {
                orderStatusName = "交易取消"
                startBtn.setTextColor(toColor(R.color.color0BC191))
                setActionStatus(btAction2,"删除订单")
            }
            7 -> {
                orderStatusName = "交易关闭"
                startBtn.setTextColor(toColor(R.color.color0BC191))
                setActionStatus(btAction2,"删除订单")
            }
            else -> {
                // An unknown status shows no buttons and does not set the label color, so the
                // color left from a recycled row stays.
                orderStatusName = "未知"
            }
        }
        startBtn.text = orderStatusName
    }

    /**
     * Asks the server for the amount due on priceNum. If the message is missing or does not parse
     * as an Int, the subscription returns without showing PayDialog. Otherwise the chosen pay type
     * is saved first (1 for WeChat, 0 for Alipay), and then that payment flow starts with priceNum
     * as a string and the amount.
     */
    fun toPay(
        data: OrderListBean,
        it: TextView
    ) {
        Http.request(OrderApi::class.java)
            .tobePaid(data.priceNum).response()
            .showDialog(it.context)
            .showToast()
            .bindToLifecycle(it)
            .subscribe({ response ->
                val amount = response.message?.toIntOrNull() ?: return@subscribe
                // 选择支付方式：1 微信，0 支付宝
                PayDialog(it.context, object : PayDialog.OnChoicePayTypeListener {
                    override fun onChoiceWxPay() {
                        viewModel.updateOrderPayType(data.priceNum, 1)
                        viewModel.payWechat(data.priceNum.toString(), amount)
                    }

                    override fun onChoiceAliPay() {
                        viewModel.updateOrderPayType(data.priceNum, 0)
                        viewModel.payAliPay(data.priceNum.toString(), amount)
                    }
                }).show()
            }, {

            })
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): OrderItemBinding {
        return OrderItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: OrderItemBinding,
        data: OrderListBean
    ) {
        bind.tvOrderStore.text = data.storeName
        // Each field is built as a grey prefix followed by the value in the default style.
        bind.tvOrderNo.text = KtxSpan()
            .text ("订单编号：", foregroundColor = toColor(R.color.textColor666666))
                .text(data.orderNum.toString())
            .mSpanBuilder
        bind.tvOrderTime.text = KtxSpan()
                .text ("下单时间：", foregroundColor = toColor(R.color.textColor666666))
                .text (data.createTime?.replace("T", " ").toString())
                .mSpanBuilder
        //设置订单状态
        setOrderButtonStatus(bind.tvOrderStatus, bind.btAction1, bind.btAction2, bind.btAction3, data)

        // A null drug list counts as 0 goods. actualPrice is divided by 100, so 1250 shows as 12.5
        // after toFormat, in the 18-size font after an 11-size ¥.
        bind.tvOrderPrice.text = KtxSpan()
                .text ("共计${data.drug?.size ?: 0}件商品，合计：")
                .text ("¥ ", textSize = 11, isBold = false)
                .text (
                    "${(data.actualPrice / 100f).toFormat()}",
                    textSize = 18,
                    fonts = Fonts.fonts,
                    isBold = false
                ).mSpanBuilder
        val adapter: CommonAdapter
        // The inner adapter is created only the first time this view is bound. On later binds of
        // the recycled view, it gets the new goods list and a full refresh.
        if (bind.rvOrderProduct.adapter == null) {
            adapter = CommonAdapter(data.drug)
                .register(OrderGoodsItemView::class)
            bind.rvOrderProduct.adapter = adapter
        } else {
            adapter = bind.rvOrderProduct.adapter as CommonAdapter
            adapter.setListData(data.drug as MutableList<Any>)
            adapter.notifyDataSetChanged()
        }
        // The listener is replaced on every bind so it captures this row's order. Tapping any
        // goods item opens OrderDetailActivity for this order's id, whatever the item.
        adapter.setOnItemClickListener(object : OnRecyclerItemClickListener<Any> {
            override fun onClick(data1: Any, position: Int) {
                OrderDetailActivity.start(vh.context, data.id)
            }
        })

    }
}
