/*
 * Handles a rong-scheme push intent by clearing notifications through RongPushClient, opening
 * MessageListActivity and finishing. onCreate and onNewIntent both route their intent into the
 * same handler.
 */
package com.android.xinyitang.ui.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.android.xinyitang.ui.message.MessageListActivity

import io.rong.push.RongPushClient

class TestPushActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getPushMessage(this.intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        getPushMessage(intent)
    }

    private fun getPushMessage(intent: Intent?) {
        if (intent != null && intent.data != null) {
            val data = intent.data
            // With no data or any other scheme, the handler returns early and this activity is not
            // finished.
            if (data!!.scheme != "rong") return
            val pushContent: String? = intent.data?.getQueryParameter("pushContent")
            val pushId: String? = intent.data?.getQueryParameter("pushId")
            val extra: String? = intent.data?.getQueryParameter("extra")
            // Notifications are cleared through the push client here rather than through
            // NotificationManager.
            RongPushClient.clearAllNotifications(this)
            MessageListActivity.start(this)
            finish()
        }
    }
}
