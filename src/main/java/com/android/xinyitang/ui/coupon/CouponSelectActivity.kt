/*
 * Shows a coupon list in selection mode. start puts the chosen coupon id and the total price into
 * the intent. initView passes those extras on as the arguments of one CouponListFragment, together
 * with SELECT set to true and COUPON_STATUS set to 0. The fragment is placed in
 * fragment_container.
 */
package com.android.xinyitang.ui.coupon

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.android.xinyitang.R
import com.android.xinyitang.ui.Fragments
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.widget.NormalToolbar

class CouponSelectActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.consult_free_activity
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        Fragments.with(this)
                .fragment(CouponListFragment::class.java)
                .putBoolean("SELECT",true)
                .putInt("COUPON_STATUS",0)
                .bundle(intent.extras)
                .single()
                .into(R.id.fragment_container)

    }



    override fun setNormalToolbar(normalToolbar: NormalToolbar) {
        super.setNormalToolbar(normalToolbar)
        normalToolbar.setTitle("优惠券")

    }

    companion object {
        /**
         * selectCoupId has a default but comes before totalFee, so a caller who leaves it out must
         * pass totalFee by name.
         */
        fun start(context: Context, selectCoupId:Int=0, totalFee: Double) {
            val intent = Intent(context, CouponSelectActivity::class.java)
            intent.putExtra("SELECT_COUPON_ID", selectCoupId)
            intent.putExtra("TOTAL_PRICE", totalFee)
            context.startActivity(intent)
        }
    }



}
