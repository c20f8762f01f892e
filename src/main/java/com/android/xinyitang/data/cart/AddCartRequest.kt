/*
 * Request body naming a store, drug, store-drug entry and quantity to add.
 */
package com.android.xinyitang.data.cart

class AddCartRequest {
    var storeId = 0
    var drugId = 0
    var storeDrugId = 0
    var num = 0
}
