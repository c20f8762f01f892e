/*
 * Confirmation dialogs: showDialog builds a CommonDialog from the title, content, button texts and
 * callbacks, applies cancelable and shows it. If construction or show throws, it returns null
 * instead. CommonDialog lays out dialog_custom, reveals the title only when one is given, makes
 * links in the content clickable, and on either button dismisses before running that button's
 * callback. Because it overrides isTouchDismiss, touches do not close it.
 */
package com.android.xinyitang.ui.base.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.ext.visible

object DialogManager {

    class CommonDialog(val cxt: Context, val content: CharSequence,
                       val title: CharSequence? = null,
                       val okClick: () -> Unit = {},
                       val cancelClick: () -> Unit = {},
                       private val showCancel: Boolean = true,
                       private val okText: String = "确定",
                       private val cancelText: String = "取消")
        : BaseDialog(cxt, R.style.DialogTheme) {

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(R.layout.dialog_custom)

            val mTvContent = findViewById<TextView>(R.id.tv_dialog_content)
            val mTvTitle = findViewById<TextView>(R.id.tv_dialog_title)

            title?.run {
                mTvTitle.text = this
                mTvTitle.visibility = View.VISIBLE
            }

            // Empty content leaves the layout's text as it is, and the movement method is assigned
            // only when the view has none.
            content.takeIf { !TextUtils.isEmpty(it) }
                ?.let {
                    if (mTvContent.movementMethod == null) mTvContent.movementMethod = LinkMovementMethod.getInstance()
                    mTvContent.text = it
                }

            val mTvCancel = findViewById<TextView>(R.id.tv_cancel)
            val mTvConfirm = findViewById<TextView>(R.id.tv_confirm)

            mTvCancel.text = cancelText
            mTvCancel.visible()
            // The button is made visible first, so it ends up shown exactly when showCancel is
            // true.
            if (!showCancel) mTvCancel.visibility = View.GONE
            mTvConfirm.text = okText
            mTvCancel.setOnClickListener {
                dismiss()
                cancelClick()
            }
            mTvConfirm.setOnClickListener {
                dismiss()
                okClick()
            }
        }

        override fun isTouchDismiss() = false
    }

    fun showDialog(cxt: Context,
                   title: CharSequence? = null,
                   content: CharSequence,
                   okClick: () -> Unit = {},
                   cancelClick: () -> Unit = {},
                   showCancel: Boolean = true,
                   okText: String = "确定",
                   cancelText: String = "取消",
                   cancelable: Boolean = false): CommonDialog? {
        // Locks on the DialogManager object, so concurrent calls build and show one dialog at a
        // time.
        synchronized(this) {
            var dialog: CommonDialog? = null
            try {
                dialog = CommonDialog(cxt, content, title, okClick,
                    cancelClick, showCancel, okText, cancelText)
                // cancelable defaults to false, so a back press does not close the dialog unless
                // the caller asks for it.
                dialog.setCancelable(cancelable)
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return dialog
        }
    }
}
