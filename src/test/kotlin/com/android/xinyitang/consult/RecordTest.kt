/*
 * Checks the user's records reached from the "me" tab: consultations with their diagnosis detail,
 * prescription note and chat, and signed-doctor records with their fee and payment status. Each
 * screen is opened from a button on the one before and read through follow, and waitUntil holds
 * each assertion until that screen's asynchronous data has loaded. The second test creates its own
 * signed-doctor advice through api and later marks it paid with Backend.completePayment, so it
 * launches the same detail intent twice to see the unpaid and then the paid state.
 */
package com.android.xinyitang.consult

import android.view.View
import com.android.xinyitang.R
import com.android.xinyitang.ui.consult.ConsultDoctorActivity
import com.android.xinyitang.ui.consult.ConsultMeActivity
import com.android.xinyitang.ui.consult.chat.ConsultChatActivity
import com.android.xinyitang.ui.consult.detail.ConsultMeDetailActivity
import com.android.xinyitang.ui.consult.detail.ConsultMeDoctorDetailActivity
import com.android.xinyitang.ui.consult.detail.ConsultMeRecipeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import stub.backend.Backend

class RecordTest : ConsultAppTest() {

    @Test
    fun myConsultationsOpenTheirDetailPrescriptionNoteAndChat() {
        val main = openMain()
        meMenu(main, "我的咨询")
        val records = follow(main) as ConsultMeActivity
        val list = records.findViewById<View>(R.id.rvConsulMeList)
        waitUntil("the records") { "诊断：急性上呼吸道感染" in shown(list) }
        val seeded = row(list, "诊断：急性上呼吸道感染")
        // A row shows name and title joined by two spaces, the time, and the medicines joined by
        // ";" after 用药：.
        assertTrue(texts(seeded).containsAll(listOf("李明  主任医师", "2024-10-15 10:20", "用药：阿莫西林胶囊0.25g*24粒;感冒灵颗粒10g*9袋")))

        seeded.findViewById<View>(R.id.btnDetail).performClick()
        val detail = follow(records) as ConsultMeDetailActivity
        waitUntil("the detail") { detail.text(R.id.tvResult) == "急性上呼吸道感染" }
        // Each medicine is written as its name, then 建议: and its usage, one per line, and the
        // whole text ends with an extra blank line, which this exact match also pins.
        assertEquals("阿莫西林胶囊0.25g*24粒建议:口服，一次2粒，一日3次\n感冒灵颗粒10g*9袋建议:开水冲服，一次1袋，一日3次\n\n", detail.text(R.id.tvMedicineList))
        detail.click(R.id.tvRecipeRecord)
        val note = follow(detail) as ConsultMeRecipeActivity
        // The wait is on the age field, the note's last asynchronous value checked first.
        waitUntil("the note") { note.text(R.id.tvDrugNoteAge) == "30-40岁" }
        // Age and allergy each keep their own line
        assertEquals("无过敏史", note.text(R.id.tvDrugNoteRecord))
        // Only the first medicine is checked: name and spec separated by a space, with the dosage
        // on the next line.
        assertTrue(note.text(R.id.tvNoteRpList).startsWith("阿莫西林胶囊 0.25g*24粒\n用法用量: 口服，一次2粒，一日3次\n"))

        detail.click(R.id.tvChatRecord)
        val chat = follow(detail) as ConsultChatActivity
        assertEquals("李明", chat.chatAccount!!.wechatName)
    }

    @Test
    fun signedDoctorRecordsShowTheFeeAndWhetherItIsPaid() {
        val main = openMain()
        // Creates an advice for doctor 502 with price 1500, which the detail shows below as the
        // fee "15".
        api("POST", "signDoctorAdvice/addSignDoctorAdviceInfo", """{"doctorUserId":502,"priceType":0,"price":1500}""")
        meMenu(main, "我的问诊")
        val records = follow(main) as ConsultDoctorActivity
        val list = records.findViewById<View>(R.id.rvConsulMeList)
        waitUntil("the records") { "王芳  副主任医师" in shown(list) }
        row(list, "王芳  副主任医师").findViewById<View>(R.id.btnDetail).performClick()
        // The intent btnDetail starts is kept and launched by hand, so the same record can be
        // opened again after it is paid.
        val opened = shadowOf(records).nextStartedActivity
        val detail = launch(ConsultMeDoctorDetailActivity::class.java, opened)
        waitUntil("the detail") { detail.text(R.id.tvPayStatus) == "未支付" }
        // The unpaid record still shows its fee and the pay type 支付宝.
        assertEquals(listOf("15", "支付宝"), listOf(detail.text(R.id.tvDoctorFee), detail.text(R.id.tvPayType)))

        assertTrue(Backend.completePayment(Backend.lastAdvicePayNo()))
        // A fresh launch of the same intent reloads the record; the first screen loaded before
        // payment and would still show 未支付.
        val paid = launch(ConsultMeDoctorDetailActivity::class.java, opened)
        waitUntil("the paid detail") { paid.text(R.id.tvPayStatus) == "已支付" }

        // The row's chat button opens the chat with the same doctor.
        row(list, "王芳  副主任医师").findViewById<View>(R.id.btnChat).performClick()
        assertEquals("王芳", (follow(records) as ConsultChatActivity).chatAccount!!.wechatName)
    }
}
