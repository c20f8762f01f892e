/*
 * Data class wrapping one mutable integer fee for a doctor.
 */
package com.android.xinyitang.data.doctor

data class DoctorFeetBean(var fee:Int) {
}
