/*
 * Binds one store that offers a drug in the store selection list: logo, name, remaining stock,
 * price and a quantity stepper. What the stepper does depends on the shared cart state read from
 * CartRepository at bind time. Rows already in the cart update that cart entry, and other rows add
 * to the cart. Both go through the dialog's OnChoiceStoreCallback.
 */
package com.android.xinyitang.ui.store.adpater

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.android.xinyitang.data.store.DrugStoreBean
import com.android.xinyitang.data.store.DrugStoreResponse
import com.android.xinyitang.databinding.BuyMedicineStorePopupItemBinding
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.cart.vm.CartRepository
import com.android.xinyitang.ui.store.dialog.SelectStoreDialog
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.span.KtxSpan
import com.android.xinyitang.widget.AddReduceCountView

class DrugStoreItemView(
    private val showCart: Boolean,
    val onChoiceAddressCallback: SelectStoreDialog.OnChoiceStoreCallback,
    val drugId: Int,
    val list: DrugStoreResponse,
    val audit: Boolean
) : CommonViewBindItemView<DrugStoreBean, BuyMedicineStorePopupItemBinding>() {
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): BuyMedicineStorePopupItemBinding =
        BuyMedicineStorePopupItemBinding.inflate(inflater, root, false)

    override fun onBindViewHolder(
        vh: CommonViewHolder,
        bind: BuyMedicineStorePopupItemBinding,
        data: DrugStoreBean
    ) {
        bind.ivGoodsPhoto.load(data.logo_url)
        bind.tvGoodsName.text = data.name
        bind.tvGoodsCount.text = "仅剩${data.stock ?: 0}件"
        // The cart snapshot is read once per bind. If its value is null, no stepper listener is
        // set in this bind.
        val cartList = CartRepository.get().getCartItemLiveData().value
        if (cartList != null) {
            // A cart entry matches only when both its store id and its store drug id equal this
            // row's.
            cartList.find {
                it.storeId == data.id && it.storeDrugId == data.storeDrugId
            }?.let { bean ->
                bind.tvGoodsStores.min = 0
                // Stock caps the stepper. A null stock falls back to 99 here, while the stock
                // label above shows 0.
                bind.tvGoodsStores.max = data.stock ?: 99
                bind.tvGoodsStores.count = bean.shoppingNum
                // Each count change passes the new count, the matched entry's shopping id and this
                // adapter, so the callback can update that cart line.
                bind.tvGoodsStores.countChangeListener = object : AddReduceCountView.CountChangeListener {
                    override fun countChange(count: Int, isAdd: Boolean) {
                        onChoiceAddressCallback.updateCart(
                            data,
                            count,
                            bean.shoppingId,
                            commonAdapter
                        )
                    }
                }
            } ?: let {
                // With no matching cart entry, any count change only asks the callback to add this
                // store's drug, and the count is not passed.
                bind.tvGoodsStores.countChangeListener = object : AddReduceCountView.CountChangeListener {
                    override fun countChange(count: Int, isAdd: Boolean) {
                        onChoiceAddressCallback.onAddCart(data)
                    }
                }
            }
        }
        // Prices arrive in hundredths and are divided by 100, so 1250 becomes 12.5. A null price
        // leaves the price text null.
        var price = data.price?.div(100f)
        if (audit) {
            // When audit is set, the response-level price replaces each row's own price, and a
            // null response price shows as 0.
            price = (list.price?.toLong() ?: 0L) / 100f
        }
        // The formatted number appears after a small currency sign, in a larger bold size and the
        // custom font.
        bind.tvGoodsPrice.text = price?.toFormat()?.let {
            KtxSpan()
                .text("¥ ", textSize = 11, fakeBoldText = false)
                .text(it, fakeBoldText = true, textSize = 18, fonts = Fonts.fonts)
                .mSpanBuilder
        }

        // Visibility is applied on every bind, so the stepper is hidden when showCart is false,
        // even though its listener was set above.
        bind.tvGoodsStores.setVisibility(if (showCart) View.VISIBLE else View.GONE)
    }
}
