package com.android.xinyitang.data

/**
 * queryAppBase 的返回: 启动页广告图
 */
class AppInfoBean {
    var pagePicAddr: String? = null
}
