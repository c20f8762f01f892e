/*
 * Copies the bean's values when built, leaving out id, area, verification and check.
 */
package com.android.xinyitang.data.address

/**
 * 新增地址的请求体
 */
open class AddressRequest(bean: AddressBean) {
    var name = bean.name
    var phone = bean.phone
    var region = bean.region
    var address = bean.address
    var status = bean.status
    var latitude = bean.latitude
    var longitude = bean.longitude
}
