/*
 * Send-code button: getCode checks the input, disables the view and calls checkPhone. checkPhone
 * asks for an email code when the input contains "@" and an SMS code otherwise. On success a
 * 60-second SmsDownTime shows the remaining seconds and re-enables the view at the end, and on
 * failure the view is re-enabled at once. setSmsType and isCheckPhone should be set before
 * getCode, and detaching cancels the timer and the request.
 */
package com.android.xinyitang.widget

import android.content.Context
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.HttpException
import com.android.xinyitang.http.api.LoginApi
import com.android.xinyitang.ui.user.vm.UserRepository
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.response
import com.trello.rxlifecycle4.kotlin.bindToLifecycle
import io.reactivex.rxjava3.disposables.Disposable

class CodeTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    companion object {
        private var TAG = "CodeEditView"
    }

    private var phone: String? = null
    private var smsDisposable: Disposable? = null
    private var smsDownTime: SmsDownTime? = null
    private var smsType: String? = null

    /**
     * When true, getCode accepts only the phone or email of the user held in UserRepository.
     */
    var isCheckPhone = false

    fun setSmsType(smsType: String) {
        this.smsType = smsType
    }

    fun getCode(phone: String) {
        if (TextUtils.isEmpty(phone)) {
            // smsType only changes the wording of the empty-input toast.
            if (smsType == "email") {
                ToastUtil.showCustom("请输入手机号或者邮箱")
            } else {
                ToastUtil.showCustom("请输入手机号")
            }
            return
        }

        if (isCheckPhone) { //查看手机或者邮箱是否与登录账号一致
            // Input with "@" is matched against the registered email and other input against the
            // phone. With no registered user the safe call yields null, so the comparison fails
            // and the request is refused.
            if (!phone.contains("@") && phone != (UserRepository.get().registerUserInfo.value)?.phone) {
                ToastUtil.showCustom("输入不是登录账号的手机号或邮箱")
                return
            }

            if (phone.contains("@") && phone != UserRepository.get().registerUserInfo.value?.email) {
                ToastUtil.showCustom("输入不是登录账号的手机号或邮箱")
                return
            }
        }

        this.phone = phone
        // Disabled before the request so repeated taps cannot send twice; only the error handler
        // or onFinish enable it again.
        isEnabled = false
        checkPhone()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling stops onTick from writing to a detached view; exceptions during this cleanup
        // are ignored.
        try {
            if (smsDownTime!= null) {
                timeCancel()
            }
            smsDisposable?.dispose()
        } catch (e: Exception) {
        }
    }

    inner class SmsDownTime(time: Long) : CountDownTimer(time, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounds to whole seconds: 59980 ms gives 59.98, shown as "60s".
            val value = String.format("%.0fs", millisUntilFinished / 1000.0f)
            text = value
            Log.i(TAG, "onTick: time$millisUntilFinished")
        }

        override fun onFinish() {
            isEnabled = true
            text = "重新获取"
        }
    }

    private fun timeCancel() {
        if (null != smsDownTime) {
            smsDownTime!!.cancel()
        }
    }

    private fun checkPhone() {
        if (phone!!.contains("@")) {
            smsDisposable = Http.request(LoginApi::class.java).send_email_code(phone!!)
                    .response()
                    .bindToLifecycle(this)
                    .subscribe({ data ->
                        ToastUtil.showCustom("获取成功")
                        // 60000 ms with the 1000 ms interval gives about one label update per
                        // second.
                        smsDownTime = SmsDownTime(60000)
                        smsDownTime!!.start()
                        isEnabled = false
                    }, { e ->
                        e.printStackTrace()
                        isEnabled = true
                        ToastUtil.showCustom(HttpException.getErrorMessage(e))
                    })
        } else {
            smsDisposable = Http.request(LoginApi::class.java).sms(phone!!)
                    .response()
                    .bindToLifecycle(this)
                    .subscribe({ data ->
                        ToastUtil.showCustom("获取成功")
                        smsDownTime = SmsDownTime(60000)
                        smsDownTime!!.start()
                        isEnabled = false
                    }, { e ->
                        e.printStackTrace()
                        isEnabled = true
                        ToastUtil.showCustom(HttpException.getErrorMessage(e))
                    })
        }
    }
}
