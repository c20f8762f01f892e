/*
 * Nests the selling store and the drug record as nullable objects. In DrugRecord, drugPrice and
 * number are ints, and each id defaults to 0 when absent.
 */
package com.android.xinyitang.data.order

/**
 * 扫描处方二维码得到的药品
 */
class ScanDrugData {
    var name: String? = null
    var min_photo_code: String? = null
    var store: Store? = null
    var drugRecord: DrugRecord? = null

    class Store {
        var id = 0
        var name: String? = null
        var businessHours: String? = null
        var phone: String? = null
    }

    class DrugRecord {
        var drugId = 0
        var number = 0
        var drugPrice = 0
        var storeDrugId = 0
        var storeId = 0
    }
}
