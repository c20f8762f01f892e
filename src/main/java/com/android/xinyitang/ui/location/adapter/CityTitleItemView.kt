/*
 * Renders a title row whose data is a plain String rather than a bean. The binding is inflated
 * without attaching, and each bind writes the string unchanged into tvLocationSearchLite, so any
 * text the list supplies appears as is.
 */
package com.android.xinyitang.ui.location.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.xinyitang.databinding.LocationCityTitleItemBinding
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class CityTitleItemView: CommonViewBindItemView<String,LocationCityTitleItemBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): LocationCityTitleItemBinding {
       return LocationCityTitleItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: LocationCityTitleItemBinding,
        data: String,
    ) {
        bind.tvLocationSearchLite.text=data
    }
}
