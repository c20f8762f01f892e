package com.android.xinyitang.consult

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.android.xinyitang.R
import com.android.xinyitang.ui.consult.ConsultDoctorSearchActivity
import com.android.xinyitang.ui.consult.ConsultFragment
import com.android.xinyitang.ui.consult.ConsultFreeActivity
import com.android.xinyitang.ui.consult.chat.ConsultChatActivity
import com.android.xinyitang.ui.order.dialog.PayDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.Backend

class ConsultTest : ConsultAppTest() {

    /**
     * The paid doctors in the order the consult tab lists them; rows(list) must equal this
     * exactly, so a free doctor showing among them fails the check.
     */
    private val paid = listOf("李明", "王芳", "赵强")

    /**
     * Takes the first ConsultFragment among the activity's fragments; it is used on both
     * MainActivity and ConsultFreeActivity, and first throws if none is attached yet.
     */
    private fun FragmentActivity.consultTab(): View =
        supportFragmentManager.fragments.first { it is ConsultFragment }.requireView()

    /** Picks [choice] in the filter popup the tab [id] opens, and confirms it. */
    private fun filter(tab: View, id: Int, choice: String) {
        // lateinit because it is assigned inside the polling lambda and read after the wait ends,
        // when it holds the popup that contained the choice.
        lateinit var popup: android.widget.PopupWindow
        // Each attempt clicks the tab again and takes the application's latest popup; if the
        // option has not loaded into it yet, the popup is dismissed so the next attempt opens a
        // fresh one instead of stacking popups.
        waitUntil("\"$choice\" to choose") {
            tab.findViewById<View>(id).performClick()
            popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
            (choice in shown(popup.contentView)).also { if (!it) popup.dismiss() }
        }
        // The option is tapped first and btnOk clicked after it, in that order, so the confirmed
        // popup carries the new choice.
        tap(popup.contentView, choice)
        popup.contentView.findViewById<View>(R.id.btnOk).performClick()
    }

    /**
     * Keeps only the five known doctor names and drops titles, fees and labels; for example texts
     * "李明", "内科  主任医师", "可咨询", "王芳" give ["李明", "王芳"].
     */
    private fun rows(list: View) = shown(list).filter { it in paid || it == "陈静" || it == "刘洋" }

    @Test
    fun consultTabListsPaidDoctorsFilteredByLevelAndDepartmentAndOpensSearch() {
        val main = openMain()
        // The bottom navigation's entry at adapter position 1 brings up the consult tab, whose
        // fragment consultTab then finds.
        main.findViewById<RecyclerView>(R.id.ryHomeNavigation).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val tab = main.consultTab()
        val list = tab.findViewById<View>(R.id.rvDoctorList)
        waitUntil("the doctors") { rows(list) == paid }
        // A row shows the department and title joined by two spaces, and both "可咨询" and "休息中"
        // appear, so the list holds an available doctor and a resting one.
        assertTrue(shown(list).containsAll(listOf("内科  主任医师", "【擅长领域】呼吸系统疾病、高血压、糖尿病", "可咨询", "休息中")))

        filter(tab, R.id.lyConsultLevel, "主任医师")
        // The level 主任医师 alone leaves only 李明 of the three paid doctors.
        waitUntil("the level filter") { rows(list) == listOf("李明") }
        // Both filters apply together
        filter(tab, R.id.lyConsultDesk, "儿科")
        waitUntil("the department filter") { rows(list).isEmpty() }
        // With the level reset to 不限 and the department still 儿科, 王芳 shows, which proves the
        // department filter is kept while the level changes.
        filter(tab, R.id.lyConsultLevel, "不限")
        waitUntil("the level reset") { rows(list) == listOf("王芳") }

        // Tapping the search field starts the search screen rather than taking text here.
        tab.findViewById<View>(R.id.etConsultSearch).performClick()
        val search = shadowOf(main).nextStartedActivity
        assertEquals(ConsultDoctorSearchActivity::class.java.name, search.component!!.className)
        // The default passed is true, so the check fails both when the extra is missing and when
        // it says free.
        assertFalse(search.getBooleanExtra("IS_FREE", true))
    }

    @Test
    fun freeConsultFromTheHomeMenuListsFreeDoctorsAndTheirLevels() {
        val main = openMain()
        tap(main.findViewById(R.id.rvHomeList), "免费咨询")
        val free = follow(main) as ConsultFreeActivity
        val tab = free.consultTab()
        waitUntil("the free doctors") { rows(tab) == listOf("陈静", "刘洋") }
        assertEquals("请输入疾病科室或医生姓名", tab.findViewById<TextView>(R.id.etConsultSearch).hint)
        filter(tab, R.id.lyConsultLevel, "主管药师")
        waitUntil("the level filter") { rows(tab) == listOf("刘洋") }
    }

    @Test
    fun searchFindsPaidDoctorsByNameAndRejectsEmptyText() {
        signedIn()
        // IS_FREE false makes this a search over paid doctors only.
        val search = launch(ConsultDoctorSearchActivity::class.java, android.content.Intent().putExtra("IS_FREE", false))
        val input = search.findViewById<EditText>(R.id.etConsultSearch)
        val list = search.findViewById<View>(R.id.rvDoctorList)
        // Sets the text, then sends only an Enter key-down, which is what triggers the search
        // here.
        fun enter(text: String) {
            input.setText(text)
            input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        }
        enter("")
        // Empty text gives this toast instead of a result list.
        assertEquals("搜索内容为空", toast())
        enter("医院")
        // The query 医院 is expected to match every paid doctor, in the list's usual order.
        waitUntil("the results") { rows(list) == paid }
        // A free pharmacist is not among the paid doctors
        enter("陈静")
        waitUntil("no results") { rows(list).isEmpty() }
    }

    @Test
    fun doctorDetailShowsProfileAndFeeOnceAndCollects() {
        signedIn()
        // Doctor 502 is the paid paediatrician 王芳, per the assertions below.
        val doctor = detail(502)
        waitUntil("the doctor") { "王芳" in doctor.shown() }
        // Reloads the page while it is already filled; pause lets the second load's requests
        // finish, so any duplicated section would show in the rows read next.
        doctor.onRetryEvent()
        pause()
        val rows = shown(doctor.findViewById(R.id.rvDoctorList))
        assertTrue(rows.containsAll(listOf("王芳", "儿科  副主任医师", "小儿感冒、腹泻、过敏", "儿科副主任医师，耐心细致。", "¥ 15/次")))
        // Reloaded, the sections stand once
        assertEquals(listOf("【擅长领域】", "【个人简介】"), rows.filter { it.startsWith("【") })
        val consult = doctor.findViewById<TextView>(R.id.btnDoctorConsult)
        assertEquals("立即问诊", consult.text.toString())
        // A paid, available doctor gets an enabled button reading 立即问诊.
        assertTrue(consult.isEnabled)

        val collect = doctor.findViewById<ImageView>(R.id.ivCollect)
        // The collect icon's tag holds the collected state as a Boolean; it starts false for this
        // user.
        waitUntil("the collect state") { collect.tag == false }
        collect.performClick()
        waitUntil("collected") { collect.tag == true }
        // The backend's own list for collectionType 2 holds one entry, so the click reached the
        // server and not just the icon.
        assertEquals(1, api("POST", "userCollection/queryCollectionType?collectionType=2").getJSONArray("data").size)
        // A second click uncollects, leaving the backend without this collection.
        collect.performClick()
        waitUntil("uncollected") { collect.tag == false }

        val resting = detail(503)
        waitUntil("the resting doctor") { "赵强" in resting.shown() }
        val button = resting.findViewById<TextView>(R.id.btnDoctorConsult)
        // Doctor 503 is resting, so the consult button is disabled and shows 休息中 instead of 立即问诊.
        assertFalse(button.isEnabled)
        assertEquals("休息中", button.text.toString())
        val free = detail(504)
        // Doctor 504 is free, and the page shows 免费 in place of a price.
        waitUntil("the free doctor's fee") { "免费" in free.shown() }
    }

    /**
     * True only while a PayDialog is on screen; ask resets ShadowDialog first, so dialogs from
     * earlier taps are not counted.
     */
    private fun payDialog() = ShadowDialog.getShownDialogs().any { it is PayDialog && it.isShowing }

    @Test
    fun consultationIsPaidBeforeTheChatAndAFreeDoctorNeedsNoPayment() {
        signedIn()
        // Doctor 501 is the paid doctor 李明.
        val doctor = detail(501)
        waitUntil("the doctor") { "李明" in doctor.shown() }
        // WeChat Pay: no WeChat on this device, so the fee stays unpaid and no chat opens
        ask(doctor)
        waitUntil("the pay dialog") { payDialog() }
        latestDialogClick(R.id.clPayWechat)
        waitUntil("the payment answer") { toast() == "支付失败" }
        // The failed payment starts no screen, so no chat opens.
        assertNull(shadowOf(doctor).nextStartedActivity)

        // The doctor of an old consultation (2024) writes again
        io.rong.imlib.RongIMClient.publishPrivateMessage("doctor_501", com.android.xinyitang.app.Cache.chatAccount!!.rongId, message("请按时复诊", 7))
        ask(doctor)
        waitUntil("the pay dialog") { payDialog() }
        // Setting 9000 makes the stubbed Alipay call answer with success, which the app reports
        // with the toast 支付成功.
        PayTask.resultStatus = "9000"
        try {
            latestDialogClick(R.id.clPayAliPay)
            waitUntil("the payment answer") { toast() == "支付成功" }
        } finally {
            // Reset in finally, so the success status does not stay set for later tests even if
            // the wait throws.
            PayTask.resultStatus = "6001"
        }
        val chat = follow(doctor) as ConsultChatActivity
        assertEquals("李明", chat.chatAccount!!.wechatName)
        // The chat carries the consultation's advice id and opens in detail mode.
        assertTrue(chat.signDoctorAdviceId != null && chat.isDetail)
        // That consultation is over a day old, so the chat opens ended and asks for new details
        waitUntil("the ended chat") { shown(chat.findViewById(R.id.list)).any { it.startsWith("结束时间: ") } }
        // The ended chat hides its send bar, so no new message can be typed.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.ly_send).visibility)

        // Once the provider tells the backend, the next tap within a day goes straight to the chat
        assertTrue(Backend.completePayment(Backend.lastAdvicePayNo()))
        ask(doctor)
        // Checked straight after the tap, with no wait, and no pay dialog appears.
        assertTrue(follow(doctor) is ConsultChatActivity)
        assertFalse(payDialog())

        val free = detail(505)
        waitUntil("the free doctor") { "刘洋" in free.shown() }
        ask(free)
        // A free doctor's tap opens the chat with 刘洋 directly, with no payment step.
        assertEquals("刘洋", (follow(free) as ConsultChatActivity).chatAccount!!.wechatName)
        assertFalse(payDialog())
    }
}
