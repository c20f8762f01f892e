/*
 * Request naming a collection type and the id of the item.
 */
package com.android.xinyitang.data.collect

class CollectionAddRequest {
    var collectionType = 0
    var typeId: Int? = 0
}
