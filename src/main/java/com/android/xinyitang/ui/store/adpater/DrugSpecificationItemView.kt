/*
 * Shows one drug specification entry by inflating its row binding and copying the bean's content
 * string into its single text view.
 */
package com.android.xinyitang.ui.store.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.store.DrugSpecificationBean
import com.android.xinyitang.databinding.DrugSpecificationItemBinding
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class DrugSpecificationItemView : CommonViewBindItemView<DrugSpecificationBean, DrugSpecificationItemBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): DrugSpecificationItemBinding =
        DrugSpecificationItemBinding.inflate(inflater, root, false)

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: DrugSpecificationItemBinding,
        data: DrugSpecificationBean
    ) {
        // The content is assigned as it is, with no trimming or placeholder for empty values,
        // unlike the drug content rows.
        bind.tvSpecification.text = data.content
    }
}
