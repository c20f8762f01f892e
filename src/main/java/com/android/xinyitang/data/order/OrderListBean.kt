/*
 * drug and list both hold DrugBean lists; each is null when its key is absent.
 */
package com.android.xinyitang.data.order

/**
 * 订单列表的一项, 金额单位为分
 */
class OrderListBean {
    var id = 0
    var orderNum: String? = null
    var totalOrderNum: String? = null
    var priceNum = 0
    var priceStatus = 0
    var status = 0
    var actualPrice = 0
    var storeName: String? = null
    var createTime: String? = null
    var drug: List<DrugBean>? = null
    var list: List<DrugBean>? = null
}
