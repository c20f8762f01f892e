package com.android.xinyitang.consult

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.R
import com.android.xinyitang.home.HomeAppTest
import com.android.xinyitang.ui.chat.ChatExtra
import com.android.xinyitang.ui.consult.ConsultDoctorDetailActivity
import com.android.xinyitang.ui.consult.chat.ConsultChatActivity
import com.android.xinyitang.utils.JsonUtil
import io.rong.message.TextMessage
import org.robolectric.shadows.ShadowDialog

/** Helpers of the consult-area tests: doctors' screens, the chat, and messages as a doctor writes them. */
abstract class ConsultAppTest : HomeAppTest() {

    fun signedIn() = signIn().also { drain() }

    /** Lets the app's requests of the last second finish. */
    fun pause() = (System.currentTimeMillis() + 1000).let { end -> waitUntil { System.currentTimeMillis() > end } }

    fun detail(doctorId: Int): ConsultDoctorDetailActivity =
        launch(ConsultDoctorDetailActivity::class.java, Intent().putExtra("doctor_id", doctorId))

    /** Taps "立即问诊" on a doctor's page. */
    fun ask(doctor: Activity) {
        ShadowDialog.reset()
        doctor.findViewById<View>(R.id.btnDoctorConsult).performClick()
    }

    /** Opens the chat with a free doctor as a user does: the doctor's page, then "立即问诊". */
    fun chatWith(doctorId: Int): ConsultChatActivity {
        val doctor = detail(doctorId)
        waitUntil("the doctor") { doctor.text(R.id.btnDoctorConsult) == "立即问诊" }
        ask(doctor)
        return follow(doctor) as ConsultChatActivity
    }

    /** A message as the doctor's app writes it: text with a typed extra. */
    fun message(text: String, type: Int, extra: Map<String, Any> = mapOf()): TextMessage =
        TextMessage.obtain(text).apply { this.extra = JsonUtil.toJson(ChatExtra().also { it.type = type; it.extra = extra }) }

    /** Opens the "me" tab and taps one of its menu entries. */
    fun meMenu(main: androidx.fragment.app.FragmentActivity, title: String) {
        main.findViewById<RecyclerView>(R.id.ryHomeNavigation).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        tap(main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "UserFragment" }.requireView(), title)
    }
}
