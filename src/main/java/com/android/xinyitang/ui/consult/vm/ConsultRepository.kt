/*
 * Keeps the doctor-level and department lists in Hawk storage and mirrors each one in a lazily
 * created LiveData, so a screen sees the last saved list before any fresh one arrives.
 */
package com.android.xinyitang.ui.consult.vm

import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.data.consult.ConsultDepartmentBean
import com.orhanobut.hawk.Hawk

class ConsultRepository {

    companion object {
        const val DOCTOR_LIST = "doctor_list"
        const val DEPARTMENT_LIST = "departmentList"
    }

    val doctorLevelList: MutableLiveData<MutableList<ConsultDepartmentBean>> by lazy {
        MutableLiveData<MutableList<ConsultDepartmentBean>>(ArrayList()).apply {
            // Replaces the empty initial list with the stored one; if nothing is stored, the Hawk
            // default keeps it an empty ArrayList.
            value = Hawk.get(DOCTOR_LIST, ArrayList())
        }
    }

    /**
     * Saves first, then publishes; because it sets value, callers must be on the main thread.
     */
    fun putDoctorList(list: MutableList<ConsultDepartmentBean>) {
        Hawk.put(DOCTOR_LIST, list)
        doctorLevelList.value = list
    }

    val departmentList: MutableLiveData<MutableList<ConsultDepartmentBean>> by lazy {
        MutableLiveData<MutableList<ConsultDepartmentBean>>(ArrayList()).apply {
            value = Hawk.get(DEPARTMENT_LIST, ArrayList())
        }
    }

    fun putDepartmentList(list: MutableList<ConsultDepartmentBean>) {
        Hawk.put(DEPARTMENT_LIST, list)
        departmentList.value = list

    }
}
