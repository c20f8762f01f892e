/*
 * Carries a price as text, a DrugStoreBean list that starts empty, and a nullable count that
 * starts at 0.
 */
package com.android.xinyitang.data.store

class DrugStoreResponse {
    var price: String? = null
    var list: MutableList<DrugStoreBean> = mutableListOf()
    var count: Int? = 0
}
