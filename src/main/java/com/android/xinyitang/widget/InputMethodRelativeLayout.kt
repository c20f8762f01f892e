/*
 * Infers the soft keyboard opening or closing from a change in this layout's own height, and tells
 * the one registered listener. It only sees the keyboard when the window resizes this layout for
 * it.
 */
package com.android.xinyitang.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * 根据高度变化判断软键盘弹出/收起
 */
class InputMethodRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    private var listener: OnInputMethodChangedListener? = null

    /**
     * Keeps a single listener, so a later call replaces the earlier one.
     */
    fun setInputMethodChangedListener(listener: OnInputMethodChangedListener) {
        this.listener = listener
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 高度变化超过屏幕的 1/4 视为键盘弹出或收起
        val threshold = resources.displayMetrics.heightPixels / 4
        // An oldh of 0 is the first layout, not a keyboard change, so it is skipped. Example: on a
        // 1920 px screen the threshold is 480, so shrinking from 1800 to 1000 counts as opening,
        // while a 300 px change counts as neither.
        if (oldh != 0 && oldh - h > threshold) {
            listener?.showInputMethod()
        } else if (oldh != 0 && h - oldh > threshold) {
            listener?.hideInputMethod()
        }
    }

    interface OnInputMethodChangedListener {
        fun showInputMethod()
        fun hideInputMethod()
    }
}
