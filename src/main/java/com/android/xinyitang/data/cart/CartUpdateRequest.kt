/*
 * Every field defaults to 0 until the caller sets it.
 */
package com.android.xinyitang.data.cart

/**
 * 修改购物车数量的请求体
 */
class CartUpdateRequest {
    var id = 0
    var drugId = 0
    var storeDrugId = 0
    var storeId = 0
    var num = 0
}
