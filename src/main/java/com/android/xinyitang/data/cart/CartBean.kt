/*
 * One cart line with its drug, quantity, stock and the store selling it. price is an int in fen,
 * so 1999 is 19.99 yuan.
 */
package com.android.xinyitang.data.cart

/**
 * 购物车中的一件药品, price 单位为分
 */
class CartBean {
    var shoppingId = 0
    var id = 0
    var name: String? = null
    var photoCode: String? = null
    var price = 0
    var stock = 0
    var shoppingNum = 0
    var storeDrugId = 0
    var storeId = 0
    var storeName: String? = null
    var storePhone: String? = null
    var businessHours: String? = null
    var articleId: String? = null
    var check = false
}
