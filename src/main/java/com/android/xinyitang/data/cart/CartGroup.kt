/*
 * Groups one store's cart items with a check flag; the list starts empty.
 */
package com.android.xinyitang.data.cart

class CartGroup {
    var storeName: String? = null
    var storeList: MutableList<CartBean>
    var check = false

    init {
        storeList = ArrayList()
    }
}
