/*
 * Adds the bean's id to the inherited fields, naming which address.
 */
package com.android.xinyitang.data.address

/**
 * 修改地址的请求体
 */
class AddressUpdateRequest(bean: AddressBean) : AddressRequest(bean) {
    var id = bean.id
}
