/*
 * Binds one drug line of an order into the order goods list row layout, inflated through the
 * shared view-binding item base class. The binding shows the drug's image with rounded corners,
 * its name, the quantity and a price built as styled text.
 */
package com.android.xinyitang.ui.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.order.DrugBean
import com.android.xinyitang.databinding.OrderListGoodsItemBinding
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.Util
import com.android.xinyitang.utils.span.KtxSpan

/**
 * 订单商品列表Adapter
 */
class OrderGoodsItemView :
    CommonViewBindItemView<DrugBean, OrderListGoodsItemBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int,
    ): OrderListGoodsItemBinding {
        return OrderListGoodsItemBinding.inflate(inflater, root, false)
    }


    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: OrderListGoodsItemBinding,
        data: DrugBean,
    ) {
        with(bind) {
            // The image address comes from Util.getDrugImage applied to minPhotoCode. It loads
            // with a 5dp corner radius.
            ivGoodsPhoto.load(Util.getDrugImage(data.minPhotoCode), roundRadius = 5.dp)
            tvGoodsName.text = data.drugName
            tvGoodsCount.text = "x${data.num}"
            // The price is kept in hundredths, so it is divided by 100 before formatting; for
            // example, 2350 becomes 23.5 before toFormat. The currency sign is drawn at size 11
            // and the number at size 18 in bold, both in the app font. The resulting span builder
            // is assigned as the text.
            tvGoodsPrice.text = KtxSpan().text("\u00A5 ", fontSize = 11, fonts = Fonts.fonts)
                .text((data.drugPrice / 100f).toFormat(), fontSize = 18, fonts = Fonts.fonts, bold = true)
                .mSpanBuilder
        }
    }


}
