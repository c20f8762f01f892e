/*
 * Builds one order request per store from the drug groups passed in the launching Intent, lets the
 * user choose delivery or pickup, a payment type, an address and a coupon, and posts the requests
 * through OrderApi.addOrder. start() writes extras under the companion keys, and the fields tagged
 * with BindKey carry those same keys. initView copies the store list into the adapter's list, adds
 * header and footer bindings, wires the toggles and subscribes to RxBus3 events. initData loads
 * the coupon and address. calculateTotalFee redraws the totals each time mCouponBean changes.
 * createOrder reads the shared state (mSendType, mPayType, mCouponBean, address) only at submit
 * time, so late selections are still honoured.
 */
package com.android.xinyitang.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.data.coupon.CouponBean
import com.android.xinyitang.data.order.OrderBean
import com.android.xinyitang.data.order.OrderCreateDrugEntity
import com.android.xinyitang.data.order.OrderCreateEntity
import com.android.xinyitang.data.order.OrderRequest
import com.android.xinyitang.data.order.RepBean
import com.android.xinyitang.databinding.OrderConfirmFootersBinding
import com.android.xinyitang.databinding.OrderConfirmHeadersBinding
import com.android.xinyitang.event.AddAddressEvent
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.event.WeChatPayEvent
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ext.visible
import com.android.xinyitang.ext.gone
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.AddressApi
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.ui.address.dialog.SelectAddressDialog
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.ui.cart.vm.CartViewModel
import com.android.xinyitang.ui.coupon.CouponSelectActivity
import com.android.xinyitang.ui.order.adapter.OrderCreateStoreItemView
import com.android.xinyitang.ui.order.vm.OrderCreateViewModel
import com.android.xinyitang.ui.order.vm.PayResult
import com.android.xinyitang.ui.order.vm.PayViewModel
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.span.KtxSpan

import java.util.ArrayList
import java.util.HashMap

/**
 * Also receives the chosen address back from SelectAddressDialog through onChoiceAddress.
 */
class OrderCreateActivity : BaseActivity(), SelectAddressDialog.OnChoiceAddressCallback {

    companion object {
        const val LIST = "list"
        const val DOCTOR_ID = "DOCTOR_ID"
        const val CART_LIST = "CART_LIST"
        const val ADDRESS = "ADDRESS"
        const val PRESCRIPTION_ID = "prescriptionId"
        const val SDK_PAY_FLAG = 1

        /**
         * Only non-null optional arguments are put into the Intent, so a missing doctor, cart,
         * prescription or address leaves the matching BindKey field at its null default.
         */
        @JvmStatic
        fun start(
                context: Context,
                list: ArrayList<OrderCreateEntity>,
                cartIds: String? = null,
                doctorId: String? = null,
                address: AddressBean? = null,
                prescriptionId: String? = null
        ) {
            Intent(context, OrderCreateActivity::class.java).apply {
                putExtra(LIST, list)
                doctorId?.let { putExtra(DOCTOR_ID, doctorId) }
                cartIds?.let { putExtra(CART_LIST, cartIds) }
                prescriptionId?.let { putExtra(PRESCRIPTION_ID, prescriptionId) }
                address?.let { putExtra(ADDRESS, address) }
                context.startActivity(this)
            }
        }
    }

    /**
     * Kept as the launch-time list: initView copies it into mCreateOrderList, and showTipDrug
     * searches this list when a stock error names a drug.
     */
    @BindKey(LIST)
    private val mStoreDrugList = mutableListOf<OrderCreateEntity>()

    @BindKey(DOCTOR_ID)
    private var mDoctorId: String? = null

    @BindKey(CART_LIST)
    private var mCartIds: String? = null

    @BindKey(ADDRESS)
    private var address: AddressBean? = null

    @BindKey(PRESCRIPTION_ID)
    private var mPrescriptionid: String? = null

    /**
     * Undiscounted sum of price times quantity, rebuilt by calculateTotalFee and passed to
     * CouponSelectActivity so the picker can judge coupon thresholds against the full amount.
     */
    private var totalFee = 0.0

    /**
     * 订单集合
     */
    private val mCreateOrderList = mutableListOf<OrderCreateEntity>()

    /**
     * 付款方式  目前暂时只使用支付宝和微信
     */
    internal var mPayType = 1


    /**
     * 送货方式
     */
    private var mSendType = 1

    /**
     * Set from RxBus3 CouponBean events and couponLiveData; calculateTotalFee and createOrder
     * reset it to null when the current total does not meet the coupon's threshold.
     */
    private var mCouponBean: CouponBean? = null

    /**
     * Lazy, so the view model is created on first use rather than during field initialisation.
     */
    internal val payViewModel by lazy {
        createViewModel(PayViewModel::class.java)
    }

    /**
     * 订单商品列表适配器
     */
    private val mCreateDrugAdapter = CommonAdapter(mCreateOrderList)

    //物品视图
    private val itemView = OrderCreateStoreItemView(mSendType)

    internal val viewModel by lazy {
        createViewModel(OrderCreateViewModel::class.java)
    }

    private val cartViewModel by lazy {
        createViewModel(CartViewModel::class.java)
    }

    /**
     * 头部
     */
    internal val mCreateOrderHeaderBind by lazy {
        // Inflated with the list as parent but not attached, so it gets RecyclerView layout params
        // and is then handed to the adapter as a header; the lazy must first run after the content
        // view exists so findViewById can find the list.
        OrderConfirmHeadersBinding.inflate(
                LayoutInflater.from(this),
                findViewById<RecyclerView>(R.id.ryConfirmList),
                false
        )
    }

    /**
     * 尾部
     */
    private val mCreateOrderFooterBind by lazy {
        OrderConfirmFootersBinding.inflate(
                LayoutInflater.from(this),
                findViewById<RecyclerView>(R.id.ryConfirmList),
                false
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.order_confim_activity
    }

    override fun isTouchHideInput(): Boolean {
        return true
    }

    /**
     * The item view must be registered and the data copied before the adapter is set, so the first
     * layout already has rows, header and footer.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mCreateDrugAdapter.register(itemView)
        mCreateOrderList.addAll(mStoreDrugList)
        mCreateDrugAdapter.addHeaderView(mCreateOrderHeaderBind.root)
        mCreateDrugAdapter.addFooterView(mCreateOrderFooterBind.root)
        findViewById<RecyclerView>(R.id.ryConfirmList).apply {
            adapter = mCreateDrugAdapter
        }
        mCreateOrderFooterBind.root.setOnClickListener {
            // -1 tells the picker that no coupon is currently chosen.
            CouponSelectActivity.start(this, mCouponBean?.couponId ?: -1, totalFee)
        }
        mCreateOrderHeaderBind.btnSwitchAddress.setOnClickListener { switchAddress() }
        mCreateOrderHeaderBind.clPayWechat.setOnClickListener {
            mPayType = 1
            changePayButtonStatus()
        }
        mCreateOrderHeaderBind.clPayAliPay.setOnClickListener {
            mPayType = 0
            changePayButtonStatus()
        }

        mCreateOrderHeaderBind.tvToStoreStarTime.setOnClickListener(ToStoreStarTimeClickListener(this))
        mCreateOrderHeaderBind.tvConfirmSendType.setOnClickListener(SendTypeClickListener(this))
        findViewById<TextView>(R.id.btnConfirmPay).setOnClickListener { createOrder() }

        // Syncs the two payment rows with the default pay type 1 before any tap.
        changePayButtonStatus()

        //计算总价钱
        calculateTotalFee()

        // Applies the default delivery type 1, showing the address group and hiding the pickup
        // group.
        setSendType(mSendType)

        // Any WeChatPayEvent on the bus counts as a finished payment: the order list opens and
        // this screen closes.
        bindToLifecycle(RxBus3.instance.filter(WeChatPayEvent::class.java))
                .subscribe({
                    OrderListActivity.start(this)
                    finish()
                }, WeChatPayErrorConsumer())

        bindToLifecycle(RxBus3.instance.filter(AddAddressEvent::class.java))
                .subscribe(AddAddressEventConsumer(this), AddAddressErrorConsumer())
    }

    /**
     * Type 1 means home delivery and every other value means store pickup; the adapter is
     * refreshed because each store row reads mSendType from itemView.
     */
    internal fun setSendType(sendType: Int) {
        mSendType = sendType
        itemView.mSendType = sendType
        mCreateDrugAdapter.notifyDataSetChanged()
        when (sendType) {
            1 -> {
                mCreateOrderHeaderBind.apply {
                    tvConfirmSendType.text = "送货上门"
                    groupAddress.visible()
                    groupToStore.gone()
                }

            }
            else -> {
                mCreateOrderHeaderBind.apply {
                    tvConfirmSendType.text = "到店自取"
                    groupToStore.visible()
                    groupAddress.gone()
                }
            }
        }
    }

    /**
     * 生成订单
     */
    private fun createOrder() {
        // Delivery needs an address; pickup (type 2) needs both time and phone text to be
        // non-empty before anything is sent.
        if (mSendType == 1 && address == null) {
            ToastUtil.showCustom("送货上门需要选择地址哦~")
            return
        } else if (mSendType == 2) {
            if (mCreateOrderHeaderBind.tvToStoreStarTime.text.toString().isEmpty()) {
                ToastUtil.showCustom("请选择上门时间~")
                return
            }
            if (mCreateOrderHeaderBind.tvToStorePhone.text.toString().isEmpty()) {
                ToastUtil.showCustom("请输入预留电话~")
                return
            }
        }

        // Integer sum over every store, for example 3000×1 plus 500×2 gives 4000.
        var price = 0 // 计算总价
        mCreateOrderList.forEach {
            it.drugList.forEach { item ->
                price += item.drugPrice * item.drugNum
            }
        }
        // 优惠前的总价
        val totalPrice = price

        // A coupon counts when set_status is 0 and price is strictly above preferential_amount, or
        // when price reaches online_amount; otherwise it is dropped. With online_amount 3000 and
        // preferential_amount 500, a price of 4000 becomes 3500.
        var isCoupon = false
        // 计算优惠
        mCouponBean?.let { item ->
            if (item.online_amount != null || item.set_status == 0) {
                if ((item.set_status == 0 && price > item.preferential_amount) || price >= item.online_amount!!) {
                    price -= item.preferential_amount
                    isCoupon = true
                } else {
                    mCouponBean = null
                }
            }
        }

        val list = mutableListOf<OrderRequest>()

        var actualPrice = 0

        //生成订单流
        mCreateOrderList.forEach {
            // One OrderRequest is built per store, with a RepBean per drug; this local totalFee is
            // the store subtotal and hides the field of the same name.
            val drugList = mutableListOf<RepBean>()
            var totalFee = 0
            it.drugList.forEach { item ->

                totalFee += item.drugPrice * item.drugNum

                val rep = RepBean()
                rep.drugId = item.drugId
                rep.storeDrugId = item.storeDrugId
                rep.drugNum = item.drugNum
                rep.storeId = item.storeId
                rep.drugPrice = item.drugPrice
                rep.articleId = item.articleId
                drugList.add(rep)
            }

            val orOrder = OrderRequest()

            val order = OrderBean()
            // Delivery orders carry the address id, or 0 when none is set.
            if (mSendType == 1) {
                order.areaId = address?.id ?: 0
            }

            // Pickup time and phone are copied onto both the OrderBean and its wrapping request.
            if (mSendType == 2) {
                order.receivingTime = mCreateOrderHeaderBind.tvToStoreStarTime.text.toString()
                order.reservePhone = mCreateOrderHeaderBind.tvToStorePhone.text.toString()

                orOrder.receivingTime = mCreateOrderHeaderBind.tvToStoreStarTime.text.toString()
                orOrder.reservePhone = mCreateOrderHeaderBind.tvToStorePhone.text.toString()
            }

            orOrder.rep = drugList

            if (isCoupon) {
                // The coupon is split by subtotal share: subtotals 3000 and 1000 out of 4000 give
                // shares 0.75 and 0.25, and if toFormat leaves those unchanged that means 375 and
                // 125 off, so 2625 and 875. The toInt cut can leave the sum short of price, which
                // is reconciled after the loop.
                val proportion = totalFee / totalPrice.toFloat()
                Log.d("OrderCreateActivity", "createOrder:totalFee>${totalFee},total:$totalFee $proportion")
                val value = (proportion.toFormat().toString()).toFloat() * mCouponBean?.preferential_amount!!
                order.actualPrice = (totalFee - value).let {
                    if (it < 0)
                        0
                    else
                        it
                }.toInt()
            } else {
                order.actualPrice = if (totalFee < 0) 0 else totalFee
            }
            // Running sum of the per-store prices, compared with price once all stores are built.
            actualPrice += order.actualPrice

            // orderTotal stays the undiscounted store subtotal, floored at 0.
            order.orderTotal = if (totalFee < 0) 0 else totalFee

            mDoctorId?.let {
                order.doctorUserId = it
            }

            mPrescriptionid?.let {
                order.prescriptionId = it
            }
            // Pay and delivery type are read at submit time; the same couponId goes on every
            // store's order and request.
            order.priceType = mPayType
            order.distributionType = mSendType
            mCouponBean?.couponId?.let {
                order.couponId = it
                orOrder.couponId = it
            }
            orOrder.order = order

            list.add(orOrder)
        }

        // Rounding each share can leave the orders summing to more or less than the discounted
        // price. The difference is applied to the first order so the orders add up to price. On an
        // empty list first() throws, the catch absorbs it, and the request is still sent.
        if (actualPrice != price) {
            try {
                val item = list.first().order!!
                item.actualPrice = item.actualPrice!! + (price - actualPrice)
            } catch (e: Exception) {

            }
        }

        // CreateOrderConsumer gets the discounted price, not the per-store split.
        val observable = Http.request(OrderApi::class.java)
                .addOrder(list)
        bindToLifecycle(observable.io()).showDialog(this)
                .subscribe(CreateOrderConsumer(this, price), CreateOrderErrorConsumer())
    }

    /**
     * 展示提示 某个商品库存不足
     */
    internal fun showTipDrug(drugId: Int) {
        // Walks every store and drug; if the id occurs more than once the last match wins, and
        // when nothing matches no dialog is shown.
        var orderCreateDrugEntity: OrderCreateDrugEntity? = null
        var orderCreateEntity: OrderCreateEntity? = null
        mStoreDrugList.forEach {
            it.drugList.forEach { item ->
                if (drugId == item.drugId) {
                    orderCreateEntity = it
                    orderCreateDrugEntity = item
                }
            }
        }
        orderCreateDrugEntity?.let {
            DialogManager.showDialog(this, "提示", "${orderCreateEntity?.storeName ?: null}${it.drugName}库存不足",
                    ShowTipDrugCallback())
        }
    }

    /**
     * 删除购物车数据
     */
    internal fun delCartList() {
        // Does nothing unless the screen was opened with cart ids, so orders not started from the
        // cart leave the cart untouched.
        mCartIds?.let {
            cartViewModel.delCartIds(it)
        }
    }

    /**
     * 总价格
     */
    private fun calculateTotalFee() {
        // totalFee and total start equal; only total has the coupon taken off, so the picker
        // always sees the full amount. Example: total 4000, set_status 1, online_amount 3000,
        // preferential_amount 500 shows a total of 35.00 and a saving of 500/100 formatted by
        // toFormat.
        totalFee = 0.0
        var total = 0.0
        mCreateOrderList.forEach {
            it.drugList.forEach { item ->
                total += item.drugPrice * item.drugNum
                totalFee += (item.drugPrice * item.drugNum)
            }
        }

        mCouponBean?.let { item ->
            if (item.online_amount == null && item.set_status != 0) {
                mCouponBean = null
                findViewById<TextView>(R.id.tvConfirmCouponTotal).gone()
                mCreateOrderFooterBind.tvGoodsCoupon.gone()
            } else if ((item.set_status == 0 && total > item.preferential_amount)
                    || (item.set_status == 1 && total >= item.online_amount!!)) {
                total -= item.preferential_amount.toDouble()
                val couponName = when (item.coupon_type) {
                    0 -> "满减优惠券"
                    1 -> "新人优惠券"
                    else -> "优惠券"
                }
                findViewById<TextView>(R.id.tvConfirmCouponTotal).visible()
                mCreateOrderFooterBind.tvGoodsCoupon.visible()
                mCreateOrderFooterBind.tvGoodsCoupon.text = "$couponName${(item.preferential_amount / 100f).toFormat()}"

                findViewById<TextView>(R.id.tvConfirmCouponTotal).text = "已优惠${(item.preferential_amount / 100f).toFormat()}($couponName)"
            } else {
                mCouponBean = null
            }
        }

        // Also covers the last else branch above, which clears the coupon without hiding its
        // views.
        if (mCouponBean == null) {
            findViewById<TextView>(R.id.tvConfirmCouponTotal).gone()
            mCreateOrderFooterBind.tvGoodsCoupon.gone()
        }

        // Amounts are shown divided by 100 with two decimals, and a negative total is shown as
        // 0.00.
        findViewById<TextView>(R.id.tvConfirmPayTotal).text = KtxSpan()
                .text("总计：")
                .text("¥ ", size = 11, typeface = Fonts.getFonts(), bold = false)
                .text(if (total < 0) "%.2f".format(0F / 100) else "%.2f".format(total / 100), size = 18, bold = true).mSpanBuilder
    }

    /**
     * 改变支付按钮的状态
     */
    private fun changePayButtonStatus() {
        // Keeps exactly one payment row selected, matching mPayType.
        mCreateOrderHeaderBind.clPayAliPay.isSelected = mPayType == 0
        mCreateOrderHeaderBind.clPayWechat.isSelected = mPayType == 1
    }

    /**
     * 切换地址
     */
    private fun switchAddress() {
        // A null data field shows nothing; the current address id is passed so the dialog can mark
        // it, and any exception while showing the dialog is swallowed.
        val observable = bindToLifecycle(Http.request(AddressApi::class.java).addressList(1, 20).io())
                .showDialog(viewModel.failure)
        observable.subscribe({ addressListEntity ->
            addressListEntity.data?.let { list ->
                try {
                    SelectAddressDialog(this, this, list, address?.id).show()
                } catch (e: Exception) {
                }
            }
        }, SwitchAddressErrorConsumer())
    }

    override fun initData() {
        // Any CouponBean posted on RxBus3 replaces the current coupon and redraws the totals,
        // which may reject it again.
        bindToLifecycle(RxBus3.instance.filter(CouponBean::class.java))
                .subscribe({
                    mCouponBean = it
                    //计算总价钱
                    calculateTotalFee()
                }, CouponBeanErrorConsumer())

        // An address from the Intent takes precedence; only without one is the user's default
        // address loaded, and a null result shows the placeholder text.
        address?.let {
            setSelectAddress(it)
        } ?: viewModel.getUserDefaultAddress().observe(this, Observer {
            setSelectAddress(it)
        })
        // Null values are ignored, so an existing coupon is not cleared by this source.
        viewModel.couponLiveData.observe(this, Observer {
            it?.let { item ->
                mCouponBean = item
                //计算总价钱
                calculateTotalFee()
            }
        })
    }

    /**
     *  设置地址
     */
    internal fun setSelectAddress(address: AddressBean?) {
        // Stored even when null, which makes createOrder refuse delivery until an address is
        // picked.
        this.address = address
        address?.let {
            mCreateOrderHeaderBind.apply {
                tvConfirmName.text = "${it.name}  ${it.phone}"
                tvConfirmAddr.text = "${it.area}${it.address}"
            }
        }
        if (address == null) {
            mCreateOrderHeaderBind.apply {
                tvConfirmName.text = "您还未设置收货地址"
                tvConfirmAddr.text = "点击去添加收货地址"
            }
        }
    }

    /**
     * Called by SelectAddressDialog with the address the user tapped.
     */
    override fun onChoiceAddress(address: AddressBean) {
        setSelectAddress(address)
    }


    /**
     * 支付宝支付
     */
    internal val aliPayHandler = Handler {
        // Only messages whose what equals SDK_PAY_FLAG are handled, and obj must be a String map.
        // Success and failure both lead to the order list and close this screen; returning false
        // leaves the message marked as not consumed.
        @Suppress("UNCHECKED_CAST")
        when (it.what) {
            SDK_PAY_FLAG -> {
                val payResult = PayResult(it.obj as HashMap<String, String>)
                val resultStatus = payResult.resultStatus
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtil.showCustom("支付成功")
                } else {
                    ToastUtil.showCustom("支付失败")
                }
                OrderListActivity.start(this)
                finish()
            }
        }
        return@Handler false
    }
}
