/*
 * Binds a DrugBean into a CollectDrugItemBinding row showing its image (from minphoto through
 * Util.getDrugImage), its name and a span-styled price. onCreateViewBinding inflates the row, and
 * onBindViewHolder fills it for each item.
 */
package com.android.xinyitang.ui.home.adpater

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.store.DrugBean
import com.android.xinyitang.databinding.CollectDrugItemBinding
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.Util
import com.android.xinyitang.utils.span.KtxSpan

class NewsDrugItemView : CommonViewBindItemView<DrugBean, CollectDrugItemBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): CollectDrugItemBinding {
        // Passing false leaves attaching the view to its parent to the caller.
        return CollectDrugItemBinding.inflate(inflater, root, false)
    }

    override fun onBindViewHolder(vh: CommonViewHolder, bind: CollectDrugItemBinding, data: DrugBean) {
        data.let {
            bind.apply {
                ivDrugPhoto.load(Util.getDrugImage(it.minphoto))
                tvDrugName.text = it.name
                // Price is stored in fen, shown in yuan
                tvGoodsPrice.text = KtxSpan()
                    .text("¥\r\t ", textSize = 11, fonts = Fonts.fonts, isBold = false)
                    .text((it.price / 100.0f).toFormat(), textSize = 18, isBold = true)
                    .mSpanBuilder
            }
        }
    }
}
