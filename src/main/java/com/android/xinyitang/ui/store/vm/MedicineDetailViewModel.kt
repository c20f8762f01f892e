/*
 * Loads one drug's details and adds store offers of that drug to the cart, either one offer at a
 * time or in a batch. Results are delivered through LiveData. Single adds return a fresh LiveData
 * holding true or false for each call. Batch adds send one map per selected offer and then call
 * getCarList on CartRepository.
 */
package com.android.xinyitang.ui.store.vm

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.data.cart.AddCartRequest
import com.android.xinyitang.data.store.DrugDetailBean
import com.android.xinyitang.data.store.DrugStoreBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.CartApi
import com.android.xinyitang.http.api.StoreApi
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.ui.cart.vm.CartRepository
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showLoadStatus
import com.android.xinyitang.utils.showToast

class MedicineDetailViewModel(app: Application) : BaseViewModel(app) {

    var drugLive: MutableLiveData<DrugDetailBean> = MutableLiveData()

    var doctorCollectLive: MutableLiveData<Boolean> = MutableLiveData(false)

    fun getMedicineDetail(id: String): MutableLiveData<DrugDetailBean> {
        bindToLifecycle(Http.request(StoreApi::class.java)
            .drug(id)
            .response()).showLoadStatus(failure).subscribe({
            it.message?.run {
                drugLive.value = it.message
            }
        }, {})
        // The same drugLive instance is returned on every call, so repeated loads feed the same
        // observers.
        return drugLive
    }

    fun addCart(drugId: Int, store: DrugStoreBean): MutableLiveData<Boolean> {
        // This holds true after a successful add and false after any error.
        val data = MutableLiveData<Boolean>()
        val request = AddCartRequest().apply {
            this.drugId = drugId
            num = 1
            // If the store id or storeDrugId is null, a NullPointerException is thrown before any
            // request is sent.
            storeId = store.id!!
            storeDrugId = store.storeDrugId!!
        }
        bindToLifecycle(Http.request(CartApi::class.java)
            .addCart(request)
            .response().showDialog(failure)
            .showToast())
            .subscribe({
                data.value = true
            }, {
                data.value = false
            })
        return data
    }

    /**
     * This starts false and nothing in this class changes it.
     */
    fun getNewsCollectStatus(): MutableLiveData<Boolean> {
        return doctorCollectLive
    }

    fun addCartList(drugId: Int, drugList: List<DrugStoreBean>, mNewsId: String?) {
        // Only offers with a count above zero are sent. For example, counts 0, 2 and 1 produce two
        // entries with num 2 and 1.
        val selectDrugList = drugList.filter { it.count > 0 }
        if (selectDrugList.isEmpty()) {
            ToastUtil.showCustom("你添加任何药品")
            return
        }
        val data: MutableList<ArrayMap<String, Any?>> = arrayListOf()
        selectDrugList.forEach {
            val drugItem: ArrayMap<String, Any?> = ArrayMap()
            drugItem["storeId"] = it.id
            drugItem["drugId"] = drugId
            drugItem["storeDrugId"] = it.storeDrugId
            drugItem["num"] = it.count
            // When mNewsId is null, the articleId key is left out of the map entirely.
            if (mNewsId != null) {
                drugItem["articleId"] = mNewsId
            }
            data.add(drugItem)
        }
        bindToLifecycle(Http.request(CartApi::class.java)
            .addCartList(data)
            .response().showDialog(failure)
            .showToast())
            .subscribe({
                // After a successful batch add, getCarList is called on CartRepository. Errors are
                // ignored in this handler.
                CartRepository.get().getCarList()
            }, {})
    }
}
