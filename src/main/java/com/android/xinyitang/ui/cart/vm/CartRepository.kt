/*
 * Keeps the cart list, the total cart quantity and the default address as LiveData that one shared
 * repository instance, reached through get(), hands out. Each caller gets the same LiveData
 * objects, so a refresh started from any screen reaches every observer. getCarList fills the list
 * and the count from CartApi, and getDefaultAddress fetches the address from AddressApi and stores
 * it in Hawk under DEFAULT_ADDRESS. Failed requests are ignored, so the last values stay in place.
 */
package com.android.xinyitang.ui.cart.vm

import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.app.Cache
import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.data.cart.CartBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.AddressApi
import com.android.xinyitang.http.api.CartApi
import com.android.xinyitang.utils.RxExt
import com.orhanobut.hawk.Hawk

class CartRepository {

    companion object {

        const val DEFAULT_ADDRESS = "default_address"

        private fun setInstance(repository: CartRepository) {
            instance = repository
        }

        private var instance: CartRepository? = null

        /**
         * Creates the repository on the first call and returns that same object afterwards.
         */
        private fun getInstance(): CartRepository? {
            if (instance == null) {
                instance = CartRepository()
            }
            return instance
        }


        fun get(): CartRepository {
            // The !! cannot fail because getInstance assigns the instance before returning it.
            return getInstance()!!
        }

    }

    private val countLive = MutableLiveData<Int>(0)

    private val cartList = MutableLiveData<List<CartBean>>(ArrayList())

    /**
     * On first access this reads the saved address from Hawk, so observers see the last stored
     * value, or null if none was stored, before any server reply arrives.
     */
    private val defaultAddressLive: MutableLiveData<AddressBean> by lazy {
        MutableLiveData<AddressBean>().apply {
            this.value = Hawk.get(DEFAULT_ADDRESS)
        }
    }

    fun putDefaultAddress(address: AddressBean?) {
        // A null address removes the stored key rather than saving null, so a later lazy read also
        // yields no address.
        if (address == null) {
            Hawk.delete(DEFAULT_ADDRESS)
        } else {
            Hawk.put(DEFAULT_ADDRESS, address)
        }
        defaultAddressLive.value = address
    }

    /**
     * 获取默认地址
     */
    fun getDefaultAddress(): MutableLiveData<AddressBean> {
        // Returns the cached LiveData at once; the server reply replaces it later, and a null
        // message also clears the stored address.
        RxExt.response(Http.request(AddressApi::class.java).getUserDefaultAddress())
            .subscribe({
                putDefaultAddress(it.message)
            }, {})
        return defaultAddressLive
    }


    fun getCartItemLiveData(): MutableLiveData<List<CartBean>> {
        return cartList
    }


    /**
     * 获取购物车总数量
     */
    fun getCartCount(): MutableLiveData<Int> {
        // When logged out, no request is made and the last count is returned, which starts at 0.
        if (Cache.isLogin()) {
            getCarList()
        }
        return countLive
    }

    /**
     * 获取购物车列表
     */
    fun getCartListLiveData(): MutableLiveData<List<CartBean>> {
        // getCarList checks login itself, so when logged out the current list is returned
        // unchanged.
        getCarList()
        return cartList
    }

    fun getCarList() {
        if (Cache.isLogin()) {
            RxExt.io(
                Http.request(CartApi::class.java)
                    .queryShoppingCart(1, 100)
            )
                .subscribe({ data ->
                    cartList.value = data.data?.toMutableList()
                    // The count sums shoppingNum over all items: items with 2 and 3 give 5. A null
                    // data field gives a null list and a count of 0.
                    var count = 0
                    data.data?.forEach {
                        count += it.shoppingNum
                    }
                    countLive.value = count
                }, { throwable: Throwable ->
                })
        }
    }


}
