/*
 * Callback the refresh views invoke when the user pulls up for more.
 */
package com.android.xinyitang.widget.refresh

interface OnLoadMoreListener {
    fun onLoadMore()
}
