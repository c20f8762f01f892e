/*
 * A collected entry: its type, item id and creation time.
 */
package com.android.xinyitang.data.collect

class CollectionBean {
    var collectionType = 0
    var typeId: Int? = 0
    var createTime: String? = null
}
