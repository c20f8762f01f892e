/*
 * Checks the home screen's message icon. Signed in, it opens the message list, which shows an
 * order's messages newest first. Tapping one opens that order's detail and marks only that message
 * read on the server. Signed out, it leads to the sign-in screen. The first test builds its data
 * through api calls, drives the screens, then reads the result back from the same message query.
 */
package com.android.xinyitang.home

import com.android.xinyitang.R
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.ui.message.MessageListActivity
import com.android.xinyitang.ui.order.OrderDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MessageTest : HomeAppTest() {

    @Test
    fun theMessageIconOpensTheMessagesAndATappedOrderMessageIsReadAndOpensItsOrder() {
        val main = openMain()
        // A pickup order of 维生素C片, then cancelled: the store stand-in tells the user of both
        val placed = api("POST", "order/addOrder", """[{"order":{"distributionType":2,"receivingTime":"2030-01-01 10:00",
            "reservePhone":"$PHONE"},"rep":[{"storeDrugId":305,"storeId":3,"drugNum":1}]}]""")
        val orderNum = placed.getJSONObject("message").getString("orderNum")
        // The order's id is not in the add answer. It is taken from the message whose content
        // holds the order number, where visitUrl carries the id as a number.
        val orderId = api("GET", "usersys/query?startRow=0&pageSize=20").getJSONArray("message")
            .map { it as com.alibaba.fastjson.JSONObject }.first { it.getString("content").contains(orderNum) }.getIntValue("visitUrl")
        api("POST", "order/cancellationOrder?orderId=$orderId&cancelReason=test")

        main.click(R.id.ivMessage)
        val messages = follow(main) as MessageListActivity
        val list = messages.findViewById<android.view.View>(R.id.rvMessageList)
        waitUntil("the messages") { "订单${orderNum}已取消" in shown(list) }
        val shown = shown(list)
        // Newest first: the cancellation, posted after the submission, must come before it in the
        // shown text.
        assertTrue(shown.indexOf("订单${orderNum}已取消") < shown.indexOf("订单${orderNum}已提交，请尽快支付"))

        tap(list, "订单${orderNum}已取消")
        val next = shadowOf(messages).nextStartedActivity
        assertEquals(OrderDetailActivity::class.java.name, next.component!!.className)
        assertEquals(orderId, next.getIntExtra("ORDER", 0))
        // Looks a message up by its exact content on each call, so every check reads the server's
        // current read flag.
        val read = { text: String -> api("GET", "usersys/query?startRow=0&pageSize=20").getJSONArray("message")
            .map { it as com.alibaba.fastjson.JSONObject }.first { it.getString("content") == text }.getBooleanValue("read") }
        waitUntil("the message marked read") { read("订单${orderNum}已取消") }
        // Only the tapped message changes; the submitted one stays unread.
        assertEquals(false, read("订单${orderNum}已提交，请尽快支付"))
    }

    @Test
    fun signedOutTheMessageIconAsksToSignIn() {
        val main = launch(MainActivity::class.java)
        main.click(R.id.ivMessage)
        assertTrue(follow(main) is LoginActivity)
    }
}
