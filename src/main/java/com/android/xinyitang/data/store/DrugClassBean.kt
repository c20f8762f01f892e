/*
 * id defaults to 0 when absent, and check starts false.
 */
package com.android.xinyitang.data.store

/**
 * 药品分类
 */
class DrugClassBean {
    var id = 0
    var classifyName: String? = null
    var check = false
}
