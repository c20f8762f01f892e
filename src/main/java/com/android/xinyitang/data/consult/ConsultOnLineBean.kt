/*
 * Holds one doctor record for online consultation in snake_case fields. Every field is nullable
 * and starts as null. create_time and department_name are typed Any?, so they carry no fixed type.
 */
package com.android.xinyitang.data.consult

class ConsultOnLineBean {
    var id: Int? = null
    var name: String? = null
    var wechat_user_id: Int? = null
    var phone_url: String? = null
    var department_id: Int? = null
    var doctor_type: Int? = null
    var personal_introduction: String? = null
    var expert_areas: String? = null
    var outpatient_service: Int? = null
    var hospital: String? = null

    var title_id: Int? = null

    var sex: Int? = null

    var create_time: Any? = null
    var update_time: String? = null
    var wechat_name: String? = null
    var down_status: Int? = null
    var department_name: Any? = null
}
