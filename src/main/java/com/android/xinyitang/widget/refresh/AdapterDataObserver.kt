/*
 * Collapses every kind of adapter change (whole, ranged, inserted, removed or moved) into one
 * onChanged call on the given listener. Positions, counts and payloads are dropped.
 */
package com.android.xinyitang.widget.refresh

import androidx.recyclerview.widget.RecyclerView

/**
 * 把适配器的每种数据变化都转给 onChanged()
 */
class AdapterDataObserver(private val listener: OnAdapterDataChangedListener) : RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        listener.onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
        listener.onChanged()
    }

    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
        listener.onChanged()
    }

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        listener.onChanged()
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        listener.onChanged()
    }

    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
        listener.onChanged()
    }

    /**
     * One callback is enough for a caller that only needs to redraw or recheck the item count, as
     * EmptyFragment does.
     */
    interface OnAdapterDataChangedListener {
        fun onChanged()
    }
}
