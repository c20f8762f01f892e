package com.android.xinyitang.data.city

/**
 * 城市, spell 为拼音
 */
class CityBean {
    var name: String? = null
    var spell: String? = null
}
