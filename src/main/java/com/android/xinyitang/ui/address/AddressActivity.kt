/*
 * Shows a paged list of AddressBean items in a pull-to-refresh list and opens
 * AddressDetailActivity when lyAddress is tapped. The CommonRefreshRecyclerView calls back into
 * getPageList with a page index and gets the loaded items back through setList. A
 * DeleteAddressEvent on RxBus3 makes that widget refresh. Both subscriptions are bound to the
 * activity lifecycle.
 */
package com.android.xinyitang.ui.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.R
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.event.DeleteAddressEvent
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.AddressApi
import com.android.xinyitang.ui.address.adapter.AddressItemView
import com.android.xinyitang.ui.address.dialog.SelectAddressDialog
import com.android.xinyitang.ui.address.vm.AddressViewModel
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.utils.io
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle

class AddressActivity : BaseActivity(), OnRecyclerItemClickListener<AddressBean>,
    SelectAddressDialog.OnChoiceAddressCallback, CommonRefreshRecyclerView.OnCommonRefreshCallBack {

    /**
     * Lazy, so createViewModel runs on first access, in initView when the item view is registered,
     * rather than during construction.
     */
    private val viewModel by lazy {
        createViewModel(AddressViewModel::class.java)
    }

    private val mAdapter: CommonAdapter = CommonAdapter()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AddressActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.address_list_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each row view gets the same view model instance the activity holds.
        mAdapter.register(AddressItemView(viewModel))
        mAdapter.setOnItemClickListener(this)
        findViewById<CommonRefreshRecyclerView>(R.id.rvAddressList).setOnRefreshDataCallBack(this)
        findViewById<LinearLayout>(R.id.lyAddress).setOnClickListener {
            AddressDetailActivity.start(this@AddressActivity)
        }

    }

    override fun initData() {
        // Any DeleteAddressEvent triggers onRefresh on the list widget; the empty error handler
        // swallows stream errors so RxJava does not rethrow them.
        RxBus3.instance
            .filter(DeleteAddressEvent::class.java)
            .bindToLifecycle(this)
            .io()
            .subscribe({
                        findViewById<CommonRefreshRecyclerView>(R.id.rvAddressList).onRefresh()
        }, {})
    }

    /**
     * Page size is fixed at 20 and the index comes from the refresh widget.
     */
    override fun getPageList(index: Int) {
        Http.request(AddressApi::class.java)
            .addressList(index, 20)
            .io()
            .bindToLifecycle(this)
            .subscribe(
                {
                    // A response whose data is null leaves the list unchanged.
                    it.data?.let { list ->
                        findViewById<CommonRefreshRecyclerView>(R.id.rvAddressList).setList(list)
                    }
                },
                {
                    // On a failed request the widget only switches to its content state; the list
                    // items are not touched.
                    findViewById<CommonRefreshRecyclerView>(R.id.rvAddressList).showContent()
                }
            )
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return mAdapter
    }

    override fun onClick(t: AddressBean, index: Int) {

    }

    override fun onChoiceAddress(address: AddressBean) {

    }
}
