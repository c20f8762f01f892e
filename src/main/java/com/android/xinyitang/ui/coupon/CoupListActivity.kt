/*
 * Shows the user's coupons as three swipeable CouponListFragment pages with statuses 0, 1 and 2
 * under a caterpillar tab indicator. initView builds the pager and plain tab titles, then initData
 * asks CouponApi for per-status counts and redraws the titles with those counts. start opens the
 * screen on a chosen page.
 */
package com.android.xinyitang.ui.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.android.xinyitang.R
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.CouponApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.main.MainFragmentAdapter
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.parse.BindKey
import kotlinx.android.synthetic.main.coupon_list_activity.*

class CoupListActivity : BaseActivity() {
    // Uses the same key that start writes into the intent, so the page to open arrives here; it
    // defaults to the first page.
    @BindKey(DEFAULT_POSITION)
    var mDefaultPosition = 0
        private set
    override fun getLayoutId(): Int = R.layout.coupon_list_activity
    var mCollectListAdapter: MainFragmentAdapter? = null
    override fun initView(savedInstanceState: Bundle?) {
        buildAdapter()
    }

    private fun buildAdapter() {
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(CouponListFragment.newInstance(0))
        fragmentList.add(CouponListFragment.newInstance(1))
        fragmentList.add(CouponListFragment.newInstance(2))
        mCollectListAdapter = MainFragmentAdapter(fragmentList, this)
        // With three pages, a limit of 3 keeps every fragment alive while swiping.
        vp2Collect.offscreenPageLimit = 3
        vp2Collect.adapter = mCollectListAdapter
        // Passing false jumps straight to the page without a scroll animation.
        vp2Collect.setCurrentItem(mDefaultPosition, false)
        caterpillarIndicator.initTitle(
            vp2Collect, arrayOf("未使用", "已使用", "已过期")
        )
    }

    override fun initData() {
        Http.request(CouponApi::class.java)
            .getUserCouponSum()
            .response()
            .bindToLifecycle()
            .subscribe({
                // Each title gets its count appended, e.g. bean.zero = 2 appends "(2)" to the
                // first title; a null message keeps the plain titles.
                it.message?.let { bean ->
                    caterpillarIndicator.initTitle(
                        vp2Collect, arrayOf(
                            "未使用(${bean.zero})", "已使用(${bean.one})", "已过期(${bean.two})"
                        )
                    )
                }

            }, {})
    }

    companion object {
        const val DEFAULT_POSITION = "DEFAULT_POSITION"

        fun start(context: Context, position: Int = 0) {
            val intent = Intent(context, CoupListActivity::class.java)
            intent.putExtra(DEFAULT_POSITION, position)
            context.startActivity(intent)
        }
    }
}
