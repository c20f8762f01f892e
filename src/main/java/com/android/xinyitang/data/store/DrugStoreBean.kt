/*
 * id, stock and price are nullable, while distance, count and drugId default to 0; price 350 means
 * 3.50 yuan.
 */
package com.android.xinyitang.data.store

/**
 * 有售某药品的药店, price 单位为分, distance 单位为米
 */
class DrugStoreBean {
    var id: Int? = null
    var storeDrugId: Int? = null
    var name: String? = null
    var logo_url: String? = null
    var stock: Int? = null
    var price: Int? = null
    var distance = 0
    var count = 0
    var drugId = 0
    var storePhone: String? = null
    var businessHours: String? = null
    var articleId: String? = null
}
