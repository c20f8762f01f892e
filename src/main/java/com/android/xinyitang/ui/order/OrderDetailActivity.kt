/*
 * Shows one order's detail screen and the actions allowed for it. start() puts the order id in the
 * Intent, and mOrderId is read back under the same key. initData() registers observers before it
 * asks viewModel.getDrugDetail for data. Each detail result goes to setOrderDetailInfo, which
 * resets and refills every section, and to setOrderStatus, which picks the action buttons. Events
 * that change the order call getDrugDetail again, so the whole screen is rebuilt from fresh data:
 * a WeChat pay event, a successful Alipay message and a confirmed address change all do this.
 */
package com.android.xinyitang.ui.order

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.R
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.data.order.DrugBean
import com.android.xinyitang.data.order.OrderDetail
import com.android.xinyitang.databinding.OrderDetailActivityBinding
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.event.WeChatPayEvent
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ext.visible
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.AddressApi
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.ui.address.dialog.SelectAddressDialog
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.order.adapter.OrderGoodsItemView
import com.android.xinyitang.ui.order.dialog.ChangerAddressDialog
import com.android.xinyitang.ui.order.vm.OrderDetailViewModel
import com.android.xinyitang.ui.order.vm.OrderViewModel
import com.android.xinyitang.ui.order.vm.PayResult
import com.android.xinyitang.ui.user.vm.UserRepository
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast
import com.android.xinyitang.utils.span.KtxSpan
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle

class OrderDetailActivity : BaseActivity(), SelectAddressDialog.OnChoiceAddressCallback {

    companion object{
        private const val ORDER = "ORDER"

        /**
         * Opens the screen for orderId, or for order 1 when no id is given. The id is stored as an
         * Intent extra under ORDER, the key that mOrderId is annotated with.
         */
        fun start(context: Context,orderId: Int = 1){
            val intent = Intent(context,OrderDetailActivity::class.java)
            intent.putExtra(ORDER, orderId)
            context.startActivity(intent)
        }
    }

    /**
     * Created lazily, on first access, through BaseActivity.createViewModel. It supplies order
     * detail, status history, pay results and the reload calls.
     */
    val viewModel: OrderDetailViewModel by lazy {
        createViewModel(OrderDetailViewModel::class.java)
    }

    /**
     * A separate view model whose delOrderLive tells this screen that the order was deleted.
     */
    val orderViewModel: OrderViewModel by lazy {
        createViewModel(OrderViewModel::class.java)
    }

    private lateinit var bind: OrderDetailActivityBinding

    /**
     * The last detail shown. It is set on every load and passed to changeAddress as the current
     * logistics info.
     */
    private var orderDetail: OrderDetail? = null

    override fun getLayoutId(): Int {
        return R.layout.order_detail_activity
    }

    /**
     * A retry reloads the same order by mOrderId.
     */
    override fun onRetryEvent() {
        super.onRetryEvent()
        viewModel.getDrugDetail(mOrderId)
    }

    @BindKey(ORDER)
    private var mOrderId = 0

    /**
     * rootView is the first child of the content frame, so the binding wraps the layout set up
     * from getLayoutId.
     */
    override fun initView(savedInstanceState: Bundle?) {
        bind = OrderDetailActivityBinding.bind(rootView)
    }

    override fun initData() {
        // Any WeChatPayEvent on the bus triggers a reload. Binding to the lifecycle limits the
        // subscription to the activity's lifetime.
        bindToLifecycle(RxBus3.instance.filter(WeChatPayEvent::class.java)).subscribe({
            viewModel.getDrugDetail(mOrderId)
        },InitDataErrorConsumer)
        // Registered before the first getDrugDetail call so that the first result is rendered.
        viewModel.getOrderDetailLiveData().observe(this, Observer {
            setOrderDetailInfo(it)
        })
        viewModel.getDrugDetail(mOrderId)
        // Only a true value closes the screen; false or null is ignored.
        orderViewModel.delOrderLive.observe(this, Observer {
            if (it == true){
                finish()
            }
        })
        viewModel.wechatLiveData.observe(this,WechatLiveObserver)
        // Only the newest entry in the status history is shown. Values 0 to 8 each map to a fixed
        // label, and any other value shows an empty line.
        viewModel.getOrderStatus(mOrderId).observe(this, Observer {
            if (!it.isNullOrEmpty()){
                val orderStatusBean = it.last()
                findViewById<TextView>(R.id.tvOrderStatusList).visible()
                findViewById<TextView>(R.id.tvOrderStatusList).text = when(orderStatusBean.status){
                    0 -> "订单已提交"
                    1 -> "支付成功"
                    2 -> "商家已接单"
                    3 -> "已发货"
                    4 -> "订单取消"
                    5 -> "订单退款提交"
                    6 -> "订单完成"
                    7 -> "订单关闭"
                    8 -> "退款完成"
                    else -> {""}
                }
            }
        })
        // The status line opens the full status history for this order.
        findViewById<TextView>(R.id.tvOrderStatusList).setOnClickListener {
            OrderStatusActivity.start(this,mOrderId)
        }
        viewModel.aliPayLiveData.observe(this,AliPayObserver(this))
    }

    private fun setOrderDetailInfo(data: OrderDetail){
        // Hidden first because views are reused across reloads. Only a coupon with a non-zero
        // onlineAmount shows the row again.
        findViewById<ConstraintLayout>(R.id.clSendFee).gone()
        // A null cancel reason becomes "". The text is set here but only shows where
        // setOrderStatus makes tvOrderStatusContent visible. Status 6 shows it, and status 0
        // replaces it with the payment deadline.
        val orderStatusContent = if(data.orderEntity?.cancelReason == null){
            ""
        }else{
            data.orderEntity?.cancelReason
        }
        bind.tvOrderStatusContent.text = orderStatusContent
        // Runs before orderDetail is updated. The action buttons get this data as their tag.
        setOrderStatus(data)
        orderDetail = data
        findViewById<TextView>(R.id.tvStoreTitle).text = data.storeName
        findViewById<TextView>(R.id.tvStoreOpenTime).text = "营业时间：${data.businessHours ?: "无"}"
        findViewById<TextView>(R.id.tvStorePhone).text = "电话：${data.phone ?: "无"}"
        if (data.couponInfo != null) {
            if (data.couponInfo!!.onlineAmount != 0){
                findViewById<ConstraintLayout>(R.id.clSendFee).visible()
                data.couponInfo?.let { couponInfo ->
                    if (couponInfo.couponStatus == 0) {
                        val span = KtxSpan()
                            .text("新用户减")
                            .text("\u00A5 ", fontSize = 15, isBold = false)
                            .text("${(couponInfo.preferentialAmount / 100F).toFormat()}",
                                fontSize = 15, typeface = Fonts.fonts, isBold = true)
                        findViewById<TextView>(R.id.tvGoodsSendFee).text = span.mSpanBuilder
                    } else {
                        val span = KtxSpan()
                            .text("满")
                            .text("", fontSize = 15, isBold = false)
                            .text("${(couponInfo.onlineAmount / 100F).toFormat()}",
                                fontSize = 15, typeface = Fonts.fonts, isBold = true)
                            .text("减")
                            .text("${(couponInfo.preferentialAmount / 100F).toFormat()}",
                                fontSize = 15, typeface = Fonts.fonts, isBold = true)
                        findViewById<TextView>(R.id.tvGoodsSendFee).text = span.mSpanBuilder
                    }
                }
            }
        }
        //商品列表
        setDrugList(data.drug)
        // orderEntity must be non-null here and below. Statuses 0, 1 and 2 allow changing the
        // address, and 3 and above hide that link.
        if (data.orderEntity!!.orderStatus < 3) {
            bind.tvOrderAddrUpdate.visible()
            //更改地址
            bind.tvOrderAddrUpdate.setOnClickListener { changeAddress2() }
        } else {
            bind.tvOrderAddrUpdate.gone()
        }
        // A null distributionType counts as 1, home delivery. For type 1, statuses 1 to 3 show the
        // read-only delivery panel and other statuses show the address card instead.
        if ((data.orderEntity?.distributionType ?: 1) == 1) {
            if (data.orderEntity!!.orderStatus in 1..3) {
                bind.clOrderAddress.gone()
                bind.clOrderSend.visible()
                bind.tvOrderSendTitle.text = "配送信息"
                bind.tvOrderSendType.text = "快递到家"
                //配送地址
                bind.tvOrderSendAddr.text = "${data.orderLogisticsInfo?.region?.replace(",", "")}${data.orderLogisticsInfo?.address}"
                //收件人
                bind.tvOrderSendAddrUser.text = data.orderLogisticsInfo?.name
                //收件人手机号
                bind.tvOrderSendAddrPhone.text = data.orderLogisticsInfo?.phone
            } else {
                bind.clOrderAddress.visible()
                bind.clOrderSend.gone()
                //收货地址
                bind.tvOrderAddrName.text = "${data.orderLogisticsInfo?.name} ${data.orderLogisticsInfo?.phone}"
                bind.tvConfirmAddr.text = "${data.orderLogisticsInfo?.region?.replace(",", "")}${data.orderLogisticsInfo?.address}"
            }
        } else {
            // Any type other than 1 is treated as in-store pickup. The send panel is reused with
            // its titles relabelled for pickup time, the picker and the reserved phone.
            bind.clOrderAddress.gone()
            bind.clOrderSend.visible()
            //配送方式
            bind.tvOrderSendType.text = "到店自提"
            bind.tvOrderSendTypeTitle.text = "配送方式"
            //到店时间
            bind.tvOrderSendAddrTitle.text = "到店时间"
            bind.tvOrderSendAddr.text = data.orderSelfInfo?.receivingTime
            //取货人
            bind.tvOrderSendAddrUserTitle.text = "取件人"
            // The picker's name comes from the logged-in user's info, not from the order, and is
            // "" when none is loaded.
            bind.tvOrderSendAddrUser.text = UserRepository.get().getUserInfo().value?.name ?: ""
            //预留电话
            bind.tvOrderSendAddrPhoneTitle.text = "预留电话"
            bind.tvOrderSendAddrPhone.text = data.orderSelfInfo?.reservePhone
        }
        // Counts list entries, not unit quantities.
        findViewById<TextView>(R.id.tvGoodsNum).text = "共${data.drug?.size}件"
        // actualPrice is in cents and must be non-null: 1999 becomes 19.99F before formatting.
        val totalSpan = KtxSpan()
            .text("\u00A5 ", fontSize = 11, isBold = false)
            .text("${(data.orderEntity?.actualPrice!! / 100F).toFormat()}",
                fontSize = 16, typeface = Fonts.fonts, isBold = true)
        findViewById<TextView>(R.id.tvGoodsTotal).text = totalSpan.mSpanBuilder
        val orderNumSpan = KtxSpan()
            .text("订单编号：", foregroundColor = R.color.textColor666666.toColor())
            .text("${data.orderEntity?.orderNum}")
        val orderCreateSpan = KtxSpan()
            .text("下单时间：", foregroundColor = R.color.textColor666666.toColor())
            .text("${data.orderEntity?.createTime?.replace("T"," ")}")
        bind.tvOrderNo.text = orderNumSpan.mSpanBuilder
        bind.tvOrderCreateTime.text = orderCreateSpan.mSpanBuilder
        // The listener is set again on each load, so it copies the order number from the latest
        // data.
        bind.tvOrderNoCopy.setOnClickListener {
            (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(
                ClipData.newPlainText(getString(R.string.app_name),data.orderEntity?.orderNum)
            )
            ToastUtil.showCustom("复制成功")
        }
        // Payment time and method rows only show once priceStatus is 1.
        if (data.orderEntity!!.priceStatus == 1) {
            bind.tvOrderPayTime.visible()
            bind.tvOrderPayType.visible()
        } else {
            bind.tvOrderPayTime.gone()
            bind.tvOrderPayType.gone()
        }
        // updateTime is what this screen shows as the payment time.
        val payTimeSpan = KtxSpan()
            .text("付款时间：", foregroundColor = R.color.textColor666666.toColor())
            .text("${data.orderEntity?.updateTime?.replace("T", " ") ?: ""}")
        bind.tvOrderPayTime.text = payTimeSpan.mSpanBuilder

        val payTypeSpan = KtxSpan()
            .text("支付方式：", foregroundColor = R.color.textColor666666.toColor())
            .text(if(data.orderEntity!!.priceType == 0) "支付宝" else "微信")
        bind.tvOrderPayType.text = payTypeSpan.mSpanBuilder
    }

    /**
     * Called by SelectAddressDialog, which changeAddress2 opens with this activity as the
     * callback. It sends the chosen address id for this order and reloads the detail on success.
     */
    override fun onChoiceAddress(address: AddressBean) {
        //更改配送地址
        bindToLifecycle(Http.request(OrderApi::class.java)
            .updateOrder(mOrderId, address.id)
            .response()
            .showDialog(this)
            .showToast())
            .subscribe({
                viewModel.getDrugDetail(mOrderId)
            }, OnChoiceAddressErrorConsumer)
    }

    /**
     * 更换地址
     */
    private fun changeAddress2(){
        // Requests the address list with arguments 1 and 20. The selection dialog opens only when
        // the response carries data.
        Http.request(AddressApi::class.java).addressList(1, 20).io()
            .bindToLifecycle(this)
            .showDialog(viewModel.failure).subscribe({
            it.data?.let {
                SelectAddressDialog(this,this,it).show()
            }
        },ChangeAddress2ErrorConsumer)
    }

    /**
     * 修改订单地址
     */
    fun changeAddress() {
        // Same list request as changeAddress2, but it opens ChangerAddressDialog with the current
        // logistics info. Any exception thrown while building or showing the dialog is printed and
        // not passed on.
        Http.request(AddressApi::class.java).addressList(1, 20).io()
            .bindToLifecycle(this)
            .showDialog(viewModel.failure).subscribe({
                it.data?.let {
                    try {
                        ChangerAddressDialog(
                            this
                            ,this
                            ,it
                            ,orderDetail?.orderLogisticsInfo
                        ).show()
                    }catch (e:Exception){
                        e.printStackTrace()
                    }

            }
        },ChangeAddressErrorConsumer)
    }

    //去支付
    fun toPay(data: OrderDetail, textView: TextView) {
        // The pay request uses the order's priceNum, which must be non-null. On success,
        // ToPayConsumer receives this activity, the pressed TextView and the order.
        bindToLifecycle(
            Http.request(OrderApi::class.java).tobePaid(data.orderEntity!!.priceNum)
                .response()
                .showToast()
                .showDialog(textView.context)
        ).subscribe(ToPayConsumer(this,textView,data),ToPayErrorConsumer)
    }

    /**
     * A new adapter is built on each load, which replaces the previous goods list entirely.
     */
    private fun setDrugList(drug: List<DrugBean>?) {
        val adapter = CommonAdapter(drug).register(OrderGoodsItemView::class)
        findViewById<RecyclerView>(R.id.rvGoodsList).adapter = adapter
    }

    /**
     * Shows a button with its label and attaches the single shared click listener.
     */
    private fun setActionStatus(textView: TextView, actionText: String) {
        textView.visible()
        textView.text = actionText
        textView.setOnClickListener(viewActionListener)
    }

    /**
     * One listener instance, created when the activity is constructed, is shared by every action
     * button.
     */
    private val viewActionListener: View.OnClickListener = ViewActionListener(this)

    private fun setOrderStatus(data: OrderDetail) {
        // All three buttons are hidden and tagged with the current data first, so a reload never
        // leaves buttons from an earlier status visible.
        findViewById<TextView>(R.id.btAction1).gone()
        findViewById<TextView>(R.id.btAction1).tag = data
        findViewById<TextView>(R.id.btAction2).gone()
        findViewById<TextView>(R.id.btAction2).tag = data
        findViewById<TextView>(R.id.btAction3).gone()
        findViewById<TextView>(R.id.btAction3).tag = data
        findViewById<TextView>(R.id.tvOrderStatusContent).gone()
        //显示操作
        when (data.orderEntity!!.orderStatus) {
            // Status 0 shows pay and cancel only while priceStatus is 0. With priceStatus 1 only
            // the label changes, and other values leave the label as it was.
            0 -> if (data.orderEntity!!.priceStatus == 0) {
                setActionStatus(findViewById(R.id.btAction1), "去支付")
                setActionStatus(findViewById(R.id.btAction2), "取消订单")
                bind.tvOrderStatus.text = "待支付"
                findViewById<TextView>(R.id.tvOrderStatusContent).visible()
                findViewById<TextView>(R.id.tvOrderStatusContent).text = "请在15分钟内完成支付，超时订单将自动取消"
            } else if (data.orderEntity!!.priceStatus == 1) {
                bind.tvOrderStatus.text = "已支付"
            }
            // Status 1 always reads "待发货". When the latest status is 2 and the order is pickup
            // (type 2), the buttons are confirm receipt and refund. Otherwise they are refund
            // plus, for home delivery, change address. The null case takes the same path as the
            // else branch.
            1 -> {
                val distributionType = data.orderEntity?.distributionType ?: 1
                viewModel.getLastOrderStatus()?.run {
                    if (status == 2 && distributionType == 2) {
                        setActionStatus(findViewById(R.id.btAction1), "确认收货")
                        setActionStatus(findViewById(R.id.btAction2), "申请退款")
                        bind.tvOrderStatus.text = "待发货"
                    } else {
                        setActionStatus(findViewById(R.id.btAction1), "申请退款")
                        if (distributionType == 1) {//快递到家
                            setActionStatus(findViewById(R.id.btAction2), "修改地址")
                        }
                        bind.tvOrderStatus.text = "待发货"
                    }
                }?:run {
                    setActionStatus(findViewById(R.id.btAction1), "申请退款")
                    if (distributionType == 1) {//快递到家
                        setActionStatus(findViewById(R.id.btAction2), "修改地址")
                    }
                    bind.tvOrderStatus.text = "待发货"
                }
            }
            2 -> {
                setActionStatus(findViewById(R.id.btAction1), "确认收货")
                setActionStatus(findViewById(R.id.btAction2), "申请退款")
                bind.tvOrderStatus.text = "待收货"
            }
            3 -> {
                setActionStatus(findViewById(R.id.btAction2), "删除订单")
                bind.tvOrderStatus.text = "完成"
            }
            // Status 6 makes the content line visible again, showing the cancel reason set in
            // setOrderDetailInfo.
            6 -> {
                setActionStatus(findViewById(R.id.btAction2), "删除订单")
                findViewById<TextView>(R.id.tvOrderStatusContent).visible()
                bind.tvOrderStatus.text = "交易取消"
            }
            // Statuses 4, 5 and 7 share the closed label. Values with no branch, such as 8, leave
            // every button hidden and tvOrderStatus unchanged.
            7,5,4 -> {
                setActionStatus(findViewById(R.id.btAction2), "删除订单")
                bind.tvOrderStatus.text = "交易关闭"
            }
        }
    }

    /**
     * Handles pay-result messages on the thread that created the activity. Only what == 1 is read,
     * and its obj must be a HashMap<String, String> or the cast throws.
     */
    val aliPayHandler = Handler(Handler.Callback {
        when (it.what) {
            1 -> {
                val rawResult = it.obj as HashMap<String, String>
                val payResult = PayResult(rawResult)
                val resultStatus = payResult.resultStatus
                // "9000" 表示支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showCustom("支付成功")
                    // Success reloads the order so the status and buttons reflect the payment.
                    viewModel.getDrugDetail(mOrderId)
                } else {
                    ToastUtil.showCustom("支付失败")
                }
            }
        }
        // Returning false leaves the message unhandled by this callback, so the Handler's own
        // handleMessage also runs.
        false
    })

    /**
     * A getter, so the view is looked up again on each access rather than stored.
     */
    private val rootView get() = ((window.decorView.findViewById(android.R.id.content)) as ViewGroup).getChildAt(0)

}
