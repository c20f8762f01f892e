/*
 * Draws the letters A to Z in equal rows down the view, and reports which letter is under the
 * finger while it is pressed or dragged. onTouchEvent maps the touch y to a row using the same
 * equal split as onDraw, and calls the listener only when the row changes. Lifting or cancelling
 * resets the remembered row, so the next press reports again.
 */
package com.android.xinyitang.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.android.xinyitang.R
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.toColor

/**
 * 字母索引条, 按下或滑动到某个字母时回调
 */
class SideIndexBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val letters = ('A'..'Z').map { it.toString() }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 12.dp().toFloat()
        textAlign = Paint.Align.CENTER
        color = R.color.color0BC191.toColor()
    }
    private var listener: OnIndexTouchedChangedListener? = null
    /**
     * -1 means no letter is held; a touched row is always 0 to 25, so the first row touched always
     * differs and is always reported.
     */
    private var touchedIndex = -1

    fun setOnIndexChangedListener(listener: OnIndexTouchedChangedListener) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each letter gets height/26, and its baseline sits half a row plus half the text size
        // down. Example: at 520 px each row is 20 px, so with 24 px text row 0's baseline is at
        // 22.
        val itemHeight = height.toFloat() / letters.size
        letters.forEachIndexed { index, letter ->
            canvas.drawText(letter, width / 2f, itemHeight * index + (itemHeight + paint.textSize) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Touches above or below the bar are clamped to A or Z. Example: with height 520,
                // y = 130 gives 6.5, so row 6 (G); y = -10 gives -0.5, which toInt makes 0 (A).
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (index != touchedIndex) {
                    touchedIndex = index
                    listener?.onIndexChanged(letters[index], index)
                }
            }
            else -> touchedIndex = -1
        }
        // Claiming every gesture keeps MOVE events coming after DOWN.
        return true
    }

    interface OnIndexTouchedChangedListener {
        fun onIndexChanged(letter: String, position: Int)
    }
}
