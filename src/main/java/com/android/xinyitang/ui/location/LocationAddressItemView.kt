package com.android.xinyitang.ui.location

import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.xinyitang.data.home.LocationBean
import com.android.xinyitang.databinding.LocationChooseSearchItemBinding
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

/**
 * Row view for the location search list, built with view binding.
 */
class LocationAddressItemView : CommonViewBindItemView<LocationBean, LocationChooseSearchItemBinding>() {

    override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup,viewType: Int): LocationChooseSearchItemBinding {
        // Not attached here, because the RecyclerView attaches the row itself.
        return LocationChooseSearchItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: LocationChooseSearchItemBinding,
        data: LocationBean
    ) {
        // Street and name are concatenated with no separator, then the full address goes on the
        // second line.
        bind.tvLocationSearchFull.text = data.street + data.name
        bind.tvLocationSearchLite.text = data.address
    }


}
