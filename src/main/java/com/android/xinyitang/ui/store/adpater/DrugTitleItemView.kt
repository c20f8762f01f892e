/*
 * Displays a heading row of the drug detail list by copying the title bean's content into the
 * title view of its inflated binding.
 */
package com.android.xinyitang.ui.store.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.store.DrugDetailTitleBean
import com.android.xinyitang.databinding.DrugInfoTitleItemBinding
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class DrugTitleItemView : CommonViewBindItemView<DrugDetailTitleBean, DrugInfoTitleItemBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): DrugInfoTitleItemBinding =
        DrugInfoTitleItemBinding.inflate(inflater, root, false)

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: DrugInfoTitleItemBinding,
        data: DrugDetailTitleBean
    ) {
        // No trimming or placeholder is applied, so a null or empty content leaves the heading
        // blank.
        bind.tvNewsTitle.text = data.content
    }
}
