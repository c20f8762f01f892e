/*
 * Handles a tapped system push whose intent data uses the rong scheme. It opens
 * MessageListActivity, asks RongIMClient to remove notification quiet hours, cancels this app's
 * shown notifications, then finishes itself. onCreate and onNewIntent share one handler, so an
 * intent delivered to a running instance is handled like a fresh launch.
 */
package com.android.xinyitang.ui.push

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle

import com.android.xinyitang.ui.message.MessageListActivity

import io.rong.imlib.RongIMClient

class SystemPushActivity : Activity() {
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
            // With no data or any other scheme, the handler returns before finish(), leaving an
            // empty activity open.
            if (data!!.scheme != "rong") return
            val targetId: String? = intent.data?.getQueryParameter("targetId")
            val isFromPush: String? = intent.data?.getQueryParameter("isFromPush")
            MessageListActivity.start(this)
            // The quiet-hours call is asynchronous, and both callbacks ignore the result, so
            // finish() does not wait for it.
            RongIMClient.getInstance()
                    .removeNotificationQuietHours(object : RongIMClient.OperationCallback() {
                        override fun onSuccess() {}
                        override fun onError(errorCode: RongIMClient.ErrorCode) {}
                    })
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancelAll()
            finish()
        }
    }
}
