/*
 * Lists one status page of the user's coupons and, in select mode, lets the user pick a coupon for
 * an order. Pages are loaded by rvOrderList, which calls getPageList with a page index once
 * initData has registered this fragment as its refresh callback. A picked coupon is checked
 * against the order total and posted, and then the host activity is closed.
 */
package com.android.xinyitang.ui.coupon

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle

import com.android.xinyitang.R
import com.android.xinyitang.data.coupon.CouponBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.CouponApi
import com.android.xinyitang.ui.base.BaseMainFragment
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.widget.refresh.CommonRefreshRecyclerView
import kotlinx.android.synthetic.main.collect_list_fragment.*

class CouponListFragment : BaseMainFragment(),
    CommonRefreshRecyclerView.OnCommonRefreshCallBack {
    @BindKey(SELECT)
    private var isSelect: Boolean = false

    @BindKey(COUPON_STATUS)
    private var mCouponStatus = 0

    @BindKey(TOTAL_PRICE)
    private var mTotalPrice: Double = 0.00

    @BindKey(SELECT_COUPON_ID)
    private var selectId = -1

    private var mCoupAdapter = CommonAdapter()
    override fun getLayoutId(): Int {
        return R.layout.collect_list_fragment
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // isSelect and selectId are read here only once, so they must already hold their values
        // before initView runs.
        mCoupAdapter.register(CouponItemView(isSelect, selectId))
        mCoupAdapter.setOnItemClickListener(object : OnRecyclerItemClickListener<CouponBean> {
            override fun onClick(t: CouponBean, index: Int) {
                if (isSelect) {
                    // set_status 1 coupons carry a spending threshold in online_amount: with
                    // online_amount 100 and mTotalPrice 80, the pick is refused.
                    if (t.set_status == 1) {
                        if (t.online_amount!!.toDouble() > mTotalPrice) {
                            ToastUtil.showCustom("此优惠券不满足使用条件")
                            return
                        }
                    }
                    if (t.set_status == 0) {
                        // set_status 0 coupons need a total strictly above the discount: a total
                        // of 20 with preferential_amount 20 is refused, while 20.01 passes.
                        if (mTotalPrice <= t.preferential_amount) {
                            ToastUtil.showCustom("总金额需要大于优惠金额")
                            return
                        }
                    }
                    // Clicks outside select mode do nothing; a valid pick is posted and the
                    // activity closes.
                    t.post()
                    activity?.finish()
                }
            }
        })

    }

    override fun initData() {
        rvOrderList.setOnRefreshDataCallBack(this)
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return mCoupAdapter
    }

    override fun getPageList(index: Int) {
        Http.request(CouponApi::class.java)
            .getCouponAll(mCouponStatus, index)
            .io()
            .bindToLifecycle(this)
            .subscribe({
                // A null data field leaves the list unchanged; on error, the view is switched back
                // to its content state.
                it.data?.apply {
                    rvOrderList.setList(this)
                }
            }, {
                rvOrderList.showContent()
            })
    }

    companion object {
        const val SELECT_COUPON_ID = "SELECT_COUPON_ID"
        const val COUPON_STATUS = "COUPON_STATUS"
        const val TOTAL_PRICE = "TOTAL_PRICE"
        const val SELECT = "SELECT"
        /**
         * Only the status goes into the arguments, so SELECT, TOTAL_PRICE and SELECT_COUPON_ID
         * keep their defaults for fragments made here.
         */
        fun newInstance(status: Int = 0): CouponListFragment {
            val bundle = Bundle()
            bundle.putInt(COUPON_STATUS, status)
            val couponListFragment = CouponListFragment()
            couponListFragment.arguments = bundle
            return couponListFragment
        }
    }
}
