/*
 * Holds a consultation request's patient details and location, and can render them as one
 * comma-separated chat summary.
 */
package com.android.xinyitang.data.consult

import com.alibaba.fastjson.annotation.JSONField

class CreateConsultRequest {
    var doctorUserId: String? = null
    var sex = 0
    /**
     * Kotlin names this property's accessors isAllergy() and setAllergy(), so both annotations fix
     * the JSON key as isAllergy.
     */
    @get:JSONField(name = "isAllergy") @set:JSONField(name = "isAllergy")
    var isAllergy = 0
    var ageGroup: String? = null
    var crowdAttributes: String? = null
    var medicalHistory: String? = null
    var longitude: String? = null
    var latitude: String? = null

    /**
     * Example: sex=1, ageGroup "A", isAllergy 0, crowdAttributes "B" and medicalHistory "无" give
     * "男,A,无过敏史,B,无病史". Null strings are appended as "null".
     */
    fun getChatMessage(): String {
        val buffer = StringBuffer()
        if (sex == 1) {
            buffer.append("男")
        } else {
            buffer.append("女")
        }
        buffer.append(",").append(ageGroup)
        buffer.append(",")
        if (isAllergy == 0) {
            buffer.append("无过敏史")
        } else {
            buffer.append("有过敏史")
        }
        buffer.append(",").append(crowdAttributes)
        buffer.append(",")
        // A null medicalHistory fails this check, which yields "有null史".
        if (medicalHistory.equals("无")) {
            buffer.append("无病史")
        } else {
            buffer.append("有" + medicalHistory + "史")
        }
        return buffer.toString()
    }
}
