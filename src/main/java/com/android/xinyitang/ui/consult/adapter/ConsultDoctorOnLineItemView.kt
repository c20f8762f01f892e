/*
 * Binds one online-doctor row from a ConsultOnLineBean. It fills the photo, fee, availability,
 * specialty, name and department, and makes the whole row open the doctor detail screen. Every
 * branch sets its view both ways (gone or visible, available or resting colour), so the result
 * never depends on what an earlier bind left in the row.
 */
package com.android.xinyitang.ui.consult.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.R
import com.android.xinyitang.data.consult.ConsultOnLineBean
import com.android.xinyitang.databinding.ConsultSearchItemBinding
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ext.visible
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.consult.ConsultDoctorDetailActivity
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.span.KtxSpan

/**
 * 线上医生
 * class com.android.xinyitang.ui.consult.adapter.ConsultDoctorOnLineItemView
 */
class ConsultDoctorOnLineItemView : CommonViewBindItemView<ConsultOnLineBean, ConsultSearchItemBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): ConsultSearchItemBinding {
        return ConsultSearchItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: ConsultSearchItemBinding,
        data: ConsultOnLineBean
    ) {

        // Loads phone_url into the photo with R.drawable.tx_nor as the drawable argument and
        // corners rounded to 8 dp.
        bind.ivDoctorPhoto.load(data.phone_url, R.drawable.tx_nor, roundRadius = dp(8))

        // Null and zero are treated the same and both hide the fee. A free doctor therefore shows
        // no price at all rather than a free label.
        if (data.outpatient_service == null || data.outpatient_service == 0) {
            bind.tvConsultFee.gone()
        } else {
            // The !! below is covered by the null check above. Example: 3000 becomes 30.0f before
            // toFormat. Unlike the fee row, no per-visit suffix is added.
            bind.tvConsultFee.text =
                KtxSpan().text("¥ ", size = 11, isBold = true)
                    .text((data.outpatient_service!!.div(100f)).toFormat(), size = 18, font = Fonts.fonts, isBold = false)
                    .mSpanBuilder
            // visible() is required because an earlier bind may have hidden this view.
            bind.tvConsultFee.visible()
        }

        // Only down_status 1 counts as available. Null or any other value shows the resting label
        // in grey.
        if (data.down_status != null && data.down_status == 1) {
            bind.tvConsult.text = "可咨询"
            bind.tvConsult.setTextColor(R.color.color0BC191.toColor())
        } else {
            bind.tvConsult.text = "休息中"
            bind.tvConsult.setTextColor(R.color.colorCCCCCC.toColor())
        }
        // A null expert_areas shows the placeholder 无 instead of the text null.
        bind.tvDoctorContent.text = "【擅长领域】${data.expert_areas ?: "无"}"
        bind.tvDoctorName.text = data.wechat_name
        // Department and name are joined by two spaces, each falling back to 无 when null.
        bind.tvDoctorLevel.text = "${data.department_name ?: "无"}  ${data.name ?: "无"}"
        // The whole row is clickable and passes the bean's id to the detail screen.
        vh.setOnClickListener {
            ConsultDoctorDetailActivity.start(it.context, data.id)
        }
    }
}
