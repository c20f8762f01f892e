package com.android.xinyitang.data.home

/**
 * 首页轮播图, skipAddr 为点击打开的网页
 */
class BannerBean {
    var picUrl: String? = null
    var skipAddr: String? = null
}
