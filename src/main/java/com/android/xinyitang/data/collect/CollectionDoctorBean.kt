/*
 * Property names are snake_case here; only id is non-null, defaulting to 0.
 */
package com.android.xinyitang.data.collect

/**
 * 收藏的医生
 */
class CollectionDoctorBean {
    var id = 0
    var name: String? = null
    var phone_url: String? = null
    var wechat_name: String? = null
    var department_name: String? = null
}
