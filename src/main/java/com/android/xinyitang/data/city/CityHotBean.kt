/*
 * Holds only a city name; unlike CityBean there is no spelling field.
 */
package com.android.xinyitang.data.city

/**
 * 热门城市
 */
class CityHotBean {
    var name: String? = null
}
