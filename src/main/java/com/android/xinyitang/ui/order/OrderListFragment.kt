/*
 * Shows one tab of the order list, and mPosition picks which orders getPageList requests. The
 * refresh list calls getPageList for each page and shows the result or a load failure. A deleted
 * order, a WeChat pay event or an Alipay result of "9000" reloads the list from the start. The
 * view model's WeChat and Alipay data are handed to the shared pay observers in PayObservers.
 */
package com.android.xinyitang.ui.order

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.R
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.event.WeChatPayEvent
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.OrderApi
import com.android.xinyitang.ui.base.BaseMainFragment
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.order.adapter.OrderItemView
import com.android.xinyitang.ui.order.vm.OrderViewModel
import com.android.xinyitang.ui.order.vm.PayResult
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView

/**
 * 订单列表页：0 全部，1 待付款，2 待发货，3 待收货，4 自提，5 已完成
 */
class OrderListFragment : BaseMainFragment(), CommonRefreshRecyclerView.OnCommonRefreshCallBack {

    /**
     * This is the tab index, bound to the POSITION argument. At 0, or any value outside 1..5,
     * getPageList requests all orders.
     */
    @BindKey(POSITION)
    private var mPosition = 0

    private val mOrderAdapter = CommonAdapter()

    private val viewModel by lazy { createViewModel(OrderViewModel::class.java) }

    /**
     * The fragment's root view is itself the refresh list, so this works only while the view
     * exists.
     */
    private val rvOrderList get() = requireView() as CommonRefreshRecyclerView

    override fun getLayoutId(): Int = R.layout.order_list_fragment

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The item view is registered here rather than at construction because it needs viewModel.
        mOrderAdapter.register(OrderItemView(viewModel))
        rvOrderList.mLoadingFrameLayout.setEmptyView(R.layout.placeholder_empty_view_order)
    }

    override fun initData() {
        // Only true triggers a reload; false or null leave the list as it is.
        viewModel.delOrderLive.observe(this, Observer { if (it == true) rvOrderList.onRefresh() })
        viewModel.wechatLiveData.observe(this, WechatLiveObserver)
        viewModel.aliPayLiveData.observe(this, AliPayObserver(requireActivity(), aliPayHandler))
        RxBus3.instance.filter(WeChatPayEvent::class.java).bindToLifecycle()
            .subscribe({ rvOrderList.onRefresh() }, {})
        rvOrderList.setOnRefreshDataCallBack(this)
    }

    /**
     * The handler runs on the main looper, so the Alipay result posted from the worker thread is
     * handled on the UI thread. Only what 1 is acted on. Returning false leaves the message not
     * marked as handled.
     */
    private val aliPayHandler = Handler(Looper.getMainLooper()) {
        if (it.what == 1) {
            @Suppress("UNCHECKED_CAST")
            if (TextUtils.equals(PayResult(it.obj as HashMap<String, String>).resultStatus, "9000")) {
                ToastUtil.showCustom("支付成功")
                rvOrderList.onRefresh()
            } else {
                ToastUtil.showCustom("支付失败")
            }
        }
        false
    }

    override fun getAdapter(): RecyclerView.Adapter<*> = mOrderAdapter

    /**
     * index is passed unchanged as pageNo. For example, tab 2 with index 1 requests orderStatus 1,
     * page 1.
     */
    override fun getPageList(index: Int) {
        val api = Http.request(OrderApi::class.java)
        when (mPosition) {
            1 -> api.orderList(orderStatus = 0, priceStatus = 0, pageNo = index)
            2 -> api.orderList(orderStatus = 1, pageNo = index)
            3 -> api.orderList(orderStatus = 2, pageNo = index)
            4 -> api.orderList(distributionType = 2, pageNo = index)
            5 -> api.orderList(orderStatus = 3, pageNo = index)
            else -> api.orderList(pageNo = index)
        }.io()
            .bindToLifecycle()
            .subscribe({
                // A null data list leaves the current list untouched and does not mark a failure.
                it.data?.let { list -> rvOrderList.setList(list) }
            }, {
                rvOrderList.loadFail()
            })
    }

    companion object {
        const val POSITION = "POSITION"

        /**
         * The position is stored in arguments under POSITION, so it survives the fragment being
         * recreated.
         */
        fun newInstance(position: Int): OrderListFragment {
            val fragment = OrderListFragment()
            fragment.arguments = Bundle().apply { putInt(POSITION, position) }
            return fragment
        }
    }
}
