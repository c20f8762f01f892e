/*
 * Shows orders in six swipeable pages, one OrderListFragment for each index 0 to 5, with a
 * caterpillar tab indicator tied to the pager. Callers open it through start, which stores the
 * starting page under DEFAULT_POSITION. mDefaultPosition names that same key in its BindKey
 * annotation and is the page shown first. All paging setup runs once, from initView through
 * buildAdapter.
 */
package com.android.xinyitang.ui.order

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.android.xinyitang.R
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.main.MainFragmentAdapter
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.widget.CaterpillarIndicator
import com.android.xinyitang.widget.NormalToolbar

class OrderListActivity : BaseActivity() {
    @BindKey(DEFAULT_POSITION)
    var mDefaultPosition = 0
        private set

    var mOrderAdapter: MainFragmentAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.order_list_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        buildAdapter()
    }

    private fun buildAdapter() {
        // List order is page order, and each fragment's newInstance argument equals its page
        // position.
        mOrderAdapter = ArrayList<Fragment>().run {
            add(OrderListFragment.newInstance(0))
            add(OrderListFragment.newInstance(1))
            add(OrderListFragment.newInstance(2))
            add(OrderListFragment.newInstance(3))
            add(OrderListFragment.newInstance(4))
            add(OrderListFragment.newInstance(5))
            MainFragmentAdapter(this, this@OrderListActivity)
        }
        // A limit of 6 reaches past every other page, so all six fragments stay alive rather than
        // being recreated while swiping.
        findViewById<ViewPager2>(R.id.vp2Order).offscreenPageLimit = 6
        findViewById<ViewPager2>(R.id.vp2Order).adapter = mOrderAdapter
        // Jumps straight to the start page without the scroll animation. With the default of 0,
        // the first page shows.
        findViewById<ViewPager2>(R.id.vp2Order).setCurrentItem(
            mDefaultPosition,
            false
        )
        findViewById<CaterpillarIndicator>(R.id.caterpillarIndicator).run {
            // The six titles match the six pages by position, so adding or removing a fragment
            // above needs the same change here.
            initTitle(
                mViewPager = this@OrderListActivity.findViewById(R.id.vp2Order),
                movements = arrayOf(
                    "全部",
                    "待付款",
                    "待发货",
                    "待收货",
                    "自提",
                    "已完成"
                )
            )
        }
    }

    override fun initData() {
    }

    override fun setNormalToolbar(normalToolbar: NormalToolbar) {
        super.setNormalToolbar(normalToolbar)
        normalToolbar.run {
            setTitle("订单列表")
        }
    }

    companion object {
        const val DEFAULT_POSITION = "DEFAULT_POSITION"
        /**
         * position defaults to 0 and is passed on unchecked. ViewPager2's setCurrentItem clamps an
         * out-of-range value to the nearest existing page.
         */
        fun start(context: Context, position: Int = 0) {
            val intent = Intent(context, OrderListActivity::class.java)
            intent.putExtra(DEFAULT_POSITION, position)
            context.startActivity(intent)
        }
    }
}
