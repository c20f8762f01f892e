/*
 * Binds a CollectionDoctorBean to one row built from CollectDoctorItemBinding. onCreateViewBinding
 * inflates the row layout, and onBindViewHolder fills in the photo, the name and a combined level
 * line.
 */
package com.android.xinyitang.ui.collect.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.collect.CollectionDoctorBean
import com.android.xinyitang.databinding.CollectDoctorItemBinding
import com.android.xinyitang.ext.load
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class CollectDoctorItemView : CommonViewBindItemView<CollectionDoctorBean, CollectDoctorItemBinding>() {



    override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup, viewType: Int):
        CollectDoctorItemBinding {
        // Passing false leaves the RecyclerView to attach the row itself.
        return CollectDoctorItemBinding.inflate(inflater, root, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(vh: CommonViewHolder, bind: CollectDoctorItemBinding, data: CollectionDoctorBean) {

        bind.ivDoctorPhoto.load(
            url = data.phone_url
        )
        bind.tvDoctorName.text = data.wechat_name
        // The two fields are joined with two spaces, so "A" and "B" show as "A  B".
        bind.tvDoctorLevel.text = data.department_name +"  " +data.name

    }

}
