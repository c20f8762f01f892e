/*
 * Fills one coupon row from a CouponBean. The type code picks the name, and the amounts are
 * divided by 100 from fen. set_status chooses between a threshold and no threshold, and the status
 * code picks the label. Start and end times are formatted as dates. isSelect and selectId are
 * fixed at construction and apply to every row.
 */
package com.android.xinyitang.ui.coupon

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.xinyitang.data.coupon.CouponBean
import com.android.xinyitang.databinding.CouponItemBinding
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One coupon row; amounts are in fen. In select mode the coupon with selectId shows as checked.
 */
class CouponItemView(private val isSelect: Boolean, private val selectId: Int) :
    CommonViewBindItemView<CouponBean, CouponItemBinding>() {

    override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup, viewType: Int): CouponItemBinding {
        return CouponItemBinding.inflate(inflater, root, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(vh: CommonViewHolder, bind: CouponItemBinding, data: CouponBean) {
        // Codes other than 0 and 1 fall back to the generic coupon name.
        bind.tvCouponName.text = when (data.coupon_type) {
            0 -> "满减优惠券"
            1 -> "新人优惠券"
            else -> "优惠券"
        }
        // preferential_amount 1050 fen becomes 10.5f before toFormat.
        bind.tvCouponFee.text = "¥${(data.preferential_amount / 100f).toFormat()}"
        // Only set_status 1 shows a spend threshold; a null online_amount counts as 0, so it reads
        // as a 0-yuan minimum.
        bind.tvCouponOnline.text = if (data.set_status == 1) "满${((data.online_amount ?: 0) / 100f).toFormat()}元可用" else "无门槛"
        // Every status other than 0 and 1 is shown as expired.
        bind.tvCouponStatus.text = when (data.status) {
            0 -> "未使用"
            1 -> "已使用"
            else -> "已过期"
        }
        val format = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
        // userStartTime and userEndTime are passed to Date(long), which reads them as epoch
        // milliseconds.
        bind.tvCouponTime.text = "${format.format(Date(data.userStartTime))}-${format.format(Date(data.userEndTime))}"
        bind.ivCouponCheck.visibility = if (isSelect) View.VISIBLE else View.GONE
        // Compared by couponId, so only the coupon matching selectId is checked, and the mark is
        // visible only in select mode.
        bind.ivCouponCheck.isSelected = data.couponId == selectId
    }
}
