/*
 * Draws a row of equal-width title tabs for a ViewPager2, with a bar under them that stretches and
 * shrinks as pages scroll. initTitle builds the tabs and registers a page callback. Scrolling
 * stores position and offset and redraws, and selecting a page recolors the titles. The bar is
 * drawn in dispatchDraw after the children, so it sits on top of them.
 */
package com.android.xinyitang.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.android.xinyitang.R
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.toColor

/**
 * ViewPager2 的标题栏, 下方指示条随翻页伸缩移动
 */
class CaterpillarIndicator(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = R.color.color0BC191.toColor() }
    private var viewPager: ViewPager2? = null
    private var position = 0
    private var offset = 0f

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            this@CaterpillarIndicator.position = position
            offset = positionOffset
            invalidate()
        }

        override fun onPageSelected(position: Int) {
            updateTitleColor(position)
        }
    }

    init {
        orientation = HORIZONTAL
        setWillNotDraw(false)
    }

    fun initTitle(mViewPager: ViewPager2, movements: Array<String>) {
        // Unregisters from any earlier pager, so calling initTitle again does not leave two
        // callbacks.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        removeAllViews()
        movements.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
                // Tapping a title sets currentItem, which scrolls smoothly and then fires the
                // callbacks that move the bar.
                setOnClickListener { mViewPager.currentItem = index }
            }, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
        }
        viewPager = mViewPager
        // Starts from the pager's current page, so the bar and colors are right before any scroll.
        position = mViewPager.currentItem
        offset = 0f
        updateTitleColor(position)
        mViewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    private fun updateTitleColor(selected: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i) as TextView).setTextColor(
                if (i == selected) R.color.color0BC191.toColor() else R.color.textColor666666.toColor()
            )
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (childCount == 0) return
        // This assumes the titles split the width evenly, as their weights make them.
        val itemWidth = width.toFloat() / childCount
        val lineWidth = itemWidth / 3
        // The bar is a third of a tab wide and centered in the tab at position.
        val start = itemWidth * position + (itemWidth - lineWidth) / 2
        // 前半程头部伸向下一项, 后半程尾部跟上
        val left = start + itemWidth * maxOf(0f, offset * 2 - 1)
        val right = start + lineWidth + itemWidth * minOf(1f, offset * 2)
        // The bar is 3 dp tall, along the view's bottom edge.
        canvas.drawRect(left, height - 3.dp().toFloat(), right, height.toFloat(), paint)
    }
}
