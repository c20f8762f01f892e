/*
 * Text-input dialog built from dialog_base_edit that shows the title and hands the EditText to the
 * listener's onChangeEdit before wiring the buttons. Confirm passes non-empty text to
 * onInputContent and then dismisses, while empty text shows a toast and keeps the dialog open;
 * cancel only dismisses. Back press and outside touches never close it, and its window is centered
 * at 76% of the width returned by windowWidth.
 */
package com.android.xinyitang.ui.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.ext.windowWidth
import com.android.xinyitang.utils.ToastUtil

//带有编辑框dialog
class BaseEditDialog(context: Context, val title: String = "",
                     private val onEditDialogListener: OnEditDialogListener)
    : Dialog(context, R.style.baseDialog) {

    private var cxt = context

    interface OnEditDialogListener {
        fun onInputContent(content: String)

        /**
         * The default body lets implementers override only onInputContent.
         */
        @JvmDefault
        fun onChangeEdit(v: EditText) {

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mLayoutInflater = LayoutInflater.from(cxt)
        val view = mLayoutInflater.inflate(R.layout.dialog_base_edit, null, false)
        setContentView(view)

        val dialogTitle = view.findViewById<TextView>(R.id.dialog_title)
        val dialogEdit = view.findViewById<EditText>(R.id.dialog_content)

        dialogTitle.text = title
        onEditDialogListener.onChangeEdit(dialogEdit)

        val tvConfirm = view.findViewById<TextView>(R.id.tv_confirm)
        val tvCancel = view.findViewById<TextView>(R.id.tv_cancel)

        tvConfirm.setOnClickListener {
            val content = dialogEdit.text.toString()
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showCustom("请输入内容")
            } else {
                onEditDialogListener.onInputContent(content)
                dismiss()
            }
        }
        tvCancel.setOnClickListener { dismiss() }

        window?.setGravity(Gravity.CENTER)
        val lp = window?.attributes
        // For example, a windowWidth of 1080 gives 820.8, which truncates to 820.
        lp?.width = (windowWidth(cxt) * 0.76f).toInt() //宽高可设置具体大小
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }
}
