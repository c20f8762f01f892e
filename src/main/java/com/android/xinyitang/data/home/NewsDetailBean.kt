/*
 * Every field is a nullable string, null when the response omits it.
 */
package com.android.xinyitang.data.home

/**
 * 资讯详情, content 为 html
 */
class NewsDetailBean {
    var atitle: String? = null
    var publishTime: String? = null
    var coverPic: String? = null
    var content: String? = null
}
