/*
 * Adds page bookkeeping to CommonRecyclerView: refresh resets pageIndex to 1, load-more raises it
 * by one, and each asks the OnCommonRefreshCallBack for that page. setOnRefreshDataCallBack must
 * run first, since it installs the callback's CommonAdapter, hands it the list and fires the first
 * refresh; setList then merges each delivered page and redraws.
 */
package com.android.xinyitang.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.ui.base.adapter.CommonAdapter

/**
 * @description：公用类似单纯带缺省页的 recyclerView
 * 1.此类封装有 list 集合
 * 2.主用于下拉刷新，上拉加载
 * 3.默认开启了加载更多数据，自带简单回调分页数据，用来便于代码简化
 *
 */
class CommonRefreshRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonRecyclerView(context, attrs, defStyleAttr), OnLoadMoreListener, OnRefreshListener {

    @Volatile
    private var pageIndex = 0
    private var refreshDataCallBack: OnCommonRefreshCallBack? = null
    private var mCommonAdapter: CommonAdapter? = null
    val list: MutableList<Any> = ArrayList()//最终显示数据的集合

    init {
        setOnLoadMoreListener(this)
        setOnRefreshListener(this)
        // Retry on the error page restarts from page 1.
        setOnLoadRetryClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                onRefresh()
            }
        })
        setMoreEnable(true)
    }


    fun setList(list: List<Any>) {
        // The parameter shadows the field: page 1 replaces the data and later pages append, so an
        // empty page 3 adds nothing.
        if (pageIndex == 1) {
            this.list.clear()
            this.list.addAll(list)
        } else if (list.isNotEmpty()) {
            this.list.addAll(list)
        }
        if (isMoreEnable()) {
            // Load-more stays open only while pages come back non-empty; the next refresh that
            // returns data reopens it.
            mRefreshLayout.setEnableLoadMore(list.isNotEmpty())
        }

        showContent()
        mCommonAdapter!!.notifyDataSetChanged()
    }

    /**
     * 设置分页获取数据的接口
     */
    fun setOnRefreshDataCallBack(mRefreshDataCallBack: OnCommonRefreshCallBack) {
        this.refreshDataCallBack = mRefreshDataCallBack
        initListData()
    }

    private fun initListData() {
        refreshDataCallBack!!.run {
            // The callback's adapter must be a CommonAdapter, or this cast throws.
            this@CommonRefreshRecyclerView.mCommonAdapter = getAdapter() as CommonAdapter
            mCommonAdapter!!.setListData(list)
            setAdapter(mCommonAdapter!!)
            // pageIndex is 0 on the first call, so this only shows loading again when a refresh
            // has already run and the list is still empty.
            if (pageIndex == 1 && list.isEmpty()) {
                mLoadingFrameLayout.showLoading()
            }
            onRefresh()
        }
    }

    @Synchronized
    override fun onLoadMore() {
        ++pageIndex
        getPageListData(pageIndex)
    }

    /**
     * 下拉刷新
     */
    @Synchronized
    override fun onRefresh() {
        pageIndex = 1
        getPageListData(pageIndex)
    }

    private fun getPageListData(pageIndex: Int) {
        refreshDataCallBack!!.getPageList(pageIndex)
    }

    override fun loadFail() {
        super.loadFail()
        mLoadingFrameLayout.showError()
    }

    /**
     * 获取最终显示的 adapter 和 list 分页数据方法
     */
    interface OnCommonRefreshCallBack {
        fun getAdapter(): RecyclerView.Adapter<*>

        fun getPageList(index: Int)
    }

}
