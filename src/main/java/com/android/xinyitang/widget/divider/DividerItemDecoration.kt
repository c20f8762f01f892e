/*
 * Reserves lineHeight pixels below each list item and draws the shape_line drawable into that gap,
 * inset by margin from the list's left and right padding.
 */
package com.android.xinyitang.widget.divider

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.App
import com.android.xinyitang.R

/**
 * 列表条目下方的分割线: margin 为左右缩进, lineHeight 为线高(px)
 */
class DividerItemDecoration(private val margin: Int = 0, private val lineHeight: Int = 1) :
    RecyclerView.ItemDecoration() {
    /**
     * Loaded once and shared by all items; if it comes back null, the gap is still reserved but
     * nothing is drawn.
     */
    private val line = ContextCompat.getDrawable(App.instance, R.drawable.shape_line)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left = parent.paddingLeft + margin
        val right = parent.width - parent.paddingRight - margin
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // The line starts below the child's bottom margin, where the offset from
            // getItemOffsets begins.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            line?.setBounds(left, top, right, top + lineHeight)
            line?.draw(c)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Only the bottom offset is set, and for every item, so the last item also gets a line
        // below it.
        outRect.bottom = lineHeight
    }
}
