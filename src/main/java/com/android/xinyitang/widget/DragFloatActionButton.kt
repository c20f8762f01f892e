/*
 * Container the user drags inside its parent; on release it glides to the left or right edge with
 * a 15.dp() inset. onTouchEvent keeps the last raw finger position and the parent size read on
 * ACTION_DOWN. It moves the view by raw deltas clamped to the parent. isNotDrag decides both
 * whether a release snaps and whether the event reaches the base class.
 */
package com.android.xinyitang.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.xinyitang.ext.dp
import kotlin.math.sqrt

class DragFloatActionButton : ConstraintLayout {
    private var lastX = 0
    private var lastY = 0
    private var isDrag = false
    private var parentHeight = 0
    private var parentWidth = 0

    constructor(context: Context?) : super(context!!) {}
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {}
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {}

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX.toInt()
        val rawY = event.rawY.toInt()
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                isPressed = true
                isDrag = false
                // Keeps the parent from intercepting the move events that follow.
                parent.requestDisallowInterceptTouchEvent(true)
                // Raw screen coordinates are used because event.x is relative to this view, which
                // moves under the finger.
                lastX = rawX
                lastY = rawY
                if (parent != null) {
                    val parent = parent as ViewGroup
                    parentHeight = parent.height
                    parentWidth = parent.width
                }
            }
            MotionEvent.ACTION_MOVE -> {
                isDrag = parentHeight > 0 && parentWidth != 0
                val dx = rawX - lastX
                val dy = rawY - lastY
                //没有移动时不算拖动
                val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()
                // Any nonzero move counts as a drag; only dx and dy both 0 clear isDrag.
                if (distance == 0) {
                    isDrag = false
                } else {
                    // Clamped to 0..parentWidth - width: with parentWidth 1080 and width 200, a
                    // target x of 950 becomes 880.
                    var x = x + dx
                    var y = y + dy
                    //检测是否到达边缘 左上右下
                    x = if (x < 0) {
                        0f
                    } else if (x > parentWidth - width) {
                        (parentWidth - width).toFloat()
                    } else x
                    y = if (y < 0) {
                        0f
                    } else if (y + height > parentHeight) {
                        (parentHeight - height).toFloat()
                    } else y
                    setX(x)
                    setY(y)
                    lastX = rawX
                    lastY = rawY
                    Log.i("aa", "isDrag=${isDrag}getX=" + getX() + ";getY=" + getY() + ";parentWidth=" + parentWidth)
                }
            }
            MotionEvent.ACTION_UP ->                 //处理拖动事件
                if (!isNotDrag) {
                    isPressed = false
                    // The finger's raw x decides the side. For the right side, xBy adds the gap to
                    // parentWidth - width - 15.dp(): with parentWidth 1080, width 200, x 500 and
                    // 15.dp() of 45, it moves by 335 to 835.
                    if (rawX >= parentWidth / 2) {
                        //靠右吸附
                        animate().setInterpolator(DecelerateInterpolator()).setDuration(500).xBy(parentWidth - width - getX() - 15.dp()).start()
                    } else {
                        //靠左吸附
                        val animator = ObjectAnimator.ofFloat(this, "x", getX(), 15.dp().toFloat())
                        animator.interpolator = DecelerateInterpolator()
                        animator.duration = 500
                        animator.start()
                    }
                }
        }
        // A release after a drag, or on a button not yet docked, is consumed, so no click fires.
        return if (isNotDrag) {
            //no drag do something
            super.onTouchEvent(event)
        } else true
    }

    private val isNotDrag: Boolean
        /**
         * True only when not dragging and x is exactly at one of the two docked positions.
         */
        private get() = (!isDrag
                && (getX() == 15.dp().toFloat()
                || getX() == (parentWidth - width - 15.dp()).toFloat()))
}
