/*
 * One bean covers both consultation and prescription records. Keys absent from a response keep
 * their defaults: 0 for id and consultationPay, null for the rest. list holds DrugDetailBean
 * entries.
 */
package com.android.xinyitang.data.consult

import com.alibaba.fastjson.annotation.JSONField
import com.android.xinyitang.data.store.DrugDetailBean

/**
 * A consultation or prescription record; checkSignDoctorPrice fills only createTime.
 */
class ConsultData {
    var id = 0
    /**
     * Typed Any, so the value is kept in whatever form the parser produced.
     */
    var doctorUserId: Any? = null
    var doctorName: String? = null
    var titleName: String? = null
    var createTime: String? = null
    var disease: String? = null
    var realName: String? = null
    var departmentName: String? = null
    var sex: Int? = null
    var age: String? = null
    /**
     * Kotlin names this property's setter setAllergy, so the annotation ties the JSON key
     * isAllergy to it.
     */
    @set:JSONField(name = "isAllergy")
    var isAllergy: String? = null
    var pharmacistName: String? = null
    var consultationPay = 0
    var payType: Int? = null
    var payStatus: Int? = null
    var prescriptionImg: String? = null
    var list: List<DrugDetailBean>? = null
}
