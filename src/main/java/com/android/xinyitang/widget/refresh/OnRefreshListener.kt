/*
 * Callback the refresh views invoke when the user pulls down to refresh.
 */
package com.android.xinyitang.widget.refresh

/**
 * @description：下拉刷新接口
 *
 */
interface OnRefreshListener {
    fun onRefresh()
}
