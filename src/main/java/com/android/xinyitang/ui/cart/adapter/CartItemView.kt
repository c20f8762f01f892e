/*
 * Binds one cart item row. The row shows a check toggle, the product image, the name, the
 * remaining stock and the price in currency units, plus a quantity stepper bounded by the stock. A
 * quantity change sends an update request to the cart API. Only on success does it store the new
 * count and post CartCheckEvent. Tapping the row opens the medicine detail screen.
 */
package com.android.xinyitang.ui.cart.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.android.xinyitang.data.cart.CartBean
import com.android.xinyitang.data.cart.CartUpdateRequest
import com.android.xinyitang.databinding.CartItemBinding
import com.android.xinyitang.event.CartCheckEvent
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.CartApi
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.store.MedicineDetailActivity
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.Util
import com.android.xinyitang.utils.span.KtxSpan
import com.android.xinyitang.widget.AddReduceCountView

class CartItemView : CommonViewBindItemView<CartBean, CartItemBinding>() {
    override fun onBindViewHolder(vh: CommonViewHolder, bind: CartItemBinding, data: CartBean) {
        bind.lyCartStore.isSelected = data.check
        // This flips only this item's flag. The parent group's check flag is left as it is.
        bind.lyCartStore.setOnClickListener {
            data.check = !data.check
            CartCheckEvent().post()
        }
        bind.ivGoodsPhoto.load(Util.getDrugImage(data.photoCode), roundRadius = dp(5))
        bind.tvGoodsName.text = data.name
        bind.tvGoodsCount.text = "仅剩${data.stock}件"
        // The price is stored in hundredths and divided by 100 before formatting. For example,
        // 1250 becomes 12.5. The currency sign sits in a smaller, non-bold span ahead of the bold
        // number.
        bind.tvGoodsPrice.text = KtxSpan().text("¥ ", size = 11, bold = false)
            .text(
                (data.price / 100f).toFormat(),
                bold = true, numberFont = Fonts.fonts, size = 18
            )
            .mSpanBuilder
        // The stepper range runs from 1 up to the item's stock.
        bind.tvGoodsStores.min = 1
        bind.tvGoodsStores.max = data.stock
        bind.tvGoodsStores.count = data.shoppingNum
        // The listener is replaced on every bind, so a recycled row always acts on the data it
        // currently shows.
        bind.tvGoodsStores.countChangeListener = object :
            AddReduceCountView.CountChangeListener {
            override fun countChange(count: Int, isAdd: Boolean) {
                // The request names the cart entry by shoppingId along with the drug and store
                // ids. num carries the new absolute count, not a change.
                val cartUpdateRequest = CartUpdateRequest().apply {
                    id = data.shoppingId
                    drugId = data.id
                    storeDrugId = data.storeDrugId
                    storeId = data.storeId
                    num = count
                }
                Http.request(CartApi::class.java).updateCart(cartUpdateRequest)
                    .response()
                    .subscribe({
                        // The local count is written only after the server accepts the change. On
                        // an error, shoppingNum keeps its old value.
                        data.shoppingNum = count
                        CartCheckEvent().post()
                    }, {
                        // failures are ignored
                    })
            }
        }
        vh.setOnClickListener {
            MedicineDetailActivity.start(it.context, data.id)
        }
    }

    /**
     * The layout is inflated with attachToRoot false, because the RecyclerView attaches item views
     * itself.
     */
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        root: ViewGroup,
        viewType: Int
    ): CartItemBinding = CartItemBinding.inflate(inflater, root, false)

}
