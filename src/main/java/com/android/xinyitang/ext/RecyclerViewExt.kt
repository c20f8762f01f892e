/*
 * Binds a list to a RecyclerView through a shared CommonAdapter, creating it on the first call and
 * only refreshing its data on later calls. Both overloads first set the view's visibility from the
 * list, and the second also writes a counted title into an optional TextView. The itemClass,
 * itemViews, layoutManager and itemDecoration arguments only take effect on the call that creates
 * the adapter.
 */
package com.android.xinyitang.ext

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.ui.base.adapter.AbstractItemView
import com.android.xinyitang.ui.base.adapter.CommonAdapter

fun RecyclerView.commonAdapter(
        list: List<Any>,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this.context),
        itemDecoration: RecyclerView.ItemDecoration? = null,
        itemClass: Array<Class<out AbstractItemView<*, *>>>,
        isShowHide: Boolean = true
): CommonAdapter {
    // An empty list hides the view through gone() only when isShowHide is true; otherwise the view
    // is shown.
    if (isShowHide && list.isEmpty()) {
        gone()
    } else {
        visible()
    }
    // An existing adapter is cast to CommonAdapter, so an adapter of any other type set on this
    // view throws ClassCastException.
    return if (adapter == null) {
        val adapter = CommonAdapter(list)
        itemClass.forEach {
            adapter.register(it)
        }
        // The itemDecorationCount check keeps repeated setup from stacking the same decoration
        // twice.
        if (itemDecoration != null && itemDecorationCount == 0) {
            addItemDecoration(itemDecoration)
        }
        this.layoutManager = layoutManager
        this.adapter = adapter
        adapter
    } else {
        (adapter as CommonAdapter).apply {
            // Only the data is swapped and the whole list redrawn; registered item types stay as
            // first set.
            setListData(list as MutableList<Any>)
            notifyDataSetChanged()
        }
    }
}

fun RecyclerView.commonAdapter(
        list: List<Any>,
        layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(this.context),
        itemDecoration: RecyclerView.ItemDecoration? = null,
        itemViews: Array<AbstractItemView<*, *>>,
        isShowHide: Boolean = true,
        titleTextView: TextView? = null,
        title: String? = null
): CommonAdapter {
    if (isShowHide && list.isEmpty()) {
        gone()
    } else {
        visible()
    }
    // 添加计数
    if (list.isEmpty()) {
        titleTextView?.apply {
            text = title
        }
    } else {
        titleTextView?.apply {
            text = "$title(${list.size})"
        }
    }
    return if (adapter == null) {
        val adapter = CommonAdapter(list)
        itemViews.forEach {
            adapter.register(it)
        }
        if (itemDecoration != null && itemDecorationCount == 0) {
            addItemDecoration(itemDecoration)
        }
        this.layoutManager = layoutManager
        this.adapter = adapter
        adapter
    } else {
        (adapter as CommonAdapter).apply {
            setListData(list as MutableList<Any>)
            notifyDataSetChanged()
        }
    }
}
