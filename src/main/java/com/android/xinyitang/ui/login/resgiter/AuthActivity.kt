/*
 * Identity verification screen where the user enters a real name and ID number, or skips, which
 * just closes it. Submitting calls AuthApi.auth and then chains the UserAuth and UserInfoFun
 * steps, showing a dialog and toasts along the way. On success it posts AuthEvent and closes.
 * LoginViewModel supplies only the failure target for the dialog.
 */
package com.android.xinyitang.ui.login.resgiter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.xinyitang.R
import com.android.xinyitang.event.AuthEvent
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.AuthApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.login.LoginViewModel
import com.android.xinyitang.ui.user.vm.UserViewModel
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle
import kotlinx.android.synthetic.main.register_user_auth_activity.*

class AuthActivity : BaseActivity() {
    private val loginViewModel by lazy { createViewModel(LoginViewModel::class.java) }
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AuthActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.register_user_auth_activity
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        btnAuthSkip.setOnClickListener {
            startMainActivity()
        }
        btnSubmit.setOnClickListener {
            submitAuth()
        }
    }

    // Despite its name it only finishes this activity, returning to whatever started it.
    private fun startMainActivity() {
        finish()
    }

    private fun submitAuth() {
        val realName = rvAuthRealName.getInputText()
        val realCode = rvAuthRealCode.getInputText()
        // The fields are checked in order, and the first blank one stops submission with a toast.
        if (realName.isNullOrEmpty()) {
            ToastUtil.showCustom("真实姓名不能为空")
            return
        }

        if (realCode.isNullOrEmpty()) {
            ToastUtil.showCustom("身份证不能为空")
            return
        }

        // auth takes the ID code before the name. Errors surface through showDialog and showToast,
        // and the empty error handler keeps subscribe from raising an unhandled-error exception.
        Http.request(AuthApi::class.java).auth(realCode,realName)
            .response()
            .flatMap(UserViewModel.UserAuth())
            .flatMap(UserViewModel.UserInfoFun())
            .io()
            .showDialog(loginViewModel.failure)
            .showToast()
            .bindToLifecycle(this)
            .subscribe({
                ToastUtil.showCustom("认证成功")
                // Posts AuthEvent before finishing so other subscribers can react to the completed
                // verification.
                AuthEvent().post()
                finish()
            },{}
            )
    }

}
