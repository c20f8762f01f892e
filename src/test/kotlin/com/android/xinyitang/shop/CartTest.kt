/*
 * Checks the cart tab. Lines are grouped by store under the delivery address, and the total covers
 * only checked lines. Quantities are kept in limits, manage mode deletes, the header picks the
 * address, check-out leads to the order screen, and an unverified user is stopped first. openCart
 * must run first in each test: it sets tab, which every helper reads. Lines go into the cart
 * through the backend as storeDrugId to count pairs before the tab opens, and changes are checked
 * both on screen and in cart().
 */
package com.android.xinyitang.shop

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.data.cart.CartUpdateRequest
import com.android.xinyitang.data.order.OrderCreateEntity
import com.android.xinyitang.event.CartCheckEvent
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.CartApi
import com.android.xinyitang.ui.login.resgiter.AuthActivity
import com.android.xinyitang.ui.order.OrderCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CartTest : ShopTest() {

    /**
     * Set by openCart; reading it before then throws.
     */
    private lateinit var tab: View

    /**
     * The total as plain number text, e.g. "45.60".
     */
    private fun total() = tab.findViewById<TextView>(R.id.tvTotalFee).text.toString().removePrefix("合计：¥ ")

    /** The cart row of a drug in a store's group. */
    private fun item(store: String, drug: String = COLD) = row(row(tab, store), drug)

    /**
     * Clicking the row's area toggles that line's check.
     */
    private fun check(store: String, drug: String = COLD) = item(store, drug).findViewById<View>(R.id.lyCartStore).performClick()

    private fun click(id: Int) = tab.findViewById<View>(id).performClick()

    /** The cart tab of a new user with [lines] in the cart (and what [before] does). */
    private fun openCart(vararg lines: Pair<Int, Int>, verified: Boolean = true, before: () -> Unit = {}): Activity {
        newUser(verified)
        putInCart(*lines)
        // before runs after the cart is filled but before the tab opens, so whatever it changes is
        // loaded with the cart.
        before()
        val (main, view) = mainTab(3)
        tab = view
        waitUntil("the cart") { S1 in shown(tab) }
        return main
    }

    @Test
    fun cartTabShowsTheAddressAndGroupsByStoreAndTotalsWhatIsChecked() {
        openCart(101 to 2, 103 to 1, 201 to 1)
        // The filter keeps only the address header, names with the store prefix and the two drug
        // names, so the list fixes both grouping and order.
        assertEquals(listOf("配送至：重庆市重庆市渝中区民权路1号", COLD, S2, "蒙脱石散", COLD, S1),
            shown(tab).filter { it.startsWith("配送") || it.startsWith("心医堂") || it == COLD || it == "蒙脱石散" })
        assertEquals("0", total())
        // Totals build up. Checking 101 x2 in S1 gives 30, so 15 each. Checking S2's group adds
        // 201 x1 for 45.60. Text select-all adds 103 for 63.60, 18 more. Icon select-all then
        // unchecks everything, giving 0.
        for ((tap, sum) in listOf({ check(S1) } to "30", { row(tab, S2).findViewById<View>(R.id.ivCheckCartStore).performClick() } to "45.60",
                { click(R.id.tvCheckAllCart) } to "63.60", { click(R.id.ivCheckAllCart) } to "0")) {
            tap()
            waitUntil(sum) { total() == sum }
        }
    }

    @Test
    fun quantityStaysWithinOneAndTheStock() {
        var max = 0
        openCart(101 to 1, 201 to 1) {
            // one below the store's stock
            val line = cart().single { it.storeDrugId == 201 }
            max = line.stock
            Http.request(CartApi::class.java).updateCart(CartUpdateRequest().apply {
                id = line.shoppingId; drugId = 1; storeDrugId = 201; storeId = 2; num = max - 1
            }).blockingFirst()
        }
        // Each tap's update posts one CartCheckEvent once the app has taken in its answer; the next tap waits for it,
        // as the tap itself shows the new number before the answer comes
        var answered = 0
        val answers = RxBus3.instance.toObservable().ofType(CartCheckEvent::class.java).subscribe { answered++ }
        try {
            // Add reaches stock and reduce steps back. Add reaches it again, and a further add
            // must stay at stock. Reducing a single line must stay at 1.
            listOf(Triple(S2, R.id.ivAdd, max), Triple(S2, R.id.ivReduce, max - 1), Triple(S2, R.id.ivAdd, max),
                    Triple(S2, R.id.ivAdd, max), Triple(S1, R.id.ivReduce, 1)).forEachIndexed { tap, (store, id, num) ->
                item(store).findViewById<View>(id).performClick()
                // The row's count alone is not enough, as it changes before the server answers;
                // the event count and the server's number are waited on too.
                waitUntil("quantity $num") {
                    answered == tap + 1 && cart().single { it.storeName == store }.shoppingNum == num &&
                        item(store).findViewById<TextView>(R.id.tvCount).text == "$num"
                }
            }
        } finally {
            // Disposed even on failure, so later tests do not count into this subscriber.
            answers.dispose()
        }
    }

    @Test
    fun manageDeletesTheCheckedItemsAfterConfirming() {
        openCart(101 to 1, 103 to 1)
        assertFalse("删除" in shown(tab))
        click(R.id.btnCartManager)
        assertEquals("完成", tab.findViewById<TextView>(R.id.btnCartManager).text)
        assertTrue("删除" in shown(tab))
        // Nothing is checked yet, so delete only toasts.
        click(R.id.btnDelete)
        assertEquals("你还未选择需要删除的药品", toast())
        check(S1, "蒙脱石散")
        click(R.id.btnDelete)
        confirm()
        waitUntil("the delete") { toast() == "删除成功" && "蒙脱石散" !in shown(tab) }
        assertEquals(listOf(101), cart().map { it.storeDrugId })
        assertEquals("管理", tab.findViewById<TextView>(R.id.btnCartManager).text)
    }

    @Test
    fun headerPicksTheDeliveryAddressAndCheckOutTakesIt() {
        val main = openCart(201 to 1, 101 to 2, 103 to 1) { addAddress("赵六", "重庆市,重庆市,江北区", "观音桥步行街2号") }
        click(R.id.btnToCreateOrder)
        assertEquals("你还未选择需要结算的商品", toast())
        // Tapping the header opens the address dialog, where the current address is checked.
        tap(tab, "配送至：重庆市重庆市渝中区民权路1号")
        waitDialog("the addresses") { ZHAO in it }
        assertTrue(dialogRow(WANG).findViewById<CheckBox>(R.id.cbCartStore).isChecked)
        tapDialog(ZHAO)
        assertTrue("配送至：重庆市重庆市江北区观音桥步行街2号" in shown(tab))

        check(S1)
        row(tab, S2).findViewById<View>(R.id.ivCheckCartStore).performClick()
        click(R.id.btnToCreateOrder)
        val order = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val stores = order.getSerializableExtra(OrderCreateActivity.LIST) as List<OrderCreateEntity>
        assertEquals(listOf(S1 to 2, S2 to 1), stores.map { it.storeName to it.drugList.single().drugNum })
        // CART_LIST holds the shopping ids of the checked lines, comma-joined in cart() order.
        assertEquals(cart().filter { it.storeDrugId != 103 }.joinToString(",") { "${it.shoppingId}" }, order.getStringExtra(OrderCreateActivity.CART_LIST))
        assertEquals("观音桥步行街2号", (order.getSerializableExtra(OrderCreateActivity.ADDRESS) as AddressBean).address)
    }

    @Test
    fun checkOutAsksForVerification() {
        // newUser gets verified false here, so check-out must send the user to verification.
        val main = openCart(101 to 1, verified = false)
        click(R.id.tvCheckAllCart)
        click(R.id.btnToCreateOrder)
        assertEquals("请先实名认证", toast())
        assertEquals(AuthActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
