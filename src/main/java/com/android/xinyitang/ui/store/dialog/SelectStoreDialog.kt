/*
 * Shows a drug's photo and name, taken from drugBean when it is set and otherwise from
 * drugDetailBean, above a list of the stores in list.list that sell it. Each row is drawn by
 * DrugStoreItemView, which is handed the same callback, drugId, list and flags. Tapping a row
 * reports that store through OnChoiceStoreCallback.onChoiceStore and then closes the dialog. The
 * adapter exists only after onCreate, so updateItem has no effect before the dialog is shown.
 */
package com.android.xinyitang.ui.store.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.xinyitang.R
import com.android.xinyitang.data.store.DrugBean
import com.android.xinyitang.data.store.DrugDetailBean
import com.android.xinyitang.data.store.DrugStoreBean
import com.android.xinyitang.data.store.DrugStoreResponse
import com.android.xinyitang.ext.load
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.base.dialog.BaseDialog
import com.android.xinyitang.ui.store.adpater.DrugStoreItemView
import com.android.xinyitang.utils.Util
import com.android.xinyitang.widget.divider.DividerItemDecoration

/**
 * Either drugBean or drugDetailBean should be given; if both are null, the header gets a null name
 * and a null photo code.
 */
class SelectStoreDialog(val onChoiceAddressCallback: OnChoiceStoreCallback, private val cxt: Context, private val drugDetailBean: DrugDetailBean? = null,
                        private val drugBean: DrugBean? = null,
                        val list: DrugStoreResponse, val drugId: Int = 0, var showAddCart: Boolean = true, var isAudit: Boolean = false) :
    BaseDialog(cxt) {

    private var adapter: CommonAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buy_medicine_dialog)
        // The count comes straight from list.list.size, so an empty response shows 0 and an empty
        // list.
        findViewById<TextView>(R.id.tvGoodsCount).setText("以下${list.list.size}家门店有售")
        if (drugBean != null) {
            // The two beans use different photo fields: min_photo_code on DrugBean and photo_code
            // on DrugDetailBean.
            findViewById<ImageView>(R.id.ivGoodsPhoto).load(Util.getDrugImage(drugBean.min_photo_code))
            findViewById<TextView>(R.id.tvGoodsName).setText(drugBean.name)
        } else {
            findViewById<ImageView>(R.id.ivGoodsPhoto).load(Util.getDrugImage(drugDetailBean?.photo_code))
            findViewById<TextView>(R.id.tvGoodsName).setText(drugDetailBean?.name)
        }
        findViewById<TextView>(R.id.tvGoodsStores).setText("按照从近到远排序")
        adapter = CommonAdapter(list.list).register(DrugStoreItemView(showAddCart, onChoiceAddressCallback, drugId, list, isAudit))

        findViewById<RecyclerView>(R.id.rvStoreList).addItemDecoration(
            DividerItemDecoration()
        )
        findViewById<RecyclerView>(R.id.rvStoreList).adapter = adapter

        adapter?.setOnItemClickListener(object : OnRecyclerItemClickListener<DrugStoreBean> {
            override fun onClick(t: DrugStoreBean, index: Int) {
                // The caller is notified before dismiss, so it still runs even if the dismiss
                // tears down the dialog's views.
                onChoiceAddressCallback.onChoiceStore(t)
                dismiss()
            }
        })
    }


    /**
     * Rebinds every row, for example after the caller changes data held in list.list.
     */
    fun updateItem() {
        adapter?.notifyDataSetChanged()
    }


    /**
     * updateCart and onAddCart have empty default bodies, so an implementer only has to provide
     * onChoiceStore.
     */
    interface OnChoiceStoreCallback {
        /**
         * 选择一个药店
         */
        fun onChoiceStore(store: DrugStoreBean)


        /**
         * 更新数据
         */
        fun updateCart(storeId: DrugStoreBean, num: Int, cartId: Int, commonAdapter: CommonAdapter) {

        }

        fun onAddCart(store: DrugStoreBean) {

        }
    }
}
