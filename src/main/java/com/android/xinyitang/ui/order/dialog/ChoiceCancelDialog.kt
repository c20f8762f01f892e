/*
 * Offers fixed cancel reasons as tappable text rows and hands the chosen reason's text to
 * OnChoiceCancelContentListener before closing. The cancel button closes the dialog without
 * calling the listener.
 */
package com.android.xinyitang.ui.order.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.ui.base.dialog.BaseDialog

/**
 * 文件描述：选择取消原因Dialog
 */
class ChoiceCancelDialog(context: Context, private val onChooseSendTypeListener: OnChoiceCancelContentListener) : BaseDialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_cancel_dialog)

        findViewById<TextView>(R.id.btnCancel).setOnClickListener { dismiss() }

        // One shared listener serves all four reason rows. Clicks on a view that is not a TextView
        // do nothing.
        val listener: View.OnClickListener = View.OnClickListener { v ->
            if (v is TextView) {
                // The reason passed on is the row's displayed text, so changing the layout's
                // strings changes the value the listener receives.
                onChooseSendTypeListener.onChooseSendType(v.text.toString())
                dismiss()
            }
        }
        findViewById<TextView>(R.id.tvGoods).setOnClickListener(listener)
        findViewById<TextView>(R.id.tvAddress).setOnClickListener(listener)
        findViewById<TextView>(R.id.tvAgain).setOnClickListener(listener)
        findViewById<TextView>(R.id.tvOther).setOnClickListener(listener)
    }


    interface OnChoiceCancelContentListener {
        fun onChooseSendType(cancel: String)
    }
}
