/*
 * recommend_price 1250 fen becomes 12.50 yuan once divided by 100.
 */
package com.android.xinyitang.data.collect

/**
 * 收藏的药品, recommend_price 单位为分
 */
class CollectionDrugBean {
    var id = 0
    var name: String? = null
    var photo_code: String? = null
    var recommend_price = 0
}
