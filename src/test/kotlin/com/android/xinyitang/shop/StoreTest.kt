/*
 * Drives the drug-shopping screens through Robolectric: the buy tab on the main screen with its
 * per-store quick add, the search screen, and the drug detail screen. Each test opens a screen,
 * taps rows found by their shown text, and waits with waitUntil for the backend's answers. It then
 * checks shown texts, toasts, the cart as the backend reports it, or the intent the screen
 * started. Tests that need an account call newUser, which signs in a fresh one, so carts and
 * collections don't carry over between tests.
 */
package com.android.xinyitang.shop

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.xinyitang.R
import com.android.xinyitang.data.home.LocationBean
import com.android.xinyitang.data.order.OrderCreateEntity
import com.android.xinyitang.ui.home.vm.LocationRepository
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.login.resgiter.AuthActivity
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.ui.order.OrderCreateActivity
import com.android.xinyitang.ui.store.MedicineDetailActivity
import com.android.xinyitang.ui.store.MedicineSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StoreTest : ShopTest() {

    private val cold = "感冒灵颗粒10g*9袋"
    private val smecta = "蒙脱石散3g*10袋"

    /** Adds per-store quantities in the store dialog and submits it. */
    private fun pickStores(vararg counts: Pair<String, Int>) {
        // The store rows arrive with a backend answer, so this waits for S2 before tapping. Each
        // ivAdd tap adds one to that store's quantity, so S2 to 2 means two taps.
        waitDialog("the stores") { S2 in it }
        for ((store, n) in counts) repeat(n) { dialogRow(store).findViewById<View>(R.id.ivAdd).performClick() }
        dialogClick(R.id.btnSubmit)
    }

    /**
     * Position 2 of the bottom navigation is the buy tab. The cold-remedy row showing means the
     * first category's drugs have loaded.
     */
    private fun buyTab() = mainTab(2).also { (_, tab) -> waitUntil("the drugs") { cold in shown(tab) } }

    @Test
    fun buyTabListsCategoriesAndTheirDrugsAndOpensDetailAndSearch() {
        val (main, tab) = buyTab()
        // Keeps only drug rows, whose names contain '*', and category names. The first category
        // appears twice: once in the category list and once as the heading of the selected
        // category.
        assertEquals(listOf(cold, "布洛芬缓释胶囊0.3g*20粒", "感冒发烧", "肠胃用药", "维生素钙", "感冒发烧"),
            shown(tab).filter { "*" in it || it in listOf("感冒发烧", "肠胃用药", "维生素钙") })
        tap(tab, "肠胃用药")
        // A switch replaces the list rather than appending to it, so the wait needs the new
        // category's drug present and the first category's drug gone.
        waitUntil("the second category") { smecta in shown(tab) && cold !in shown(tab) }
        assertEquals("肠胃用药", tab.findViewById<TextView>(R.id.tvTitle).text)
        tap(tab, smecta)
        // The detail screen is not built here; the test reads the intent the tap started, and
        // MEDICINE_ID carries the seed drug id.
        assertEquals(3, shadowOf(main).nextStartedActivity.getIntExtra("MEDICINE_ID", 0))
        tab.findViewById<View>(R.id.lyBuyMedicineTop).performClick()
        assertEquals(MedicineSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun quickAddFromADrugRowPutsPerStoreQuantitiesInTheCartOrSaysNoStoreIsNear() {
        newUser()
        val (_, tab) = buyTab()
        // Taps the row's store hint, not the row itself, which would open the detail screen
        // instead.
        tap(row(tab, cold), "示例门店 附近有2家在售")
        // nearest first from the fallback place (no location yet)
        waitDialog("the stores") { it.filter { t -> t.startsWith("心医堂") } == listOf(S2, S1) }
        // The cart check below expects 201 to 2 and 101 to 1. With seed ids of store * 100 + drug,
        // S2 is store 2 and S1 is store 1, both for drug 1.
        pickStores(S2 to 2, S1 to 1)
        assertEquals("添加购物车成功", toast())
        waitUntil("the cart") { cart().associate { it.storeDrugId to it.shoppingNum } == mapOf(201 to 2, 101 to 1) }

        // Saves a location with no store nearby, so the same tap answers with a toast instead of
        // the dialog.
        LocationRepository.get().putLocation(LocationBean().apply { address = "北京市"; lat = 39.9; lng = 116.4 })
        tap(row(tab, cold), "示例门店 附近有2家在售")
        waitUntil("the answer") { toast() == "附近没有药店售卖" }
    }

    @Test
    fun searchFindsByKeywordEmptiesTheListOrSaysTheTextIsEmpty() {
        val search = open { MedicineSearchActivity.start(it) }
        val list = search.findViewById<RecyclerView>(R.id.rvDoctorList)
        // Sends only the key-down of Enter. The screen is expected to search on it, as the toasts
        // and counts below check.
        fun enter(text: String) = search.findViewById<EditText>(R.id.etConsultSearch).run {
            setText(text)
            dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
        enter("")
        assertEquals("搜索内容为空", toast())
        // 蒙脱 is entered again after the empty result to check that a later search refills the
        // list.
        for ((text, count) in listOf("蒙脱" to 1, "没有这种药" to 0, "蒙脱" to 1)) {
            enter(text)
            waitUntil(text) { list.adapter!!.itemCount == count }
        }
        search.tap(smecta)
        assertEquals(3, shadowOf(search).nextStartedActivity.getIntExtra("MEDICINE_ID", 0))
        assertTrue(search.isFinishing)
    }

    private fun openDetail(): MedicineDetailActivity {
        val (main, tab) = buyTab()
        tap(tab, cold)
        // follow turns the intent the tap started into the running detail screen. 药品信息 showing
        // means the detail answer has arrived.
        return (follow(main) as MedicineDetailActivity).also { d -> waitUntil("the detail") { "药品信息" in d.shown() } }
    }

    @Test
    fun detailShowsTheDrugAndCollectsAndUncollects() {
        newUser()
        val detail = openDetail()
        assertTrue(detail.shown().containsAll(listOf("1/3", COLD, "¥ 15.80", "国药准字Z44021940", "10g*9袋",
            "【产品品名】感冒灵颗粒", "【批准文号】Z44021940", "说明书", "【剂型】颗粒剂", "【储存】密封。")))
        val collect = detail.findViewById<ImageView>(R.id.ivCollect)
        // Waiting for the tag before each click lets the backend answer first. The two clicks
        // therefore collect and then uncollect.
        for (on in listOf(false, true)) {
            waitUntil("collected: $on") { collect.tag == on }
            collect.performClick()
        }
        waitUntil("uncollected") { collect.tag == false }
        assertEquals("收藏成功", toast())
    }

    @Test
    fun detailAddsToTheCartBuysNowPerStoreAndGoesToTheCartTab() {
        newUser()
        val detail = openDetail()
        // Launched beforehand so that the cart-page tap at the end can be checked to switch this
        // screen's pager.
        val main = launch(MainActivity::class.java)
        detail.click(R.id.tvAddCart)
        pickStores(S1 to 3)
        assertEquals("添加购物车成功", toast())
        waitUntil("the badge") { detail.findViewById<TextView>(R.id.tvDrugCartCount).text == "3" }

        detail.click(R.id.tvBuy)
        pickStores(S2 to 1, S1 to 2)
        @Suppress("UNCHECKED_CAST")
        val list = shadowOf(detail).nextStartedActivity.getSerializableExtra(OrderCreateActivity.LIST) as List<OrderCreateEntity>
        assertEquals(listOf(Triple(S2, 1, 1560), Triple(S1, 2, 1500)),
            list.map { Triple(it.storeName, it.drugList.single().drugNum, it.drugList.single().drugPrice) })

        detail.click(R.id.rlCartPage)
        // Index 3 of the main pager is the cart tab. The detail screen finishes once it has
        // switched.
        waitUntil("the cart tab") { main.findViewById<ViewPager2>(R.id.vpContainerFragment).currentItem == 3 && detail.isFinishing }
    }

    @Test
    fun detailActionsAskToSignInOrToVerify() {
        // Nobody is signed in yet, so adding to the cart leads to the sign-in screen. After an
        // unverified account signs in, buying is refused with a toast and leads to the
        // verification screen.
        val detail = openDetail()
        detail.click(R.id.tvAddCart)
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        newUser(verified = false)
        detail.click(R.id.tvBuy)
        assertEquals("您未认证还不能使用该功能", toast())
        assertEquals(AuthActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
