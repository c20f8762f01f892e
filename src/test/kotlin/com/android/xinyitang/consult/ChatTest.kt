/*
 * Tests the consultation chat on top of ConsultAppTest. Doctor messages published through
 * RongIMClient reach the conversation list, the main screen's unread dot and the chat screen, and
 * reading them or signing out changes what is shown. The tests open screens with the base class
 * helpers and read list contents as visible texts. They cover history paging, the patient-details
 * form before a consultation, each message kind's card and its action, the consultation's end, and
 * push links that resolve to entry screens which forward and clear notifications.
 */
package com.android.xinyitang.consult

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.android.xinyitang.R
import com.android.xinyitang.app.Cache
import com.android.xinyitang.ui.chat.ChatActivity
import com.android.xinyitang.ui.chat.ChatRepository
import com.android.xinyitang.ui.chat.ImagePreviewActivity
import com.android.xinyitang.ui.consult.chat.ConsultChatActivity
import com.android.xinyitang.ui.consult.chat.UserInfoDialog
import com.android.xinyitang.ui.message.MessageListActivity
import com.android.xinyitang.ui.order.OrderCreateActivity
import com.android.xinyitang.ui.push.ChatPushActivity
import com.android.xinyitang.ui.push.SystemPushActivity
import com.android.xinyitang.ui.push.TestPushActivity
import com.android.xinyitang.widget.refresh.CommonRecyclerView
import io.rong.imlib.RongIMClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.Backend
import java.io.File

class ChatTest : ConsultAppTest() {

    /**
     * The signed-in user's IM id, used as the recipient of every doctor message.
     */
    private val me get() = Cache.chatAccount!!.rongId

    /**
     * The texts currently visible in the message list.
     */
    private fun ConsultChatActivity.messages() = shown(findViewById(R.id.list))

    /**
     * Null when there is no conversation with that doctor.
     */
    private fun unread(doctor: String) = ChatRepository.get().conversations.value!!.firstOrNull { it.targetId == doctor }?.unreadMessageCount

    @Test
    fun aDoctorsMessageReachesTheConversationListAndTheMainScreenUntilRead() {
        val main = openMain()
        val dot = main.findViewById<View>(R.id.ivHomeConsultRead)
        // Captured now, because me needs a chat account and the user signs out later.
        val user = me
        RongIMClient.publishPrivateMessage("doctor_502", user, message("您好，我是王芳", 7))
        waitUntil("the unread dot") { dot.visibility == View.VISIBLE }
        // One published message gives one unread.
        assertEquals(1, unread("doctor_502"))

        main.click(R.id.ivHomeConsult)
        val list = follow(main) as ChatActivity
        val rows = list.findViewById<View>(R.id.rvChatList)
        // The row shows the doctor's name, the last message and the unread count.
        waitUntil("the conversation") { shown(rows).containsAll(listOf("王芳", "您好，我是王芳", "1")) }
        tap(rows, "王芳")
        val chat = follow(list) as ConsultChatActivity
        waitUntil("the history") { "您好，我是王芳" in chat.messages() }
        // Read in the chat, the conversation and the main screen's dot clear
        waitUntil("read") { unread("doctor_502") == 0 && dot.visibility == View.GONE }

        // Signed out, the IM is disconnected: nothing more reaches this device's lists
        Cache.logOut()
        RongIMClient.publishPrivateMessage("doctor_502", user, message("还在吗", 7))
        // Gives the message time to arrive before checking that nothing did.
        pause()
        assertTrue(ChatRepository.get().conversations.value!!.isEmpty())
        assertEquals(View.GONE, dot.visibility)
    }

    @Test
    fun theChatShowsTheLatestPageAndOlderOnesOnPull() {
        signedIn()
        // Twenty-five messages with a page of twenty. The first page holds the newest twenty, with
        // the 25th at position 0, and one pull loads the remaining five.
        repeat(25) { RongIMClient.publishPrivateMessage("doctor_503", me, message("第${it + 1}条", 7)) }
        val list = launch(ChatActivity::class.java)
        tap(list.findViewById(R.id.rvChatList), "赵强")
        val chat = follow(list) as ConsultChatActivity
        val messages = chat.findViewById<CommonRecyclerView>(R.id.list)
        waitUntil("the latest page") { messages.mRecyclerView.adapter!!.itemCount == 20 }
        assertTrue("第25条" in texts(messages.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView))
        messages.mRefreshLayout.autoRefresh()
        waitUntil("the older page") { messages.mRecyclerView.adapter!!.itemCount == 25 }
    }

    @Test
    fun aConsultationAsksForPatientDetailsWaitsForTheDoctorThenChatsWithinADay() {
        signedIn()
        val chat = chatWith(505)
        val content = chat.findViewById<EditText>(R.id.content)
        // Before any details are given, the chat shows a prompt dialog and hides the send bar.
        waitUntil("the prompt") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tv_confirm) != null }
        assertEquals(View.GONE, chat.findViewById<View>(R.id.ly_send).visibility)
        latestDialogClick(R.id.tv_confirm)

        val form = ShadowDialog.getLatestDialog() as UserInfoDialog
        val ok = form.findViewById<View>(R.id.btnOk)
        ok.performClick()
        // The form checks gender first, then the age range.
        assertEquals("请选择性别", toast())
        tap(form.window!!.decorView, "男")
        ok.performClick()
        assertEquals("请选择年龄范围", toast())
        // The request message joins the answers in a fixed order: gender, age, allergy, crowd,
        // history. Choosing none for allergy gives the no-allergy phrase.
        for (choice in listOf("18-60岁", "孕妇", "无", "高血压")) tap(form.window!!.decorView, choice)
        ok.performClick()
        waitUntil("the consultation request") { "男,18-60岁,无过敏史,孕妇,有高血压史" in chat.messages() }
        // The form closes and the chat stays open.
        assertFalse(form.isShowing || chat.isFinishing)
        // Waiting for the doctor: no input
        assertFalse(content.isEnabled)
        assertEquals("请等待医生回复", content.hint.toString())

        RongIMClient.publishPrivateMessage("doctor_505", me, message("请描述一下症状", 1, mapOf("doctotName" to "刘洋")))
        // The acceptance line carries the doctor's name from the message extra, and input is
        // enabled again.
        waitUntil("the doctor's answer") { "您好,刘洋医生接受了您的请求" in chat.messages() && content.isEnabled }
        assertTrue("请描述一下症状" in chat.messages())
        // A 23:5 prefix holds for the first ten minutes of a countdown that starts at 24 hours.
        waitUntil("the countdown") { chat.text(R.id.tvTime).startsWith("咨询中 23:5") }
        // An open chat marks its messages as read.
        assertEquals(0, unread("doctor_505"))

        content.setText("头疼三天了")
        chat.click(R.id.send)
        // Sending clears the input, so a second send with empty text is refused with a toast.
        waitUntil("the sent text") { "头疼三天了" in chat.messages() && content.text.isEmpty() }
        chat.click(R.id.send)
        assertEquals("请输入发送内容", toast())
    }

    @Test
    fun eachMessageKindIsDrawnAndLeadsOnImagesToPreviewAndPrescriptionsToAnOrder() {
        grant(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        signedIn()
        // Creates the consultation through the API. Its id comes back as the message and is used
        // as the prescription id.
        val consult = api("POST", "consultationInfo/addConsultationInfo", """{"doctorUserId":504,"sex":2,"ageGroup":"18-60岁","crowdAttributes":"非特殊人群","medicalHistory":"无"}""").getString("message")
        Backend.prescribe(consult.toInt(), "咽炎", 1, 1, "一次1袋")
        val image = backend.url() + "file/GetFile/doctor504.png"
        val info = """{"sex":2,"ageGroup":"18-60岁","isAllergy":0,"crowdAttributes":"非特殊人群","medicalHistory":"无"}"""
        // Publishes three cards: the user's details, a prescription for that consultation, and an
        // image.
        for (m in listOf(message("[用户信息]", 2, mapOf("userInfo" to info)),
                message("[处方]", 3, mapOf("userName" to "张三", "time" to "2024-11-01", "doctorName" to "陈静", "doctorArea" to "药学部",
                    "doctorType" to "1", "prescriptionId" to consult, "doctorId" to "504")),
                message("[图片]", 6, mapOf("img" to image)))) RongIMClient.publishPrivateMessage("doctor_504", me, m)

        val chat = chatWith(504)
        val list = chat.findViewById<View>(R.id.list)
        // The details card is built from the info JSON. For example, sex 2 gives the female text,
        // isAllergy 0 the no-allergy phrase, and a history of none the no-history phrase.
        waitUntil("the history") { chat.messages().containsAll(listOf("女,18-60岁,无过敏史,非特殊人群,无病史", "张三", "陈静(药学部)")) }

        // The doctor's image opens in the preview
        val pictures = { (list.rootView as View).let { shown(it); collect(list, R.id.ivImage) } }
        pictures().single().performClick()
        val preview = shadowOf(chat).nextStartedActivity
        // The preview screen receives the doctor's image URL as its url extra.
        assertEquals(image, launch(ImagePreviewActivity::class.java, preview).intent.getStringExtra("url"))

        // An own picture is uploaded and sent as an image message
        chat.click(R.id.lyTakePic)
        // A small JPEG in the cache directory, returned later as the picker's result.
        val photo = File(chat.cacheDir, "rash.jpg").apply { outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, it) } }
        waitUntil("the picker") { shadowOf(chat).peekNextStartedActivityForResult() != null }
        shadowOf(chat).receiveResult(shadowOf(chat).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("select_result", arrayListOf(photo.path)))
        // Two pictures: the doctor's image and the one just uploaded.
        waitUntil("the sent picture") { pictures().size == 2 }
        drain()

        // The info card edits the details again
        row(list, "女,18-60岁,无过敏史,非特殊人群,无病史").findViewById<View>(R.id.tvMedicineUpdate).performClick()
        val form = ShadowDialog.getLatestDialog() as UserInfoDialog
        assertTrue(form.isShowing && form.isUpdate)
        form.dismiss()
        assertFalse(chat.isFinishing)

        // The prescription card orders its drugs
        row(list, "陈静(药学部)").performClick()
        var order: Intent? = null
        waitUntil("the order") { shadowOf(chat).nextStartedActivity?.also { order = it } != null }
        assertEquals(OrderCreateActivity::class.java.name, order!!.component!!.className)
        assertEquals(consult, order!!.getStringExtra("prescriptionId"))

        // The doctor ends the consultation: no input, and it may start again
        RongIMClient.publishPrivateMessage("doctor_504", me, message("[结束聊天]", 4))
        // The end message adds a row starting with the end-time label, hides the send bar and
        // shows the details prompt again.
        waitUntil("the end") { chat.messages().any { it.startsWith("结束时间: ") } }
        assertEquals(View.GONE, chat.findViewById<View>(R.id.ly_send).visibility)
        assertEquals("咨询医生需要先填写个人基本资料", ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(R.id.tv_dialog_content).text.toString())
        // The row's again button reopens the details form.
        row(list, chat.messages().first { it.startsWith("结束时间: ") }).findViewById<View>(R.id.tvChatAgain).performClick()
        assertTrue((ShadowDialog.getLatestDialog() as UserInfoDialog).isShowing)
    }

    /**
     * Depth-first search: a matching view is returned without searching below it, and a
     * non-matching leaf adds nothing.
     */
    private fun collect(v: View, id: Int): List<View> = if (v.id == id) listOf(v)
        else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { collect(g.getChildAt(it), id) } } ?: listOf()

    @Test
    fun pushLinksOpenTheConversationListOrTheMessageCentreAndClearNotifications() {
        signedIn()
        val app = RuntimeEnvironment.getApplication()
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Each triple gives a link, the entry screen the manifest routes it to, and the screen
        // that entry forwards to.
        for ((link, entry, screen) in listOf(
                Triple("conversation/private?targetId=doctor_501&isFromPush=true", ChatPushActivity::class.java, ChatActivity::class.java),
                Triple("conversationlist?isFromPush=true", SystemPushActivity::class.java, MessageListActivity::class.java),
                Triple("push_message?pushContent=hi&pushId=1", TestPushActivity::class.java, MessageListActivity::class.java))) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.android.xinyitang/$link")).setPackage(app.packageName)
            assertEquals(entry.name, app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
            // Posts a notification so the entry screen's clearing can be checked.
            notifications.notify(1, Notification())
            val push = launch(entry, intent)
            // The entry screen forwards to its target and finishes itself.
            assertTrue(push.isFinishing)
            assertEquals(screen.name, shadowOf(push).nextStartedActivity.component!!.className)
            assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        }
    }
}
