/*
 * Gives the cart screens their operations: reading the shared cart list, count and default address
 * from CartRepository, and adding or deleting items through CartApi. Each add or delete sends one
 * request through RxExt wrappers. On success it calls getCarList, so the repository's shared list
 * and count refresh for every observer. addCart and delCartIds return a new LiveData<Boolean> per
 * call carrying that request's outcome, while addCartList returns nothing. addCart and addCartList
 * are bound to the lifecycle with bindToLifecycle; delCartIds subscribes without it.
 */
package com.android.xinyitang.ui.cart.vm

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.app.Cache
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.data.cart.AddCartRequest
import com.android.xinyitang.data.cart.CartBean
import com.android.xinyitang.data.store.DrugStoreBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.CartApi
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.ToastUtil

class CartViewModel(app: Application) : BaseViewModel(app) {

    /**
     * The shared repository, so this view model reads the same list and count LiveData as any
     * other user of CartRepository.
     */
    private val cartRepository = CartRepository.get()

    /**
     * 购物车数据源
     */
    fun getCartLiveData(): MutableLiveData<List<CartBean>> {
        return cartRepository.getCartListLiveData()
    }

    /**
     * 添加商品到购物车
     */
    fun addCart(drugId: Int, store: DrugStoreBean): MutableLiveData<Boolean> {
        // A new LiveData per call, so each caller observes only the result of its own request.
        val postDate = MutableLiveData<Boolean>()
        val addCartRequest = AddCartRequest()
        addCartRequest.drugId = drugId
        addCartRequest.num = 1
        // store.id and store.storeDrugId must not be null; !! throws here, before any request is
        // sent.
        addCartRequest.storeId = store.id!!
        addCartRequest.storeDrugId = store.storeDrugId!!
        val request = Http.request(CartApi::class.java)
            .addCart(addCartRequest)
        bindToLifecycle(RxExt.showToast(RxExt.response(request))).subscribe({
            // The refresh is asynchronous, so true is posted before the updated list arrives.
            cartRepository.getCarList()
            postDate.value = true
        }, {
            postDate.value = false
        })
        return postDate
    }

    /**
     * 获取购物车数量
     */
    val cartCountLiveData: MutableLiveData<Int>
        get() {
        // While logged in, reading this property starts two list requests, one through
        // getCartLiveData and one through getCartCount, and both write the same shared LiveData.
        if (Cache.isLogin()) {
            getCartLiveData()
        }
        return cartRepository.getCartCount()
    }

    /**
     * 获取默认地址
     */
    fun getUserDefaultAddress(): MutableLiveData<AddressBean> {
        return cartRepository.getDefaultAddress()
    }

    /**
     * 批量删除购物车商品
     */
    fun delCartIds(ids: String): MutableLiveData<Boolean> {
        val event = MutableLiveData<Boolean>()
        // ids is passed to deleteCart exactly as given, with no splitting or checking here.
        val request =
            Http.request(CartApi::class.java).deleteCart(ids)
        RxExt.showToast(RxExt.response(request)).subscribe({
            event.value = true
            cartRepository.getCarList()
        }, {
            it.printStackTrace()
            event.value = false
        })
        return event
    }

    /**
     * 添加到购物车列表
     */
    fun addCartList(drugId: Int, drugList: List<DrugStoreBean>) {
        // Only stores with a selected count above zero are sent: counts 0, 2 and 1 produce two
        // entries.
        val newDrugList = drugList.filter { _shoppingNum -> _shoppingNum.count > 0 }

        // When no store has a positive count, a toast is shown and no request is made.
        if (newDrugList.isNullOrEmpty()) {
            ToastUtil.showCustom("你添加任何药品")
            return
        }

        val list = ArrayList<ArrayMap<String, Any?>>()
        newDrugList.forEach {
            // Each entry carries the store id, the shared drugId, the store drug id and the chosen
            // count as num.
            val map = ArrayMap<String, Any?>()
            map["storeId"] = it.id
            map["drugId"] = drugId
            map["storeDrugId"] = it.storeDrugId
            map["num"] = it.count
            list.add(map)
        }
        val request = Http.request(CartApi::class.java)
            .addCartList(list)
        bindToLifecycle(
            RxExt.showToast(
                RxExt.showDialog(RxExt.response(request), getFailure())
            )
        ).subscribe({
            // On success this refreshes through the repository singleton, the same instance held
            // in cartRepository.
            CartRepository.get().getCarList()
        }, {

        })
    }
}
