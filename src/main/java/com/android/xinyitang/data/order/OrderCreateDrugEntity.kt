/*
 * Serializable drug line filled by OrderCreateEntity.create and createScan from cart items or
 * scanned drug records.
 */
package com.android.xinyitang.data.order

import java.io.Serializable

class OrderCreateDrugEntity : Serializable {
    var articleId: String? = null
    var drugId = 0
    var drugName: String? = null
    var drugNum = 0
    var drugPic: String? = null
    var drugPrice = 0
    var storeDrugId = 0
    var storeId = 0
}
