/*
 * Shows a payment prompt listing orders grouped by store, each with its total and its drugs. When
 * the pay button is tapped, it calls OnClickPayListener and then closes. The outer list binds each
 * OrderListBean through OrderStoreItemView, which builds a nested adapter so that
 * OrderContentItemView binds that order's DrugBean rows.
 */
package com.android.xinyitang.ui.order.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.R
import com.android.xinyitang.data.order.DrugBean
import com.android.xinyitang.data.order.OrderListBean
import com.android.xinyitang.databinding.OrderPayTipDrugItemBinding
import com.android.xinyitang.databinding.OrderPayTipGroupItemBinding
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.base.dialog.BaseDialog
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.span.KtxSpan

class TipPayDialog(
    cxt: Context,
    val list: List<OrderListBean>, val listener: OnClickPayListener
) : BaseDialog(cxt) {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_tip_pay_dialog)
        val mAdapter = CommonAdapter(list)
            .register(OrderStoreItemView::class)
        findViewById<RecyclerView>(R.id.rvAddressList).adapter = mAdapter

        // The listener runs before dismiss, so it is called while the dialog is still showing.
        findViewById<LinearLayout>(R.id.btnPay).setOnClickListener {
            listener.onClickPay()
            dismiss()
        }
    }


    class OrderStoreItemView :
        CommonViewBindItemView<OrderListBean, OrderPayTipGroupItemBinding>() {
        override fun onCreateViewBinding(
            inflater: LayoutInflater,
            root: ViewGroup,
            viewType: Int
        ): OrderPayTipGroupItemBinding {
            return OrderPayTipGroupItemBinding.inflate(inflater, root, false)
        }

        override fun onBindViewHolder(
            vh: CommonViewHolder,
            bind: OrderPayTipGroupItemBinding,
            data: OrderListBean
        ) {
            // first() throws on an empty drug list. The exception is swallowed, so the store name
            // is not set for that row.
            try {
                bind.storeName.text = data.list?.first()?.storeName
            } catch (e: Exception) {
            }
            // actualPrice is treated as hundredths of the currency unit. For example, 1250 becomes
            // 12.5 before toFormat and is shown after "¥ " in the Fonts typeface.
            bind.storePrice.text = KtxSpan()
                .text("¥ ", isNewLine = false)
                .text(
                    (data.actualPrice.toFloat() / 100).toFormat(),
                    typeface = Fonts.fonts,
                    isNewLine = false
                ).mSpanBuilder
            // A new nested adapter is made on every bind, so a recycled row shows the drugs of the
            // order now bound to it.
            val mAdapter = CommonAdapter(data.list)
                .register(OrderContentItemView::class)
            bind.rvDrugList.adapter = mAdapter

        }

    }


    class OrderContentItemView :
        CommonViewBindItemView<DrugBean, OrderPayTipDrugItemBinding>() {
        override fun onCreateViewBinding(
            inflater: LayoutInflater,
            root: ViewGroup,
            viewType: Int
        ): OrderPayTipDrugItemBinding {
            return OrderPayTipDrugItemBinding.inflate(inflater, root, false)
        }

        override fun onBindViewHolder(
            vh: CommonViewHolder,
            bind: OrderPayTipDrugItemBinding,
            data: DrugBean
        ) {
            bind.storeName.text = data.drugName
            // The quantity is shown with a leading x; for example, drugNum 3 becomes "x3".
            bind.storePrice.text = "x${data.drugNum}"
        }

    }


    /**
     * Implemented by the caller. The dialog dismisses itself right after onClickPay returns.
     */
    interface OnClickPayListener {
        fun onClickPay()
    }


}
