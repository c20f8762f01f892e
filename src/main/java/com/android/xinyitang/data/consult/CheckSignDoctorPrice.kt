/*
 * Exposes one read-only nullable creation time, which is always null here.
 */
package com.android.xinyitang.data.consult

class CheckSignDoctorPrice {
    val createTime: String? = null
}
