/*
 * Mutable holder for one drug entry: its ids, price, quantity, store and article.
 */
package com.android.xinyitang.data.order

class RepBean {
    var drugId: Int = 0
    var drugPrice: Int = 0
    var drugNum: Int = 0
    var storeId: Int = 0
    var storeDrugId: Int = 0
    var articleId: String? = null
}
