/*
 * Renders a doctor's consultation fee row from a DoctorFeetBean. A fee of exactly zero shows the
 * free label. Any other value is read as hundredths, divided by 100 and shown as a styled price: a
 * small bold currency sign, a large number in the Fonts.fonts typeface and a per-visit suffix.
 */
package com.android.xinyitang.ui.consult.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.doctor.DoctorFeetBean
import com.android.xinyitang.databinding.DoctorDetailConsultItemBinding
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.span.KtxSpan

/**
 * 收费
 * class com.android.xinyitang.ui.consult.adapter.ConsultDoctorFeeItemView
 */
class ConsultDoctorFeeItemView : CommonViewBindItemView<DoctorFeetBean, DoctorDetailConsultItemBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): DoctorDetailConsultItemBinding {
        return DoctorDetailConsultItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: DoctorDetailConsultItemBinding,
        data: DoctorFeetBean
    ) {
        // This is an exact zero check, so negative fees take the price branch.
        if (data.fee == 0) {
            bind.tvDoctorConsultType.text = "免费"
        } else {
            // Example: fee 2550 becomes 25.5f and is passed to toFormat before styling. Each text
            // call appends one styled piece, and mSpanBuilder is the combined result set on the
            // view.
            bind.tvDoctorConsultType.text =
                KtxSpan().text("¥ ", size = 11, isBold = true)
                    .text((data.fee.div(100f)).toFormat(), size = 18, font = Fonts.fonts, isBold = false)
                    .text("/次").mSpanBuilder
        }

    }
}
