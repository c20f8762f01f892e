/*
 * Shows messages to the user through the app-wide App context, either as a plain long toast that a
 * delayed runnable cuts short, or as a toast built from a custom layout. The plain path shares
 * timeToast, cancelToastRunnable and mHandler: each call drops any pending cancel, replaces
 * timeToast, then schedules a new cancel. The Handler binds to the looper of whichever thread
 * first touches ToastUtil.
 */
package com.android.xinyitang.utils

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.android.xinyitang.App
import com.android.xinyitang.R
import com.android.xinyitang.ui.base.LiveEvent

object ToastUtil {

    private val application: App by lazy { App.instance }

    private var mToast: Toast? = null
    private val mHandler = Handler()

    private var timeToast: Toast? = null

    /**
     * Reads timeToast when it runs, not when posted, so it cancels whichever toast was made last.
     */
    private val cancelToastRunnable = Runnable { timeToast!!.cancel() }

    /**
     * Toast
     *
     * @param resId String resId
     */
    fun show(resId: Int) {
        show(application.getText(resId).toString())
    }

    /**
     * toast
     *
     * @param text text 显示的内容
     */
    fun show(text: String) {
        try {
            if (TextUtils.isEmpty(text)) {
                return
            }
            // Dropping the earlier timer gives each new toast its own full window: calls at 0 ms
            // and 1500 ms leave the second toast up until about 3500 ms.
            mHandler.removeCallbacks(cancelToastRunnable)
            timeToast = Toast.makeText(application, text, Toast.LENGTH_LONG)
            timeToast!!.setGravity(Gravity.CENTER, 0, 0)
            // This cuts the LENGTH_LONG toast to about two seconds.
            mHandler.postDelayed(cancelToastRunnable, 2000)
            timeToast!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 自定义Toast
     *
     * @param message
     */
    fun showCustom(message: String) {
        // Uses none of the shared state, so show never cancels this toast early.
        val toast = Toast(application)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = Toast.LENGTH_SHORT

        val inflater = application.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val toastView = inflater.inflate(R.layout.layout_toast, null)
        val tvToastText = toastView.findViewById<TextView>(R.id.tvToastText)
        tvToastText.text = message
        toast.view = toastView
        toast.show()
    }

    class ShowToast(message: String) : LiveEvent() {
        init {
            setMessage(message)
        }
    }
}
