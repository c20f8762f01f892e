/*
 * Binds a CollectionNewsBean to one row inflated from MainNewsItemBinding, filling in a rounded
 * cover image, the creation time and the title.
 */
package com.android.xinyitang.ui.collect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.collect.CollectionNewsBean
import com.android.xinyitang.databinding.MainNewsItemBinding
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.load
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class CollectNewsItemView : CommonViewBindItemView<CollectionNewsBean, MainNewsItemBinding>() {

    override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup, viewType: Int):MainNewsItemBinding{
        return MainNewsItemBinding.inflate(inflater,root,false)
    }


    override fun onBindViewHolder(vh: CommonViewHolder, bind: MainNewsItemBinding, data: CollectionNewsBean) {
        // The cover URL is taken from coverImg as is, with its corners rounded by 5.dp().
        bind.ivNewsPhoto.load(
            url = data.coverImg,
            roundRadius = 5.dp()
        )
        // create_time is shown exactly as it arrives, with no date formatting.
        bind.tvNewsTime.text = data.create_time
        bind.tvNewsContent.text = data.title
    }
}
