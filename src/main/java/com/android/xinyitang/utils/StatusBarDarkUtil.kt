/*
 * Switches the status bar text between dark and light by setting or clearing the light-status-bar
 * flag on the decor view.
 */
package com.android.xinyitang.utils

import android.app.Activity
import android.os.Build
import android.view.View

object StatusBarDarkUtil {
    /**
     * 状态栏文字是否为深色(6.0 及以上)
     */
    fun setStatusBarDarkFont(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decorView = activity.window.decorView
            decorView.systemUiVisibility = if (dark) {
                // The bitwise or and and-not change only that one flag and keep the other system
                // UI flags. Below API 23 nothing is changed.
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }
}
