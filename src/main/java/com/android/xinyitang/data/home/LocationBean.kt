/*
 * lat and lng default to 0.0, so an unset location reads as the point 0,0 rather than null.
 */
package com.android.xinyitang.data.home

/**
 * 定位或选中的位置
 */
class LocationBean {
    var name: String? = null
    var city: String? = null
    var district: String? = null
    var town: String? = null
    var street: String? = null
    var address: String? = null
    var adcode: String? = null
    var description: String? = null
    var lat = 0.0
    var lng = 0.0
}
