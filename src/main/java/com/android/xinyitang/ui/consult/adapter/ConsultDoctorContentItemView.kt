/*
 * Item view that shows one DoctorContentBean as a list row. onCreateViewBinding inflates the row
 * layout, and onBindViewHolder copies the bean's content text into that binding.
 */
package com.android.xinyitang.ui.consult.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.doctor.DoctorContentBean
import com.android.xinyitang.databinding.DoctorDetailContentItemBinding
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

/**
 * 医生详情
 * class com.android.xinyitang.ui.consult.adapter.ConsultDoctorContentItemView
 */
class ConsultDoctorContentItemView : CommonViewBindItemView<DoctorContentBean, DoctorDetailContentItemBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): DoctorDetailContentItemBinding {
        // Passing root only supplies layout params. With false, the inflated row stays detached
        // from the parent.
        return DoctorDetailContentItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: DoctorDetailContentItemBinding,
        data: DoctorContentBean
    ) {
        // Only content is read from the bean. It fills the view named tvDoctorDetailTile, the same
        // id the title row fills, though that id lives in a different binding class.
        bind.tvDoctorDetailTile.text = data.content
    }
}
