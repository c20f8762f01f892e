/*
 * Binds a CollectionDrugBean to one row built from CollectDrugItemBinding. The row shows a rounded
 * drug image, the drug name and a price. The price is built from two spans with different sizes
 * and weights.
 */
package com.android.xinyitang.ui.collect.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.collect.CollectionDrugBean
import com.android.xinyitang.databinding.CollectDrugItemBinding
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.Util
import com.android.xinyitang.utils.span.KtxSpan

class CollectDrugItemView : CommonViewBindItemView<CollectionDrugBean, CollectDrugItemBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): CollectDrugItemBinding {
        return CollectDrugItemBinding.inflate(inflater, root, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(vh: CommonViewHolder, bind: CollectDrugItemBinding, data: CollectionDrugBean) {
        // Util.getDrugImage builds the image URL from photo_code, and the corners are rounded by
        // 5.dp().
        bind.ivDrugPhoto.load(
            url = Util.getDrugImage(data.photo_code),
            roundRadius = 5.dp()
        )
        bind.tvDrugName.text = data.name
        // The prefix span is size 11 and not bold and uses Fonts.fonts, while the amount is size
        // 18 and bold. recommend_price is divided by 100f before toFormat, so 1999 becomes 19.99.
        bind.tvGoodsPrice.text = KtxSpan()
            .text("¥\r\t ", size = 11, typeface = Fonts.fonts, bold = false)
            .text(data.recommend_price.div(100f).toFormat(), size = 18, bold = true)
            .mSpanBuilder

    }


}
