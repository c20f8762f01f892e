/*
 * Fetches department and doctor-level lists from ConsultApi and routes them through a
 * per-ViewModel ConsultRepository. It returns that repository's LiveData, so observers get the
 * stored copy first and the fresh one later.
 */
package com.android.xinyitang.ui.consult.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.data.consult.ConsultDepartmentBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.utils.response

class ConsultViewModel(app: Application) : BaseViewModel(app) {
    private val consultRepository = ConsultRepository()

    fun getDepartmentList(): MutableLiveData<MutableList<ConsultDepartmentBean>> {
        // The request is bound to the ViewModel lifecycle; a null message leaves the stored list
        // in place, and errors only print a stack trace.
        Http.request(ConsultApi::class.java).departmentList().response().bindToLifecycle()
            .subscribe({
                it.message?.apply {
                    consultRepository.putDepartmentList(toMutableList())
                }
            }, { it.printStackTrace() })

        return consultRepository.departmentList
    }

    fun getDoctorLevelList(type: Int): MutableLiveData<MutableList<ConsultDepartmentBean>> {
        // type is passed straight to doctorLevlList, but results for every type land under the one
        // doctor_list key, so a new type overwrites the last.
        Http.request(ConsultApi::class.java)
            .doctorLevlList(type)
            .response()
            .bindToLifecycle()
            .subscribe({
                it.message?.apply {
                    consultRepository.putDoctorList(toMutableList())

                }
            }, {
                it.printStackTrace()
            })
        return consultRepository.doctorLevelList
    }


}
