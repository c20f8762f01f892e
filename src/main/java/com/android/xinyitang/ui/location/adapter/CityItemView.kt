/*
 * Renders one city row from a CityBean. The base item view gets an unattached binding from
 * onCreateViewBinding. On each bind, onBindViewHolder copies only the city name into
 * tvLocationSearchFull, so no other bean field reaches the row.
 */
package com.android.xinyitang.ui.location.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.xinyitang.data.city.CityBean
import com.android.xinyitang.databinding.LocationCityItemBinding
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class CityItemView: CommonViewBindItemView<CityBean,LocationCityItemBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): LocationCityItemBinding {
        return LocationCityItemBinding.inflate(inflater,root,false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: LocationCityItemBinding,
        data: CityBean,
    ) {
        // Only the name is shown, so two beans with the same name look identical in the list.
        bind.tvLocationSearchFull.text = data.name
    }


}
