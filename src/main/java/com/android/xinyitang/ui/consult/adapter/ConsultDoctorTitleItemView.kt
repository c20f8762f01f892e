/*
 * Shows a plain String as a heading row in a list. The inflated title binding receives the string
 * directly in onBindViewHolder, with no bean involved.
 */
package com.android.xinyitang.ui.consult.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.databinding.DoctorDetailTitleItemBinding
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

/**
 * 名医详情
 * class com.android.xinyitang.ui.consult.adapter.ConsultDoctorTitleItemView
 */
class ConsultDoctorTitleItemView : CommonViewBindItemView<String, DoctorDetailTitleItemBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): DoctorDetailTitleItemBinding {
        // With false, root only provides layout params and the view is not attached here.
        return DoctorDetailTitleItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: DoctorDetailTitleItemBinding,
        data: String
    ) {
        // The string is shown exactly as given, with no formatting or fallback.
        bind.tvDoctorDetailTile.text = data
    }
}
