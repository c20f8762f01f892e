/*
 * Tracks whether the account is bound to WeChat and QQ, and changes those bindings. Each flag
 * lives in a LiveData that starts as false. Its getter first fires a hasBind request and then
 * returns the same LiveData, which the request's success value later overwrites. Bind calls set
 * the flag to true and query again, and unbind calls set it to false. Every request goes through
 * bindToLifecycle before subscribing, and its error handler does nothing.
 */
package com.android.xinyitang.ui.setting.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.ResponseFun
import com.android.xinyitang.http.api.QQApi
import com.android.xinyitang.http.api.WxApi
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.ui.user.vm.UserViewModel
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast

class SettingViewModel(app: Application) : BaseViewModel(app) {
    private val isBindWechat = MutableLiveData(false)
    private val isBindQQ = MutableLiveData(false)

    /**
     * Each call starts a new query, so calling this twice sends two requests, but the returned
     * object stays the same.
     */
    fun getWechatBindLiveData(): MutableLiveData<Boolean> {
        getWechatBind()
        return isBindWechat
    }

    fun getQQBindLiveData(): MutableLiveData<Boolean> {
        getQQBind()
        return isBindQQ
    }

    private fun getQQBind() {
        Http.request(QQApi::class.java).hasBind().io().bindToLifecycle().subscribe({
            isBindQQ.value = it.success
        }, {

        })
    }

    fun unBindQQ() {
        Http.request(QQApi::class.java).unBind().response().showToast().showDialog(failure)
            .bindToLifecycle().subscribe({
                isBindQQ.value = false
            }, {

            })
    }

    /**
     * Unbinds the email through QQApi and then chains UserViewModel.UserInfoFun through flatMap.
     * The success result is thrown away.
     */
    fun unBindEmail(){
        Http.request(QQApi::class.java)
            .unBindEmail()
            .map(ResponseFun())
            .io()
            .flatMap(UserViewModel.UserInfoFun())
            .showToast()
            .showDialog(failure)
            .bindToLifecycle()
            .subscribe({ }, { })

    }

    private fun getWechatBind() {
        Http.request(WxApi::class.java).hasBind().io().bindToLifecycle().subscribe({
            isBindWechat.value = it.success
        }, {

        })
    }

    fun unBindWechat() {
        Http.request(WxApi::class.java).unBind().response().showToast().showDialog(failure)
            .bindToLifecycle().subscribe({
                isBindWechat.value = false
            }, {

            })
    }

    fun bindWechat(openId: String) {
        Http.request(WxApi::class.java).bind(openId).response().showToast().showDialog(failure)
            .bindToLifecycle().subscribe({
                // The fresh query runs later, so the flag is set to true at once and the server's
                // hasBind answer overwrites it when it arrives.
                getWechatBind()
                isBindWechat.value = true
                ToastUtil.showCustom("绑定成功")
            }, {

            })
    }

    fun bindAccountQQ(accountToken: String) {
        Http.request(QQApi::class.java).bind(accountToken).response().showToast()
            .showDialog(failure).bindToLifecycle().subscribe({
                getQQBind()
                isBindQQ.value = true
                ToastUtil.showCustom("绑定成功")
            }, {

            })
    }
}
