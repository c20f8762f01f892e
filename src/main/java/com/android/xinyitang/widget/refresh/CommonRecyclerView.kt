/*
 * Combines a SmartRefreshLayout-wrapped RecyclerView with a MultipleStatusView so one FrameLayout
 * can switch between loading, empty and content pages. It starts in the loading state, with
 * load-more off and a vertical LinearLayoutManager. After setAdapter registers the observer built
 * with this view as its listener, onChanged chooses the empty or content page by item count, while
 * showContent and loadFail stop the pull indicators.
 */
package com.android.xinyitang.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.R
import com.android.xinyitang.widget.MultipleStatusView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * @description：带缺省页的 recyclerView
 */
open class CommonRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), AdapterDataObserver.OnAdapterDataChangedListener {

    lateinit var mLoadingFrameLayout: MultipleStatusView
    lateinit var mRefreshLayout: SmartRefreshLayout
    lateinit var mRecyclerView: RecyclerView
    private val mAdapterDataObserver: AdapterDataObserver
    /**
     * The caller's load-more preference; the subclass reads it through isMoreEnable() before it
     * turns load-more on or off for each page.
     */
    private var isMoreEnable = false//是否可以加载更多,默认不可以

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_common_refresh_list, this, true)

        mLoadingFrameLayout = findViewById(R.id.loadingFrameLayout)
        mRefreshLayout = findViewById(R.id.refreshLayout)
        mRecyclerView = findViewById(R.id.recyclerView)

        mRefreshLayout.setEnableLoadMore(isMoreEnable)
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mLoadingFrameLayout.showLoading()

        // Created last and only attached to an adapter in setAdapter, so item-count changes are
        // ignored until an adapter is set.
        mAdapterDataObserver = AdapterDataObserver(this)
    }

    fun setMoreEnable(isMoreEnable: Boolean) {
        this.isMoreEnable = isMoreEnable
        mRefreshLayout.setEnableLoadMore(isMoreEnable)
    }

    fun isMoreEnable() = isMoreEnable

    fun setOnLoadMoreListener(onLoadMoreListener: OnLoadMoreListener?) {
        // The listener is wrapped in a SmartRefreshLayout lambda; passing null still installs a
        // callback that just does nothing.
        mRefreshLayout.setOnLoadMoreListener { onLoadMoreListener?.onLoadMore() }
    }

    fun setOnRefreshListener(onRefreshListener: OnRefreshListener?) {
        mRefreshLayout.setOnRefreshListener { onRefreshListener?.onRefresh() }
    }

    fun showContent() {
        mRefreshLayout.finishLoadMore()
        mRefreshLayout.finishRefresh()
        mLoadingFrameLayout.showContent()
    }

    fun setLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        mRecyclerView.layoutManager = layoutManager
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        mRecyclerView.layoutManager
        mRecyclerView.adapter = adapter
        adapter.registerAdapterDataObserver(mAdapterDataObserver)
    }

    fun setOnLoadRetryClickListener(onLoadRetryClickListener: View.OnClickListener) {
        mLoadingFrameLayout.setOnRetryClickListener(onLoadRetryClickListener)
    }

    /**
     * With no adapter nothing changes; 0 items shows the empty page, and 3 items shows the list.
     */
    override fun onChanged() {
        mRecyclerView.adapter?.let {
            if (it.itemCount == 0) {
                mLoadingFrameLayout.showEmpty()
            } else {
                mLoadingFrameLayout.showContent()
            }
        }
    }

    /**
     * Only stops the indicators and leaves the status page as it is; subclasses add their own
     * failure view.
     */
    open fun loadFail() {
        mRefreshLayout.finishLoadMore()
        mRefreshLayout.finishRefresh()
    }

    fun showLoadView() {
        mLoadingFrameLayout.showLoading()
    }

    fun showEmptyView() {
        mLoadingFrameLayout.showEmpty()
    }
}
