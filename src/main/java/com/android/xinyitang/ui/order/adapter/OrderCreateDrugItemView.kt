/*
 * Binds one drug row of an order's goods list: its photo, name, quantity and price. The price is
 * built as a span with a small currency prefix followed by a larger amount that has a background
 * span.
 */
package com.android.xinyitang.ui.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.xinyitang.R
import com.android.xinyitang.data.order.OrderCreateDrugEntity
import com.android.xinyitang.databinding.OrderListGoodsItemBinding
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.Util
import com.android.xinyitang.utils.span.KtxSpan

class OrderCreateDrugItemView : CommonViewBindItemView<OrderCreateDrugEntity, OrderListGoodsItemBinding>() {

  override fun onBindViewHolder(vh: CommonViewHolder, bind: OrderListGoodsItemBinding, data: OrderCreateDrugEntity) {
    // The image URL comes from Util.getDrugImage applied to drugPic, and the image is drawn with
    // 5dp rounded corners.
    bind.ivGoodsPhoto.load(url = Util.getDrugImage(data.drugPic), roundRadius = dp(5))
    bind.tvGoodsName.text = data.drugName
    bind.tvGoodsCount.text = "x" + data.drugNum
    bind.tvGoodsPrice.setTextColor(toColor(R.color.textColor))
    // drugPrice is divided by 100 before formatting, so 1250 becomes 12.5f before it reaches
    // toFormat. The prefix uses Fonts.fonts at size 10 and the amount uses size 16.
    bind.tvGoodsPrice.text = KtxSpan()
      .text("¥\r\t ", textSize = 10, fontStyle = Fonts.fonts, isBackGroundSpan = false)
      .text(toFormat(data.drugPrice / 100.0f), textSize = 16, isBackGroundSpan = true)
      .mSpanBuilder
  }

  override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup, viewType: Int): OrderListGoodsItemBinding {
    return OrderListGoodsItemBinding.inflate(inflater, root, false)
  }
}
