/*
 * Binds one UserMenuBean into a row of the user page menu and routes its tap by data.type through
 * startIfLogin. Types 1 to 5 open the order list with the type passed along. Types 6 to 10 open
 * the consult, coupon, address and collection screens. Any other type does nothing.
 */
package com.android.xinyitang.ui.user.adapter

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.data.user.UserMenuBean
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.startIfLogin
import com.android.xinyitang.ext.visible
import com.android.xinyitang.ui.address.AddressActivity
import com.android.xinyitang.ui.base.adapter.BaseItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.collect.CollectListActivity
import com.android.xinyitang.ui.consult.ConsultDoctorActivity
import com.android.xinyitang.ui.consult.ConsultMeActivity
import com.android.xinyitang.ui.coupon.CoupListActivity
import com.android.xinyitang.ui.order.OrderListActivity

/**
 * One menu entry: icon, title and a count badge shown only above 0; a tap opens the entry's screen.
 */
class UserMenuItemView : BaseItemView<UserMenuBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.user_menu_item

    override fun onBindViewHolder(vh: CommonViewHolder, data: UserMenuBean) {
        vh.rootView.apply {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(data.icon)
            findViewById<TextView>(R.id.tvTitle).text = data.title
            findViewById<TextView>(R.id.tvCount).apply {
                // The text is set even at 0, but the badge is then hidden; a negative count is
                // hidden as well.
                text = data.count.toString()
                if (data.count > 0) visible() else gone()
            }
            setOnClickListener {
                (context as Activity).startIfLogin({
                    when (data.type) {
                        in 1..5 -> OrderListActivity.start(context, data.type)
                        6 -> ConsultMeActivity.start(context)
                        7 -> ConsultDoctorActivity.start(context)
                        8 -> CoupListActivity.start(context)
                        9 -> AddressActivity.start(context)
                        10 -> CollectListActivity.start(context)
                    }
                })
            }
        }
    }
}
