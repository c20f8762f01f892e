/*
 * Unlike the other collection beans, id here is a nullable string.
 */
package com.android.xinyitang.data.collect

/**
 * 收藏的资讯
 */
class CollectionNewsBean {
    var id: String? = null
    var title: String? = null
    var coverImg: String? = null
    var create_time: String? = null
}
