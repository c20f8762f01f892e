/*
 * Receives the WeChat SDK's result intent, posts the pay result code as a WeChatPayEvent, and
 * closes.
 */
package com.android.xinyitang.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.android.xinyitang.event.WeChatPayEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * 微信支付结果回调页，把 errCode 以 WeChatPayEvent 发出
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, null)
        // If the SDK does not accept the intent, the screen closes at once rather than waiting for
        // a callback.
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest intent delivered to this reused
        // screen.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Only pay responses post an event; any other response just closes the screen.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WeChatPayEvent(resp.errCode).post()
        }
        finish()
    }
}
