/*
 * Lets the user pick a delivery mode and reports it to OnChooseSendTypeListener as an integer
 * code. Each choice closes the dialog, and cancel closes it without calling the listener.
 */
package com.android.xinyitang.ui.order.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.ui.base.dialog.BaseDialog

/**
 * 文件描述：选择配送方式Dialog
 */
class ChoiceSendTypeDialog(context: Context, private val onChooseSendTypeListener: OnChooseSendTypeListener) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_send_type_dialog)

        findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            dismiss()
        }
        //配送到家
        findViewById<TextView>(R.id.tvSendHome).setOnClickListener {
            onChooseSendTypeListener.onChooseSendType(1)
            dismiss()
        }
        //到店自取
        findViewById<TextView>(R.id.tvToStore).setOnClickListener {
            onChooseSendTypeListener.onChooseSendType(2)
            dismiss()
        }
    }

    /**
     * The sendType argument is 1 for home delivery and 2 for store pickup. No other values are
     * sent from this dialog.
     */
    interface OnChooseSendTypeListener {
        fun onChooseSendType(sendType: Int)
    }
}
