/*
 * Shows a drug header above the stores in list.list, each with a quantity stepper instead of a
 * tap-to-choose row. Stepper changes are written straight into each DrugStoreBean.count. Because
 * the adapter wraps the same list.list objects, the submit button can hand the whole list, with
 * the chosen counts, to OnChoiceDrugList.onChoiceDrug before dismissing. The close button only
 * dismisses. No row click listener is set, so quantities are the only way to choose.
 */
package com.android.xinyitang.ui.store.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.data.store.DrugBean
import com.android.xinyitang.data.store.DrugDetailBean
import com.android.xinyitang.data.store.DrugStoreBean
import com.android.xinyitang.data.store.DrugStoreResponse
import com.android.xinyitang.databinding.BuyMedicineStorePopupItemBinding
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.CommonViewBindItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.base.dialog.BaseDialog
import com.android.xinyitang.ui.cart.vm.CartRepository
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.Util
import com.android.xinyitang.utils.span.KtxSpan
import com.android.xinyitang.widget.AddReduceCountView
import com.android.xinyitang.widget.divider.DividerItemDecoration

class SelectStoreV2Dialog(
    val onChoiceAddressCallback: OnChoiceDrugList,
    private val cxt: Context,
    private val drugDetailBean: DrugDetailBean? = null,
    private val drugBean: DrugBean? = null,
    val list: DrugStoreResponse, val drugId: Int = 0, var showAddCart: Boolean = true, var isAudit: Boolean = false
) :
    BaseDialog(cxt) {

    private var adapter: CommonAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buy_medicine_v2_dialog)
        findViewById<TextView>(R.id.tvGoodsCount).setText("以下${list.list.size}家门店有售")
        if (drugBean != null) {
            findViewById<ImageView>(R.id.ivGoodsPhoto).load(Util.getDrugImage(drugBean.min_photo_code))
            findViewById<TextView>(R.id.tvGoodsName).setText(drugBean.name)
        } else {
            findViewById<ImageView>(R.id.ivGoodsPhoto).load(Util.getDrugImage(drugDetailBean?.photo_code))
            findViewById<TextView>(R.id.tvGoodsName).setText(drugDetailBean?.name)
        }
        findViewById<TextView>(R.id.tvGoodsStores).setText("按照从近到远排序")
        adapter = CommonAdapter(list.list).register(DrugStoreV2ItemView(drugId, list, isAudit))

        findViewById<RecyclerView>(R.id.rvStoreList).addItemDecoration(
            DividerItemDecoration()
        )
        findViewById<RecyclerView>(R.id.rvStoreList).adapter = adapter

        findViewById<LinearLayout>(R.id.ivPopupClose).setOnClickListener { dismiss() }
        // Passes every store, including those left at count 0, so any filtering is up to the
        // callback.
        findViewById<LinearLayout>(R.id.btnSubmit).setOnClickListener { onChoiceAddressCallback.onChoiceDrug(list.list);dismiss() }


    }

    /**
     * Binds one store row: its logo, name, stock, distance, price and quantity stepper.
     */
    class DrugStoreV2ItemView(val drugId: Int, val list: DrugStoreResponse, val audit: Boolean) :
        CommonViewBindItemView<DrugStoreBean, BuyMedicineStorePopupItemBinding>() {
        override fun onCreateViewBinding(
            inflater: LayoutInflater,
            root: ViewGroup,
            viewType: Int
        ): BuyMedicineStorePopupItemBinding {
            return BuyMedicineStorePopupItemBinding.inflate(inflater, root, false)
        }

        override fun onBindViewHolder(
            vh: CommonViewHolder,
            bind: BuyMedicineStorePopupItemBinding,
            data: DrugStoreBean
        ) {
            bind.ivGoodsPhoto.load(data.logo_url)
            bind.tvGoodsName.setText(data.name)
            // A null stock is shown as 0.
            bind.tvGoodsCount.setText("仅剩${data.stock ?: 0}件")

            val select = CartRepository.get().getCartItemLiveData().value
            bind.tvGoodsStores.min = 0
            // A null stock allows up to 99, but a stock of 0 caps the stepper at 0.
            bind.tvGoodsStores.max = data.stock ?: 99
            bind.tvGoodsStores.count = data.count
            // Distances from 0 to 999 are shown in metres, so 850 gives "850m". Anything else goes
            // through kilometres, so 1234 gives "1.23km". String.format uses the default locale,
            // so the decimal separator can differ.
            if (data.distance >= 0 && data.distance <= 999) {
                bind.tvGoodsDistance.setText("${data.distance}m")
            } else {
                bind.tvGoodsDistance.setText("${String.format("%.2f", data.distance / 1000.0)}km")
            }


            bind.tvGoodsStores.countChangeListener = object : AddReduceCountView.CountChangeListener {
                override fun countChange(count: Int, isAdd: Boolean) {
                    // The toast is only a notice; data.count is still set below whatever the
                    // stock.
                    if (isAdd) {
                        if (data.stock == 0) {
                            ToastUtil.showCustom("该商品在该药店没有库存了哦~")
                        }
                    }
                    // Saving the count on the bean is what lets submit read each row's quantity,
                    // and it also survives the row being rebound.
                    data.count = count

                }

            }

            val text = KtxSpan()
            // Prices are held in cents, so 1250 becomes 12.5.
            val price = if (data.price != null) {
                data.price!! / 100.0f
            } else {
                null
            }

            // 审核模式下统一使用列表价格
            val dtPrice = if (audit) {
                (list.price?.toLong() ?: 0L) / 100.0f
            } else {
                price
            }


            // When dtPrice is null, let is skipped and the price text is set to null, which clears
            // it.
            bind.tvGoodsPrice.setText(
                dtPrice?.toFormat()?.let {
                    text.text("¥ ", isBold = false, textSize = 11)
                        .text(
                            it, isBold = true, textSize = 18,
                            typeface = Fonts.fonts
                        )
                        .mSpanBuilder
                }
            )
        }
    }

    /**
     * Rebinds all rows, which resets each stepper from its bean's current count.
     */
    fun updateItem() {
        adapter?.notifyDataSetChanged()
    }


    /**
     * Gets the full store list on submit, with the chosen quantities held in each bean's count.
     */
    interface OnChoiceDrugList {
        /**
         * 提交药店列表
         */
        fun onChoiceDrug(drugList: List<DrugStoreBean>)

    }
}
