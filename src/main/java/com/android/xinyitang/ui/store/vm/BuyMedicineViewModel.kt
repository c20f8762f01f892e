/*
 * Fetches drug categories and the drugs in each category through StoreApi. Categories go through
 * BuyMedicineRepository, so observers see the stored list first and then the fresh server list.
 * Drug lists are cached in memory by category id, so returning to a category shows its cached
 * items at once until the network result replaces them.
 */
package com.android.xinyitang.ui.store.vm

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.data.store.DrugBean
import com.android.xinyitang.data.store.DrugClassBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.StoreApi
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.response

class BuyMedicineViewModel(app: Application) : BaseViewModel(app) {
    private val buyMedicineRepository = BuyMedicineRepository()

    var drugClassList: MutableLiveData<MutableList<DrugBean>> = MutableLiveData(ArrayList())

    private val cacheDrugMap = ArrayMap<Int, MutableList<DrugBean>>()

    fun getMedicineType(): MutableLiveData<MutableList<DrugClassBean>> {
        bindToLifecycle(Http.request(StoreApi::class.java)
                .drugClassList()
                .response())
                .subscribe({ it.message?.run { buyMedicineRepository.putDoctorList(toMutableList()) } },
                        { it.printStackTrace() })
        // This returns before the request finishes, so callers must observe the LiveData rather
        // than read its value once.
        return buyMedicineRepository.medicineList
    }

    /**
     * 获取分类下商品列表
     */
    fun getDrugGoodsList(id: Int) {
        // An empty cached list leaves the current value untouched. Copying keeps the cache and the
        // LiveData from sharing one list.
        cacheDrugMap[id]?.run { if (isNotEmpty()) drugClassList.value = toMutableList() }
        bindToLifecycle(Http.request(StoreApi::class.java)
                .drugList(id)
                .io())
                .subscribe({
                    it.data?.run {
                        // The cache and the LiveData each get their own copy, so changes to the
                        // shown list never alter the cache.
                        cacheDrugMap[id] = toMutableList()
                        drugClassList.value = toMutableList()
                    }
                }, { it.printStackTrace() })
    }

}
