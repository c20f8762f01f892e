/*
 * Runs the address delete, set-default and add requests for a screen and turns each outcome into a
 * Boolean LiveData. Every call builds a fresh LiveData, starts the request through the shared Http
 * chain and returns at once, so callers observe the returned object. The `failure` stream passed
 * to showDialog comes from BaseViewModel.
 */
package com.android.xinyitang.ui.address.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.data.address.AddressRequest
import com.android.xinyitang.data.address.AddressUpdateRequest
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.AddressApi
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast

class AddressViewModel(app: Application) : BaseViewModel(app) {

    fun deleteAddress(id: Int): MutableLiveData<Boolean> {
        // No initial value, so observers get nothing until the request finishes, unlike the other
        // two methods, which emit false first.
        val liveData = MutableLiveData<Boolean>()
        Http.request(AddressApi::class.java)
            .delete(id)
            .response()
            .showDialog(failure)
            .showToast()
            .subscribe(
                {
                    // Holds the server's success flag, so a request that completes but is rejected
                    // still yields false.
                    liveData.value = it.success
                }, {
                    // An error in the chain is reported as false rather than rethrown.
                    liveData.value = false
                }
            )
        return liveData
    }

    fun updateDefault(data: AddressBean): MutableLiveData<Boolean> {
        // Starting at false means an observer sees false immediately, then the real result, so
        // false alone does not mean failure.
        val liveData = MutableLiveData<Boolean>(false)
        val request = AddressUpdateRequest(data)
        Http.request(AddressApi::class.java)
            .update(request)
            .response()
            .showDialog(failure)
            .showToast()
            .subscribe(
                {
                    liveData.value = it.success
                }, {
                    liveData.value = false
                }
            )
        return liveData
    }

    fun addAddress(data: AddressBean): MutableLiveData<Boolean> {
        val liveData = MutableLiveData<Boolean>(false)
        val request = AddressRequest(data)
        Http.request(AddressApi::class.java)
            .add(request)
            .response()
            .showDialog(failure)
            .showToast()
            .subscribe(
                {
                    liveData.value = it.success
                }, {
                    liveData.value = false
                }
            )
        return liveData
    }
}
