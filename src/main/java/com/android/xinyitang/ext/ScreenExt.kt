package com.android.xinyitang.ext

import android.content.Context
import android.view.WindowManager

/**
 * 尺寸单位转换拓展
 */

fun Context.windowWidth(): Int =
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.width

@JvmName("windowWidthOf")
fun windowWidth(context: Context): Int = context.windowWidth()

fun Context.windowHeight(): Int =
        (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.height

/**
 * dp值转换为px
 *
 * @param dpValue dp值
 * @return px值
 */
fun Context.dp2px(dpValue: Float): Int {
    val scale = resources.displayMetrics.density
    // Adding 0.5 rounds to nearest for positive values, so 3.3 dp at density 3 gives 10.
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * px值转换为dp
 *
 * @param pxValue px值
 * @return dp值
 */
fun Context.px2dp(pxValue: Float): Int {
    val scale = resources.displayMetrics.density
    return (pxValue / scale + 0.5f).toInt()
}

/**
 * sp值转换为px
 *
 * @param spValue sp值
 * @return px值
 */
fun Context.sp2px(spValue: Float): Int {
    // scaledDensity includes the user's font-size setting, so the result changes with it.
    val fontScale = resources.displayMetrics.scaledDensity
    return (spValue * fontScale + 0.5f).toInt()
}

/**
 * px值转换为sp
 *
 * @param pxValue px值
 * @return sp值
 */
fun Context.px2sp(pxValue: Float): Int {
    val fontScale = resources.displayMetrics.scaledDensity
    return (pxValue / fontScale + 0.5f).toInt()
}
