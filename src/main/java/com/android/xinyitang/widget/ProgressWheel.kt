/*
 * Draws a 270-degree arc that keeps spinning: each frame advances the start angle by 8 degrees and
 * asks for the next frame right after drawing.
 */
package com.android.xinyitang.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.android.xinyitang.R
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.toColor

/**
 * 加载中的旋转圆弧
 */
class ProgressWheel(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3.dp().toFloat()
        color = R.color.color0BC191.toColor()
    }
    private var startAngle = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The bounds are inset by one stroke width on each side, so the stroke is not clipped at
        // the view's edges.
        val inset = paint.strokeWidth
        canvas.drawArc(inset, inset, width - inset, height - inset, startAngle, 270f, false, paint)
        startAngle = (startAngle + 8) % 360
        // Each draw schedules the next one, so the arc animates while the view is drawn, with no
        // separate animator.
        postInvalidateOnAnimation()
    }
}
