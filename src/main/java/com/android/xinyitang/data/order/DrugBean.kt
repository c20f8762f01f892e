/*
 * Mutable drug line with name, counts, integer price, photo code, specification and store name.
 */
package com.android.xinyitang.data.order

class DrugBean  {
    var drugName: String? = null
    var drugNum = 0
    var drugPrice = 0
    var minPhotoCode: String? = null
    var num = 0
    var specification: String? = null
    var storeName: String? = null
}
