/*
 * Tests the me tab and the profile editor for a fresh, verified account. Orders are placed through
 * the order API and moved along with backend helpers, so each order state has a known count on the
 * tab. The first test then taps every entry and checks the intent it starts. The second test edits
 * the name, gender, birthday and portrait through dialogs and the picker, and checks what the
 * repository holds after saving.
 */
package com.android.xinyitang.account

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.data.order.OrderBean
import com.android.xinyitang.data.order.OrderRequest
import com.android.xinyitang.data.order.RepBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.ui.order.OrderListActivity
import com.android.xinyitang.ui.user.info.UserInfoActivity
import com.android.xinyitang.ui.user.vm.UserRepository
import com.android.xinyitang.widget.wheel.WheelView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import stub.backend.Backend

class UserTest : AccountTest() {

    /** Places [count] self-pickup orders at one store for the signed-in user; returns their pay number. */
    private fun order(count: Int): String = Http.request(OrderApi::class.java).addOrder(List(count) {
        // Each request carries one drug line at store 1. All requests in one call share the
        // returned pay number.
        OrderRequest().apply {
            rep = listOf(RepBean().apply { storeId = 1; storeDrugId = 105; drugNum = 1 })
            order = OrderBean().apply { distributionType = 2; receivingTime = "2030-01-01 10:00"; reservePhone = PHONE }
        }
    }).blockingFirst().message!!.priceStatus!!

    private fun badge(root: View, title: String): String {
        // The badge is the tvCount view beside the row's title. A hidden badge reads as empty.
        val count = (find(root, title)!!.parent as View).findViewById<TextView>(R.id.tvCount)
        return if (count.visibility == View.VISIBLE) count.text.toString() else ""
    }

    @Test
    fun meTabShowsTheProfileAndOrderCountsAndOpensEachEntry() {
        val phone = signUp(verified = true)
        // Worked counts: the first order is paid and then shipped, giving 1 awaiting receipt. The
        // two-order call is paid, giving 2 awaiting shipment. The three unpaid orders give 3
        // awaiting payment.
        Backend.completePayment(order(1))
        // Only one order has been paid at this point, so single() expects exactly one order in the
        // status 1 listing.
        Backend.shipOrder(Http.request(OrderApi::class.java).orderList(orderStatus = 1).blockingFirst().data!!.single().id)
        Backend.completePayment(order(2))
        order(3)
        val main = launch(MainActivity::class.java)
        val root = meTab(main)
        // Lays out the root again on each check, because the counts arrive after the tab first
        // draws.
        waitUntil("the order counts") { root.lay(); badge(root, "待付款") == "3" }
        assertEquals(listOf("3", "2", "1", "", ""), listOf("待付款", "待发货", "待收货", "自提", "已完成").map { badge(root, it) })
        // A verified account shows its name followed by the verified mark.
        assertEquals("李四  (已实名)", main.text(R.id.tvUserName))
        assertEquals(phone, main.text(R.id.tvUserPhone))

        // Drains earlier intents so each tap below sees only its own.
        started(main)
        // withIndex maps the see-more entry to 0 and each order state to 1 through 5, which must
        // match the DEFAULT_POSITION extra.
        for ((tab, title) in listOf("查看更多", "待付款", "待发货", "待收货", "自提", "已完成").withIndex()) {
            tap(root, title)
            val opened = started(main).single()
            assertEquals(OrderListActivity::class.java.name, opened.component!!.className)
            assertEquals(tab, opened.getIntExtra(OrderListActivity.DEFAULT_POSITION, -1))
        }
        for ((title, screen) in listOf("我的咨询" to "ConsultMeActivity", "我的问诊" to "ConsultDoctorActivity",
                "我的收藏" to "CollectListActivity", "优惠券" to "CoupListActivity", "收货地址" to "AddressActivity")) {
            tap(root, title)
            assertEquals(listOf(screen), startedNames(main))
        }
        main.click(R.id.ivUserSetting)
        tap(root, "李四  (已实名)")
        // Both the settings icon and the name row started a screen. They are listed latest first.
        assertEquals(listOf("UserInfoActivity", "SettingActivity"), startedNames(main))
    }

    @Test
    fun editedProfileIsSavedAndShownOnTheMeTab() {
        signUp(verified = true)
        val main = launch(MainActivity::class.java)
        meTab(main)
        main.click(R.id.ivUserPhoto)
        val info = next(main)
        assertTrue(info is UserInfoActivity)

        info.click(R.id.lyUserNickName)
        // Sets the field of the nickname dialog directly, then confirms it.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.dialog_content).setText("阿福")
        latestDialogClick(R.id.tv_confirm)
        info.click(R.id.lyUserGender)
        latestDialogClick(R.id.tvFemale)
        assertEquals("女", info.text(R.id.tvUserGender))
        info.click(R.id.lyUserBirthday)
        // The resulting date is not fixed, so the birthday is read back and only its shape is
        // checked.
        ShadowDialog.getLatestDialog().findViewById<WheelView>(R.id.year).currentItem = 70
        latestDialogClick(R.id.btn_ok)
        val birthday = info.text(R.id.tvUserBirthday)
        // Month and day may have one or two digits after the four-digit year.
        assertTrue(birthday, birthday.matches(Regex("\\d{4}-\\d{1,2}-\\d{1,2}")))
        info.click(R.id.ivUserPortrait)
        waitUntil { true }
        answerPicker(info, 1)

        // The save action is reached by its text.
        tap(info.window.decorView, "保存")
        waitUntil("the save") { info.isFinishing }
        assertEquals("保存成功", toast())
        val saved = UserRepository.get().userInfo.value!!
        // Sex 2 matches the female choice made above.
        assertEquals(listOf("阿福", 2, birthday), listOf(saved.name, saved.sex, saved.birthday))
        // The portrait is uploaded to the stub backend, so its stored address starts with the
        // backend's base URL.
        assertTrue(saved.head_phone!!, saved.head_phone!!.startsWith(backend.url()))
        // The me tab picks up the new name with the verified mark.
        waitUntil("the me tab") { main.text(R.id.tvUserName) == "阿福  (已实名)" }
    }
}
