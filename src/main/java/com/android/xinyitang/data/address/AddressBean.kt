package com.android.xinyitang.data.address

import java.io.Serializable

/**
 * 收货地址: id 为 0 表示新地址, status 为 1 表示默认地址, region 为逗号分隔的省市区
 */
class AddressBean : Serializable {
    var id = 0
    var name: String? = null
    var phone: String? = null
    var region: String? = null
    var area: String? = null
    var address: String? = null
    var status = 0
    var latitude: Double? = null
    var longitude: Double? = null
    var verification: String? = null
    var check = false
}
