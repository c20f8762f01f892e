/*
 * Checks ordering end to end. It covers the order screen reached from the cart or a drug page, and
 * the per-store orders it places with one shared payment number. It also covers WeChat and Alipay
 * outcomes, the order list tabs and row actions, and the order detail with its address change and
 * status history. Data is set up through the api and backend helpers, screens are driven by taps,
 * and outcomes are read back through orderList and getOrderId. App payments fail here unless
 * PayTask's result is set to "9000", and the one test that sets it restores "6001". Otherwise
 * paying is completed on the backend by payment number.
 */
package com.android.xinyitang.shop

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.alipay.sdk.app.PayTask
import com.android.xinyitang.R
import com.android.xinyitang.data.consult.CreateConsultRequest
import com.android.xinyitang.data.order.OrderBean
import com.android.xinyitang.data.order.OrderRequest
import com.android.xinyitang.data.order.RepBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.AddressApi
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.ui.address.dialog.ChoiceAreaDialog
import com.android.xinyitang.ui.order.OrderCreateActivity
import com.android.xinyitang.ui.order.OrderDetailActivity
import com.android.xinyitang.ui.order.OrderListActivity
import com.android.xinyitang.ui.order.OrderStatusActivity
import com.android.xinyitang.ui.store.MedicineDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stub.backend.Backend
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class OrderTest : ShopTest() {

    /**
     * All the user's orders; place relies on the first being the newest.
     */
    private fun orders() = Http.request(OrderApi::class.java).orderList().blockingFirst().data!!

    /**
     * One order's detail, holding its entity, logistics and pickup info.
     */
    private fun detail(id: Int) = Http.request(OrderApi::class.java).getOrderId(id).blockingFirst().message!!

    private fun total(a: Activity) = a.findViewById<TextView>(R.id.tvConfirmPayTotal).text.toString()

    /** The order screen as the cart opens it, with all of [lines] checked. */
    private fun orderScreen(vararg lines: Pair<Int, Int>, address: Boolean = true): OrderCreateActivity {
        newUser(address = address)
        putInCart(*lines)
        val (main, tab) = mainTab(3)
        waitUntil("the cart") { S1 in shown(tab) }
        // All lines are checked, so every one goes into the order.
        tab.findViewById<View>(R.id.tvCheckAllCart).performClick()
        tab.findViewById<View>(R.id.btnToCreateOrder).performClick()
        return follow(main) as OrderCreateActivity
    }

    @Test
    fun submittedOrderIsPlacedPerStoreAndWeChatPayLeavesItUnpaid() {
        val create = orderScreen(101 to 2, 204 to 1)
        // the new user's no-threshold coupon is taken at once
        waitUntil("the coupon and the address") { total(create) == "总计：¥ 37.90" && "重庆市重庆市渝中区民权路1号" in create.shown() }
        assertTrue(create.shown().containsAll(listOf("送货上门", WANG, "重庆市重庆市渝中区民权路1号", S1, S2, "共2件", "已优惠5(新人优惠券)")))
        addAddress("赵六", "重庆市,重庆市,江北区", "观音桥步行街2号")
        // The address added after the screen opened must show up in the picker.
        create.click(R.id.btnSwitchAddress)
        waitDialog("the addresses") { ZHAO in it }
        tapDialog(ZHAO)
        assertTrue("重庆市重庆市江北区观音桥步行街2号" in create.shown())
        create.click(R.id.btnConfirmPay)
        // no WeChat app here: unpaid, and the order list opens
        waitUntil("the payment answer") { toast() == "支付失败" }
        assertEquals(OrderListActivity::class.java.name, shadowOf(create).nextStartedActivity.component!!.className)
        assertTrue(create.isFinishing)
        val placed = orders()
        // Two orders, one per store, each with status and priceStatus 0.
        assertEquals(listOf("0/0", "0/0"), placed.map { "${it.status}/${it.priceStatus}" })
        // 3790 cents in all, the sum of the two actual prices, and one payment number shared by
        // both.
        assertEquals(3790 to 1, placed.sumOf { it.actualPrice } to placed.map { it.priceNum }.distinct().size)
        assertEquals(listOf("赵六", "赵六"), placed.map { detail(it.id).orderLogisticsInfo!!.name })
        // Ordered lines leave the cart on the server.
        waitUntil("the cart lines to go") { cart().isEmpty() }
    }

    @Test
    fun pickupNeedsTimeAndPhoneDeliveryAnAddressAndAChosenCouponCounts() {
        // 103 x6 at 18 is 108, less the 5 coupon: 103.00. With no address, delivery is refused.
        val create = orderScreen(103 to 6, address = false)
        waitUntil("the coupon") { total(create) == "总计：¥ 103.00" }
        assertTrue("您还未设置收货地址" in create.shown())
        create.click(R.id.btnConfirmPay)
        assertEquals("送货上门需要选择地址哦~", toast())
        // a default address added from the address picker becomes the order's
        create.click(R.id.btnSwitchAddress)
        dialogClick(R.id.btnAddressAdd)
        val form = follow(create)
        form.type(R.id.etName, "孙七")
        form.type(R.id.etPhone, "13722223333")
        form.type(R.id.etAddress, "长安街1号")
        form.click(R.id.etCity)
        waitUntil("the districts") { (dialog() as ChoiceAreaDialog).areaList.isNotEmpty() }
        dialogClick(R.id.btn_ok)
        // Marked default, so it becomes the order's address once saved.
        form.click(R.id.btDefault)
        form.click(R.id.btSave)
        waitUntil("the new address") { "北京市北京市东城区长安街1号" in create.shown() }

        create.click(R.id.tvConfirmSendType)
        // Pickup then asks for a time, and after that a phone.
        tapDialog("到店自取")
        create.click(R.id.btnConfirmPay)
        assertEquals("请选择上门时间~", toast())
        // untouched, the wheels give the time now
        val clock = SimpleDateFormat("HH:mm", Locale.getDefault())
        // Read before and after the dialog, so a minute turning over in between still passes.
        val before = clock.format(Date())
        create.click(R.id.tvToStoreStarTime)
        dialogClick(R.id.btn_ok)
        val time = create.findViewById<TextView>(R.id.tvToStoreStarTime).text.toString()
        assertTrue(time, time in setOf(before, clock.format(Date())))
        create.click(R.id.btnConfirmPay)
        assertEquals("请输入预留电话~", toast())
        create.type(R.id.tvToStorePhone, "13900001111")

        create.tap("新人优惠券5")
        val coupons = follow(create)
        waitUntil("the coupons") { "满减优惠券" in coupons.shown() }
        // The full-reduction coupon takes 20 off 108 for 88.00, and choosing it finishes the
        // picker.
        coupons.tap("满减优惠券")
        assertTrue(coupons.isFinishing)
        waitUntil("the coupon") { total(create) == "总计：¥ 88.00" }
        create.click(R.id.clPayAliPay)
        create.click(R.id.btnConfirmPay)
        waitUntil("the payment answer") { toast() == "支付失败" }
        val placed = detail(orders().single().id)
        // Pickup is distributionType 2, the Alipay attempt leaves priceType 0, and the unpaid
        // order keeps priceStatus 0. 8800 cents is 88.00.
        assertEquals(listOf(2, 0, 8800, 0), placed.orderEntity!!.run { listOf(distributionType, priceType, actualPrice, priceStatus) })
        assertEquals(time to "13900001111", placed.orderSelfInfo!!.run { receivingTime to reservePhone })
    }

    @Test
    fun prescriptionDrugIsPricedAtTheListPriceAndAlipayCanBePaid() {
        newUser()
        val consult = Http.request(ConsultApi::class.java).createConsult(CreateConsultRequest().apply {
            doctorUserId = "504"; sex = 1; ageGroup = "30-40岁"
        }).blockingFirst().message!!.toInt()
        // Drug 7 is prescribed first, so the user may buy it.
        Backend.prescribe(consult, "急性咽炎", 7, 1, "口服")
        val detail = open { MedicineDetailActivity.start(it, 7) }
        waitUntil("the detail") { "阿莫西林胶囊" in detail.shown() }
        detail.click(R.id.tvBuy)
        // audited: every store at the list price (the store near here sells it for 15.80)
        waitDialog("the stores") { S2 in it }
        assertEquals(listOf("¥ 16", "¥ 16"), dialogShown().filter { it.startsWith("¥") })
        dialogRow(S2).findViewById<View>(R.id.ivAdd).performClick()
        dialogClick(R.id.btnSubmit)
        val create = follow(detail) as OrderCreateActivity
        // delivery needs the default address, which comes back on its own
        waitUntil("the coupon and the address") { total(create) == "总计：¥ 11.00" && "重庆市重庆市渝中区民权路1号" in create.shown() }
        create.click(R.id.clPayAliPay)
        // Set for this payment only and restored in finally, so other tests keep the failing
        // result.
        PayTask.resultStatus = "9000"
        try {
            create.click(R.id.btnConfirmPay)
            waitUntil("the payment answer") { toast() == "支付成功" }
        } finally {
            PayTask.resultStatus = "6001"
        }
        // The backend completes payment by payment number and must report success.
        assertTrue(Backend.completePayment(orders().single().priceNum.toString()))
        // The started intent is launched as a new list activity, since it is only recorded.
        val list = launch(OrderListActivity::class.java, shadowOf(create).nextStartedActivity)
        waitUntil("the paid order") { "待发货" in list.shown() }
        assertEquals(1100, orders().single().actualPrice)
    }

    /** Places an order per store drug through the backend; returns the newest one's id. */
    private fun place(vararg storeDrugs: Int, pickup: Boolean = false): Int {
        // The default address's id is sent as areaId.
        val address = Http.request(AddressApi::class.java).addressList(1, 20).blockingFirst().data!!.first { it.status == 1 }.id
        Http.request(OrderApi::class.java).addOrder(storeDrugs.map { sd ->
            OrderRequest().apply {
                // storeDrugId encodes both ids: 204 gives store 2, drug 4.
                rep = listOf(RepBean().apply { storeId = sd / 100; drugId = sd % 100; storeDrugId = sd; drugNum = 1 })
                order = OrderBean().apply {
                    // Delivery is 1 and pickup 2; pickup also needs a time and phone.
                    distributionType = if (pickup) 2 else 1; areaId = address; priceType = 1
                    if (pickup) { receivingTime = "10:30"; reservePhone = "13900001111" }
                }
            }
        }).blockingFirst()
        // With several store drugs this is the id of whichever order orders() lists first.
        return orders().first().id
    }

    /**
     * Completes payment on the backend with the order's payment number.
     */
    private fun pay(id: Int) = Backend.completePayment(orders().first { it.id == id }.priceNum.toString())

    private fun orderList() = open { OrderListActivity.start(it) }

    @Test
    fun orderListOpensAtTheTabTheMeMenuNamesAndEachTabFilters() {
        newUser()
        // Five orders: unpaid delivery, unpaid pickup, paid, shipped, and received.
        place(105)
        place(103, pickup = true)
        pay(place(101))
        place(102).also { pay(it); Backend.shipOrder(it) }
        place(305).also { pay(it); Backend.shipOrder(it); Http.request(OrderApi::class.java).confirmReceipt(it).blockingFirst() }
        val (main, me) = mainTab(4)
        tap(me, "待付款")
        val list = follow(main) as OrderListActivity
        val pager = list.findViewById<ViewPager2>(R.id.vp2Order)
        // The 待付款 entry opens the list at tab 1.
        assertEquals(1, pager.currentItem)
        val labels = listOf("待支付", "待发货", "待收货", "已完成")
        // Tab 0 lists all five newest first and tab 1 both unpaid. Tabs 2 and 3 show paid and
        // shipped, tab 4 one of the unpaid orders, and tab 5 the completed one.
        val expected = listOf(listOf("已完成", "待收货", "待发货", "待支付", "待支付"), listOf("待支付", "待支付"), listOf("待发货"),
            listOf("待收货"), listOf("待支付"), listOf("已完成"))
        for (i in 0..5) {
            pager.setCurrentItem(i, false)
            waitUntil("tab $i") { shown(list.fragmentView(i)).filter { it in labels } == expected[i] }
        }
    }

    @Test
    fun orderRowsPayCancelRefundConfirmAndDelete() {
        newUser()
        // Two stores in one call give two orders sharing one payment. refunded is paid; received
        // is paid and shipped.
        place(101, 204)
        val refunded = place(102).also { pay(it) }
        val received = place(105).also { pay(it); Backend.shipOrder(it) }
        val list = orderList() as OrderListActivity
        val all = { list.fragmentView(0) }
        // Only the two shared-payment orders show a pay button.
        waitUntil("the orders") { shown(all()).count { it == "去支付" } == 2 }
        // two store orders share one payment: the app lists both before paying
        tap(all(), "去支付")
        waitDialog("the stores sharing the payment") { it.containsAll(listOf(S1, S2)) }
        dialogClick(R.id.btnPay)
        dialogClick(R.id.clPayAliPay)
        waitUntil("the payment answer") { toast() == "支付失败" }

        // Each action taps the first row showing it, then confirms. Receipt completes received,
        // delete removes that completed order, and refund closes refunded.
        for ((action, shows) in listOf("确认收货" to "已完成", "删除订单" to null, "申请退款" to "交易关闭")) {
            tap(all(), action)
            confirm()
            waitUntil(action) { if (shows == null) "已完成" !in shown(all()) else shows in shown(all()) }
        }
        // Cancels the newest unpaid order, with a reason picked from the dialog.
        tap(all(), "取消订单")
        tapDialog("商品选错了")
        waitUntil("cancelled") { "交易取消" in shown(all()) }
        // Ids are taken as consecutive: refunded - 1 and refunded - 2 are the two orders of
        // place(101, 204). Status is 5 for the refunded one, 6 for the cancelled one and 0 for the
        // one left unpaid.
        assertEquals(listOf(refunded to 5, refunded - 1 to 6, refunded - 2 to 0), orders().map { it.id to it.status })
        // place sent priceType 1, but after the Alipay attempt both read 0.
        assertEquals(listOf(0, 0), orders().filter { it.id < refunded }.map { detail(it.id).orderEntity!!.priceType })
        // The received order was deleted.
        assertTrue(received !in orders().map { it.id })
    }

    @Test
    fun orderDetailShowsTheOrderChangesItsAddressAndListsItsStatuses() {
        newUser()
        addAddress("赵六", "重庆市,重庆市,江北区", "观音桥步行街2号")
        // Placed with the default address, so the detail first shows that address.
        val id = place(101)
        val list = orderList() as OrderListActivity
        waitUntil("the order") { "感冒灵颗粒" in shown(list.fragmentView(0)) }
        tap(list.fragmentView(0), "感冒灵颗粒")
        val unpaid = follow(list)
        waitUntil("the detail") { unpaid.shown().containsAll(listOf("待支付", "请在15分钟内完成支付，超时订单将自动取消", "王五 13911112222", "订单已提交", "去支付", "取消订单")) }
        unpaid.click(R.id.tvOrderAddrUpdate)
        waitDialog("the addresses") { ZHAO in it }
        tapDialog(ZHAO)
        // Only the address changes; the phone is the same for both addresses.
        waitUntil("the new address") { "赵六 13911112222" in unpaid.shown() }
        // WeChat Pay: no WeChat on this device, so the order stays unpaid
        unpaid.tap("去支付")
        dialogClick(R.id.clPayWechat)
        waitUntil("the payment answer") { toast() == "支付失败" }
        assertEquals(0, orders().single().priceStatus)

        pay(id)
        // Relaunched with the same intent so the paid state is loaded fresh.
        val paid = launch(OrderDetailActivity::class.java, unpaid.intent)
        waitUntil("the paid order") { paid.shown().containsAll(listOf("待发货", "支付成功", "申请退款", "修改地址", "重庆市重庆市江北区观音桥步行街2号")) }
        paid.tap("修改地址")
        waitDialog("the addresses") { WANG in it }
        tapDialog(WANG)
        dialogClick(R.id.btnAddressAdd)
        waitUntil("the new address") { "重庆市重庆市渝中区民权路1号" in paid.shown() }
        paid.click(R.id.tvOrderStatusList)
        val statuses = follow(paid) as OrderStatusActivity
        // oldest first, the last one being the current status
        waitUntil("the statuses") { statuses.shown().filter { it.startsWith("订单已") || it == "支付成功" } == listOf("订单已提交", "支付成功") }
        // Refund closes the order in place, while delete finishes the screen; the user is then
        // left with no orders.
        for ((action, done) in listOf<Pair<String, () -> Boolean>>("申请退款" to { "交易关闭" in paid.shown() }, "删除订单" to { paid.isFinishing })) {
            paid.tap(action)
            confirm()
            waitUntil(action, done = done)
        }
        assertTrue(orders().isEmpty())
    }
}
