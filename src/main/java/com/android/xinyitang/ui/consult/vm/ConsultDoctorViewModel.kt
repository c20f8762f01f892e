/*
 * Loads one doctor's consultation profile into doctorLive, picking one of two ConsultApi lookups,
 * and reports a missing result through the failure LiveData inherited from PayViewModel.
 */
package com.android.xinyitang.ui.consult.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.data.consult.ConsultOnLineBean
import com.android.xinyitang.event.LoadFailLiveEvent
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.ConsultApi
import com.android.xinyitang.ui.order.vm.PayViewModel
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showLoadStatus

class ConsultDoctorViewModel(app: Application) : PayViewModel(app) {
    var doctorLive = MutableLiveData<ConsultOnLineBean>()
    /**
     * Starts as false, and nothing in this class changes it.
     */
    var doctorCollectLive = MutableLiveData(false)
    /**
     * Returns doctorLive at once while the request runs, so callers observe it and get the bean
     * when it arrives; repeated calls share the same LiveData.
     */
    fun getDoctorId(
        doctorId: Int, chatSource: Boolean
    ): MutableLiveData<ConsultOnLineBean> {
        // When chatSource is false, doctorId is treated as a doctor id; when it is true, the same
        // number goes to queryByDoctorUserId as a user id.
        if (!chatSource) {
            Http.request(ConsultApi::class.java).queryByDoctorId(doctorId)
                .response()
                .showLoadStatus(failure)
                .bindToLifecycle()
                .subscribe({
                    if (it.message != null) {
                        doctorLive.value = it.message!!
                    } else {
                        failure.value = LoadFailLiveEvent()
                    }
                }, {

                })

        } else {
            Http.request(ConsultApi::class.java).queryByDoctorUserId(doctorId)
                .response()
                .showLoadStatus(failure)
                .bindToLifecycle()
                .subscribe({
                    if (it.message != null) {
                        doctorLive.value = it.message!!
                    } else {
                        failure.value = LoadFailLiveEvent()
                    }
                }, {

                })
        }
        return doctorLive
    }
}
