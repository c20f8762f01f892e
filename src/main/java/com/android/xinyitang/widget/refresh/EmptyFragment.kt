/*
 * A RecyclerView that draws a given empty page over itself whenever its adapter is missing or has
 * no items. The page is never added as a child: dispatchDraw measures, lays out and draws it by
 * hand at the list's full size, after the children. An observer on the current adapter invalidates
 * on any data change, so the page appears or vanishes as the count crosses zero.
 */
package com.android.xinyitang.widget.refresh

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.widget.refresh.AdapterDataObserver as DataObserver

/**
 * 适配器没有数据时画出空页面的 RecyclerView
 */
class EmptyFragment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var emptyView: View? = null
    private val observer = DataObserver(object : DataObserver.OnAdapterDataChangedListener {
        override fun onChanged() {
            invalidate()
        }
    })

    init {
        // 布局未指定时按竖直列表排列
        if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    }

    fun setEmptyView(@LayoutRes layoutId: Int) {
        // Inflated with no parent, so the root's layout_ attributes are dropped; the size comes
        // from dispatchDraw instead.
        setEmptyView_2(LayoutInflater.from(context).inflate(layoutId, null))
    }

    fun setEmptyView_2(view: View) {
        emptyView = view
        invalidate()
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        // The old adapter is unregistered first, so a replaced adapter stops triggering redraws
        // and setting the same adapter again does not register twice.
        this.adapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val view = emptyView ?: return
        // A null adapter counts as zero items, so the page also shows before any adapter is set.
        if ((adapter?.itemCount ?: 0) == 0) {
            // The page is not a child and gets no layout pass, so it is measured and laid out here
            // at exactly the list's size on each draw.
            view.measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            view.layout(0, 0, width, height)
            view.draw(canvas)
        }
    }
}
