/*
 * Binds one store block of an order: store details, total item count, goods subtotal and a nested
 * list of that store's drugs. The subtotal is summed from drugList in the same units as drugPrice
 * and divided by 100 for display. On its first bind the nested RecyclerView gets a CommonAdapter
 * registered with OrderCreateDrugItemView. Later binds reuse that adapter and swap in the new
 * store's drugs.
 */
package com.android.xinyitang.ui.order.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.android.xinyitang.data.order.OrderCreateEntity
import com.android.xinyitang.databinding.OrderConfirmGoodsLayoutBinding
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.span.KtxSpan

class OrderCreateStoreItemView constructor(var mSendType: Int) : CommonViewBindItemView<OrderCreateEntity, OrderConfirmGoodsLayoutBinding>() {
  override fun onCreateViewBinding(inflater: LayoutInflater, root: ViewGroup, viewType: Int): OrderConfirmGoodsLayoutBinding {
    return OrderConfirmGoodsLayoutBinding.inflate(inflater, root, false)
  }

  override fun onBindViewHolder(vh: CommonViewHolder, bind: OrderConfirmGoodsLayoutBinding, data: OrderCreateEntity) {
    bind.tvStoreTitle.text = data.storeName
    // Missing hours or phone fall back to a fixed placeholder so null is never shown.
    bind.tvStoreOpenTime.text = "营业时间：${data.storeHours?:"无"}"
    bind.tvStorePhone.text = "电话：${data.storePhone?:"无"}"
    var goodsTotalNum = 0
    // A null drugList leaves both totals at 0.
    data.drugList?.forEach {
      goodsTotalNum += it.drugNum
    }
    var goodsPrice = 0.0
    bind.tvGoodsNum.text = "共$goodsTotalNum" + "件"
    // Adds price times quantity for each drug. For example, 1250×2 plus 300×1 gives 2800, which is
    // shown as 28.00 below.
    data.drugList?.forEach {
      goodsPrice += (it.drugPrice * it.drugNum)
    }
    // The delivery-fee row is hidden, though its text is still filled in.
    bind.clSendFee.gone()
    bind.tvGoodsSendFee.text = KtxSpan()
      .text("¥ ", isBackGroundSpan = false, textSize = 11)
      .text("${4}", textSize = 15, fontStyle = Fonts.fonts, isBackGroundSpan = true)
      .mSpanBuilder
    bind.tvGoodsTotal.text = KtxSpan()
      .text("¥ ", textSize = 11, isBackGroundSpan = false)
      .text("${String.format("%.2f", goodsPrice / 100.0f)}", textSize = 16, fontStyle = Fonts.fonts, isBackGroundSpan = true)
      .mSpanBuilder
    // Only the first bind on a given row view creates the nested adapter. A recycled row already
    // holds one, which gets the new list through setListData and is then notified.
    if (bind.rvGoodsList.adapter == null) {
      val mCommonAdapter = CommonAdapter(data.drugList)
        .register(OrderCreateDrugItemView::class)
      bind.rvGoodsList.adapter = mCommonAdapter
    } else {
      val mAdapter = bind.rvGoodsList.adapter as CommonAdapter
      mAdapter.setListData(data.drugList)
      mAdapter.notifyDataSetChanged()
    }
  }

}
