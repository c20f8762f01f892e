// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout, not served): pull-to-refresh is
// handed on to the served SwipeRefreshLayout; load-more fires when the child RecyclerView is scrolled to
// its end while load-more is enabled. The listeners are function types, because a listener interface
// would make `setOnRefreshListener { }` ambiguous with SwipeRefreshLayout's own.
package com.scwang.smartrefresh.layout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeRefreshLayout(context, attrs) {

    private var refreshListener: ((refreshLayout: SmartRefreshLayout) -> Unit)? = null
    private var loadMoreListener: ((refreshLayout: SmartRefreshLayout) -> Unit)? = null
    private var loadMoreEnabled = true
    private var loadingMore = false

    init {
        super.setOnRefreshListener { refreshListener?.invoke(this) }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (i in 0 until childCount) {
            (getChildAt(i) as? RecyclerView)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) loadMore()
                }
            })
        }
    }

    private fun loadMore() {
        if (loadMoreEnabled && !loadingMore && !isRefreshing) {
            loadMoreListener?.let {
                loadingMore = true
                it(this)
            }
        }
    }

    fun setOnRefreshListener(listener: (refreshLayout: SmartRefreshLayout) -> Unit): SmartRefreshLayout {
        refreshListener = listener
        return this
    }

    fun setOnLoadMoreListener(listener: (refreshLayout: SmartRefreshLayout) -> Unit): SmartRefreshLayout {
        loadMoreListener = listener
        return this
    }

    fun setEnableLoadMore(enabled: Boolean): SmartRefreshLayout {
        loadMoreEnabled = enabled
        return this
    }

    /** A disabled layout ignores the pull gesture (SwipeRefreshLayout checks isEnabled). */
    fun setEnableRefresh(enabled: Boolean): SmartRefreshLayout {
        isEnabled = enabled
        return this
    }

    /** Shows the refresh indicator and calls the refresh listener, as a pull would. */
    fun autoRefresh(): Boolean {
        if (!isEnabled || isRefreshing) return false
        isRefreshing = true
        refreshListener?.invoke(this)
        return true
    }

    fun finishRefresh(): SmartRefreshLayout {
        isRefreshing = false
        return this
    }

    fun finishLoadMore(): SmartRefreshLayout {
        loadingMore = false
        return this
    }
}
