/*
 * Resets the login password for an account given as a phone number or e-mail address, checked by a
 * verification code. initView makes the code field fetch for whatever is typed in the account
 * field and configures its CodeTextView, and the button click runs resetLoginPassword. That method
 * checks the four inputs in order, stopping with a toast at the first problem, then picks the
 * e-mail or phone reset call by looking for "@". Both calls run behind a progress dialog fed by
 * the lazily built viewModel's failure, and success shows a toast and closes the screen.
 */
package com.android.xinyitang.ui.setting

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.LoginApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.ui.login.resgiter.OnFetchPhoneListener
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.widget.CodeTextView
import com.android.xinyitang.widget.RegisterInputEditView

class SettingUpdatePasswordActivity : BaseActivity(), OnFetchPhoneListener {
    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SettingUpdatePasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    public override fun initView(savedInstanceState: Bundle?) {
        findViewById<RegisterInputEditView>(R.id.rvForgetPasswordCode).setOnFetchPhoneListener(this)
        // The sms type is set to "email" on the fetch button inside the code field, whichever kind
        // of account is typed.
        findViewById<RegisterInputEditView>(R.id.rvForgetPasswordCode).findViewById<CodeTextView>(R.id.codeFetch).setSmsType("email")
        findViewById<RegisterInputEditView>(R.id.rvForgetPasswordCode).findViewById<CodeTextView>(R.id.codeFetch).isCheckPhone = true
        findViewById<TextView>(R.id.btnForgetPassword).setOnClickListener {
            resetLoginPassword()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.setting_set_password_activity
    }

    /**
     * Nothing is set up here; the button is never disabled, and all checks happen on click.
     */
    override fun initData() {
    }

    private fun resetLoginPassword() {
        val username = findViewById<RegisterInputEditView>(R.id.rvForgetPasswordPhone).getInputText()
        val code = findViewById<RegisterInputEditView>(R.id.rvForgetPasswordCode).getInputText()
        val password = findViewById<RegisterInputEditView>(R.id.rvForgetPasswordPassword).getInputText()
        val passwordAgain = findViewById<RegisterInputEditView>(R.id.rvForgetPasswordAgain).getInputText()
        // Order decides the message: an empty code is reported before an empty password, and the
        // mismatch check runs only once all four fields are filled, e.g. "abc" against "abd"
        // reaches it.
        if (username.isEmpty()) {
            ToastUtil.showCustom("请输入手机号或邮箱")
            return
        } else if (code.isEmpty()) {
            ToastUtil.showCustom("请输入验证码")
            return
        } else if (password.isEmpty()) {
            ToastUtil.showCustom("请输入密码")
            return
        } else if (passwordAgain.isEmpty()) {
            ToastUtil.showCustom("请输入确认密码")
            return
        } else if (password != passwordAgain) {
            ToastUtil.showCustom("两次密码输入不一致")
            return
        }
        // An account name containing "@" is treated as an e-mail address
        if (username.contains("@")) {
            RxExt.showToast(RxExt.showDialog(RxExt.response(Http.request(LoginApi::class.java).resetPasswordEmail(username, password, code)), viewModel.failure)).subscribe({
                ToastUtil.showCustom("修改密码成功")
                finish()
            }, {
            })
        } else {
            RxExt.showToast(RxExt.showDialog(RxExt.response(Http.request(LoginApi::class.java).resetPassword(username, password, code)), viewModel.failure)).subscribe({
                ToastUtil.showCustom("修改密码成功")
                finish()
            }, {
            })
        }
    }

    /**
     * Built on first access, which is a reset call, so no view model exists until the button is
     * pressed with valid input.
     */
    private val viewModel by lazy { createViewModel(UpdatePasswordViewModel::class.java) }

    override fun onInputPhone(): String {
        return findViewById<RegisterInputEditView>(R.id.rvForgetPasswordPhone).getInputText()
    }

    /**
     * Adds nothing to BaseViewModel; it is the type createViewModel builds so that its failure can
     * feed the dialog.
     */
    class UpdatePasswordViewModel(app: Application) : BaseViewModel(app) {

    }

    override fun isTouchHideInput(): Boolean {
        return true
    }
}
