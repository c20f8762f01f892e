/*
 * Shows one hot-city entry through CommonViewBindItemView. The base class asks onCreateViewBinding
 * for a new binding, then passes it with each CityHotBean to onBindViewHolder. That method writes
 * only the bean's name into tvHotCity.
 */
package com.android.xinyitang.ui.location.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.xinyitang.data.city.CityHotBean
import com.android.xinyitang.databinding.LocationCityHotItemBinding
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class CityHotItemView : CommonViewBindItemView<CityHotBean,LocationCityHotItemBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): LocationCityHotItemBinding {
        // Passing false inflates the row without attaching it, leaving placement in the parent to
        // the list.
        return LocationCityHotItemBinding.inflate(inflater,root,false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: LocationCityHotItemBinding,
        data: CityHotBean
    ) {
        bind.tvHotCity.text = data.name
    }
}
