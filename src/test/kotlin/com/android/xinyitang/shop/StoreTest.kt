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
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.CollectionApi
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.home.vm.LocationRepository
import com.android.xinyitang.ui.order.OrderCreateActivity
import com.android.xinyitang.ui.login.resgiter.AuthActivity
import com.android.xinyitang.ui.store.MedicineDetailActivity
import com.android.xinyitang.ui.store.MedicineSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class StoreTest : ShopTest() {

    private val cold = "感冒灵颗粒10g*9袋"
    private val near = "心医堂大药房（观音桥店）"
    private val far = "心医堂大药房（解放碑店）"

    /** Adds per-store quantities in the latest store dialog and submits it. */
    private fun pickStores(vararg counts: Pair<String, Int>) {
        waitUntil("the stores") { near in dialogShown() }
        for ((store, n) in counts) repeat(n) { row(dialog().window!!.decorView, store).findViewById<View>(R.id.ivAdd).performClick() }
        dialog().findViewById<View>(R.id.btnSubmit).performClick()
        waitUntil { true }
    }

    @Test
    fun buyTabListsCategoriesTheirDrugsAndOpensDetailAndSearch() {
        newUser()
        val (main, tab) = mainTab(2)
        waitUntil("the first category") { cold in shown(tab) }
        assertEquals(listOf(cold, "布洛芬缓释胶囊0.3g*20粒", "感冒发烧", "肠胃用药", "维生素钙", "感冒发烧"),
            shown(tab).filter { it.startsWith("感冒发烧") || it.startsWith("肠胃") || it.startsWith("维生素钙") || it.contains("*") })
        tap(tab, "肠胃用药")
        waitUntil("the second category") { "蒙脱石散3g*10袋" in shown(tab) }
        assertTrue(cold !in shown(tab) && "肠胃用药" == tab.findViewById<TextView>(R.id.tvTitle).text)
        tap(tab, "蒙脱石散3g*10袋")
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MedicineDetailActivity::class.java.name to 3, opened.component!!.className to opened.getIntExtra("MEDICINE_ID", 0))
        tab.findViewById<View>(R.id.lyBuyMedicineTop).performClick()
        assertEquals(MedicineSearchActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun quickAddFromADrugRowPutsPerStoreQuantitiesInTheCartOrSaysNoStoreIsNear() {
        newUser()
        val (_, tab) = mainTab(2)
        waitUntil("the drugs") { cold in shown(tab) }
        tap(row(tab, cold), "示例门店 附近有2家在售")
        waitUntil("the stores") { near in dialogShown() }
        // nearest first from the fallback place (no location yet)
        assertEquals(listOf(near, far), dialogShown().filter { it.startsWith("心医堂") })
        pickStores(near to 2, far to 1)
        assertEquals("添加购物车成功", toast())
        waitUntil("the cart") { cart().size == 2 }
        assertEquals(mapOf(201 to 2, 101 to 1), cart().associate { it.storeDrugId to it.shoppingNum })

        LocationRepository.get().putLocation(LocationBean().apply { address = "北京市"; lat = 39.9; lng = 116.4 })
        tap(row(tab, cold), "示例门店 附近有2家在售")
        waitUntil("the answer") { toast() == "附近没有药店售卖" }
    }

    @Test
    fun searchFindsByKeywordShowsTheEmptyViewAndOpensTheDetail() {
        val (main, tab) = mainTab(2)
        tab.findViewById<View>(R.id.lyBuyMedicineTop).performClick()
        val search = follow(main) as MedicineSearchActivity
        val input = search.findViewById<EditText>(R.id.etConsultSearch)
        fun enter(text: String) {
            input.setText(text)
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
        enter("")
        assertEquals("搜索内容为空", toast())
        enter("蒙脱")
        waitUntil("the result") { "蒙脱石散3g*10袋" in search.shown() }
        enter("没有这种药")
        waitUntil("no result") { search.findViewById<RecyclerView>(R.id.rvDoctorList).adapter!!.itemCount == 0 }
        enter("蒙脱")
        waitUntil("the result") { "蒙脱石散3g*10袋" in search.shown() }
        tap(search.window.decorView, "蒙脱石散3g*10袋")
        assertEquals(3, shadowOf(search).nextStartedActivity.getIntExtra("MEDICINE_ID", 0))
        assertTrue(search.isFinishing)
    }

    private fun openDetail(): MedicineDetailActivity {
        val (main, tab) = mainTab(2)
        waitUntil("the drugs") { cold in shown(tab) }
        tap(tab, cold)
        return (follow(main) as MedicineDetailActivity).also { d -> waitUntil("the detail") { "药品信息" in d.shown() } }
    }

    @Test
    fun detailShowsTheDrugAndCollectsAndUncollects() {
        newUser()
        val detail = openDetail()
        assertTrue(detail.shown().containsAll(listOf("1/3", "感冒灵颗粒", "¥ 15.80", "国药准字Z44021940", "10g*9袋",
            "【产品品名】感冒灵颗粒", "【批准文号】Z44021940", "说明书", "【储存】密封。")))
        val collect = detail.findViewById<ImageView>(R.id.ivCollect)
        waitUntil("the collect state") { collect.tag == false }
        collect.performClick()
        waitUntil("collected") { collect.tag == true }
        assertEquals("收藏成功", toast())
        assertEquals(1, Http.request(CollectionApi::class.java).queryCollectionDrugList(pageNo = 1).blockingFirst().data!!.size)
        collect.performClick()
        waitUntil("uncollected") { collect.tag == false }
    }

    @Test
    fun detailAddsToTheCartBuysNowPerStoreAndGoesToTheCartTab() {
        newUser()
        val detail = openDetail()
        val main = launch(com.android.xinyitang.ui.main.MainActivity::class.java)
        detail.click(R.id.tvAddCart)
        pickStores(far to 3)
        assertEquals("添加购物车成功", toast())
        waitUntil("the badge") { detail.findViewById<TextView>(R.id.tvDrugCartCount).text == "3" }

        detail.click(R.id.tvBuy)
        pickStores(near to 1, far to 2)
        val order = shadowOf(detail).nextStartedActivity
        assertEquals(OrderCreateActivity::class.java.name, order.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val stores = order.getSerializableExtra(OrderCreateActivity.LIST) as List<OrderCreateEntity>
        assertEquals(listOf(Triple(near, 1, 1560), Triple(far, 2, 1500)),
            stores.map { Triple(it.storeName, it.drugList.single().drugNum, it.drugList.single().drugPrice) })

        detail.click(R.id.rlCartPage)
        waitUntil("the cart tab") { main.findViewById<ViewPager2>(R.id.vpContainerFragment).currentItem == 3 }
        assertTrue(detail.isFinishing)
    }

    @Test
    fun detailActionsAskToSignInOrToVerify() {
        val detail = openDetail()
        detail.click(R.id.tvAddCart)
        assertEquals(LoginActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
        newUser(verified = false)
        detail.click(R.id.tvBuy)
        assertEquals("您未认证还不能使用该功能", toast())
        assertEquals(AuthActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)
    }
}
