/*
 * Data class wrapping one mutable content string for a doctor.
 */
package com.android.xinyitang.data.doctor

data class DoctorContentBean(var content:String) {
}
