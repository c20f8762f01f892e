package com.android.xinyitang.data.consult

/**
 * A department (departmentName) or a doctor level (name); typeName is the one shown.
 */
class ConsultDepartmentBean {
    var id: Int? = null
    var departmentName: String? = null
    var name: String? = null
    var check = false

    val typeName: String?
        get() = departmentName ?: name
}
