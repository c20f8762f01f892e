/*
 * Pairs a title with its content; both stay null unless the two-argument constructor sets them.
 */
package com.android.xinyitang.data.store

class DrugDetailContentBean() {
    var title: String? = null
    var content: String? = null

    constructor(title: String, content: String) : this() {
        this.title = title
        this.content = content
    }
}
