/*
 * Base dialog that uses the dialog_share style by default. Once created, it paints the status bar
 * transparent on API 21 and later. It dismisses itself on every touch its onTouchEvent receives,
 * and subclasses turn this off by overriding isTouchDismiss.
 */
package com.android.xinyitang.ui.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.WindowManager
import com.android.xinyitang.R

open class BaseDialog : Dialog {

    constructor(context: Context, style: Int = R.style.dialog_share) : super(context, style)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColorIfPossible(context.resources.getColor(R.color.colorTransparent))
    }

    private fun setStatusBarColorIfPossible(color: Int) {
        if (Build.VERSION.SDK_INT >= 21) {
            window?.let {
                // statusBarColor only takes effect while this flag is set.
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                it.statusBarColor = color
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isTouchDismiss()) dismiss()
        return super.onTouchEvent(event)
    }

    open fun isTouchDismiss() = true

}
