/*
 * Lets the user pick a payment method using the baseDialog style. A tap on the WeChat or Alipay
 * row calls the matching method of OnChoicePayTypeListener and then closes the dialog.
 */
package com.android.xinyitang.ui.order.dialog

import android.content.Context
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.xinyitang.R
import com.android.xinyitang.ui.base.dialog.BaseDialog

/**
 * 文件描述：选择支付方式Dialog
 */
class PayDialog(context: Context, private val onChoicePayTypeListener: OnChoicePayTypeListener) : BaseDialog(context, R.style.baseDialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_pay_dialog)
        findViewById<ConstraintLayout>(R.id.clPayWechat).setOnClickListener {
            onChoicePayTypeListener.onChoiceWxPay()
            dismiss()
        }
        findViewById<ConstraintLayout>(R.id.clPayAliPay).setOnClickListener {
            onChoicePayTypeListener.onChoiceAliPay()
            dismiss()
        }
    }

    /**
     * Each callback runs before dismiss, so it runs while the dialog is still showing.
     */
    interface OnChoicePayTypeListener {
        fun onChoiceWxPay()
        fun onChoiceAliPay()
    }
}
