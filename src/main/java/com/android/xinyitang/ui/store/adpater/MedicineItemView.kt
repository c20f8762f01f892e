/*
 * Binds one drug row: the image, the name with its specification, a price converted from
 * hundredths and a count of nearby stores. Tapping the store count chains two StoreApi requests;
 * the audit check decides the source flag for the store query. A non-empty store list then opens
 * SelectStoreV2Dialog, whose choice is added to the cart through the shared CartViewModel. Cart
 * count changes refresh whichever SelectStoreDialog is held in dialog.
 */
package com.android.xinyitang.ui.store.adpater

import android.widget.ImageView
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.data.store.AuditDrug
import com.android.xinyitang.data.store.DrugBean
import com.android.xinyitang.data.store.DrugStoreBean
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.toFormat
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.StoreApi
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.ui.base.adapter.BaseItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.cart.vm.CartRepository
import com.android.xinyitang.ui.cart.vm.CartViewModel
import com.android.xinyitang.ui.home.vm.LocationRepository
import com.android.xinyitang.ui.store.dialog.SelectStoreDialog
import com.android.xinyitang.ui.store.dialog.SelectStoreV2Dialog
import com.android.xinyitang.utils.Fonts
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.Util
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.span.KtxSpan

class MedicineItemView(val cartViewModel: CartViewModel) : BaseItemView<DrugBean>() {

    var dialog: SelectStoreDialog? = null

    /**
     * The observer is registered once per item view, not per bind, and follows the lifecycle of
     * cartViewModel.owner; while dialog is null it does nothing.
     */
    init {
        cartViewModel.cartCountLiveData.observe(cartViewModel.owner, {
            dialog?.updateItem()
        })
    }

    override fun getLayoutId(viewType: Int) = R.layout.buy_medicine_goods_item

    override fun onBindViewHolder(vh: CommonViewHolder, data: DrugBean) {
        vh.rootView.run {
            // A failed image load is swallowed so the remaining fields still bind.
            try {
                findViewById<ImageView>(R.id.ivGoodsPhoto).load(Util.getDrugImage(data.min_photo_code))
            } catch (e: Exception) {
            }
            findViewById<TextView>(R.id.tvGoodsName).text = data.name + data.specification
            // For example, recommend_price 1250 becomes 12.5 before toFormat; the large bold
            // number sits between two small 11sp pieces.
            findViewById<TextView>(R.id.tvGoodsPrice).text = KtxSpan()
                .text("¥ ", fontSize = 11, isBold = false)
                .text((data.recommend_price / 100f).toFormat(), fontSize = 18, typeFace = Fonts.fonts, isBold = true)
                .text(" 起", fontSize = 11)
                .run {
                    // The builder returned from run is what gets assigned as the TextView text.
                    mSpanBuilder
                }
            findViewById<TextView>(R.id.tvGoodsStores).text = "示例门店 附近有${data.countStore}家在售"
            findViewById<TextView>(R.id.tvGoodsStores).setOnClickListener { v ->

                // Fallback coordinates when no location is known
                val lat = LocationRepository.get().locationData?.lat ?: 29.585012
                // lat and lng fall back independently, each only when locationData is null.
                val lng = LocationRepository.get().locationData?.lng ?: 106.526153
                // This is written inside flatMap before the store query starts, so the subscriber
                // reads the audit result.
                var iAuth = false
                val flowable = Http.request(StoreApi::class.java)
                    .isAuditDrug(data.id)
                    .flatMap { res: ResponseData<AuditDrug> ->
                        iAuth = res.message != null
                        Http.request(StoreApi::class.java)
                            .queryByStore(data.id, lat, lng, source = if (res.message != null) 1 else 0)
                    }
                flowable.response()
                    .showDialog(v.context)
                    .subscribe({
                        // The cart list is reloaded on every successful response, even when no
                        // store is found.
                        CartRepository.get().getCarList()

                        try {
                            val list = it.message?.list
                            if (list != null && list.isNotEmpty()) {
                                // Each store entry is stamped with the tapped drug's id.
                                list.forEach {
                                    it.drugId = data.id
                                }
                                SelectStoreV2Dialog(object : SelectStoreV2Dialog.OnChoiceDrugList {
                                    override fun onChoiceDrug(drugList: List<DrugStoreBean>) {
                                        cartViewModel.addCartList(data.id, drugList)
                                        ToastUtil.showCustom("添加购物车成功")
                                    }
                                }, vh.context, list = it.message!!, drugBean = data, showAddCart = true, isAudit = iAuth).show()
                            } else {
                                // Covers both a null list and an empty list.
                                ToastUtil.showCustom("附近没有药店售卖")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, {

                    })

            }
        }
    }
}
