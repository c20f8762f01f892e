/*
 * Screen for resetting a forgotten password. Four input rows feed a submit button that stays
 * disabled until every row has text. Local checks then run before LoginViewModel.resetPassword is
 * called. Success arrives through loginResponse, which shows a toast and closes the screen, and
 * any LoginEvent on RxBus3 also closes it. The code row asks this activity for the account through
 * OnFetchPhoneListener.
 */
package com.android.xinyitang.ui.login.forget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.widget.EditText
import com.android.xinyitang.R
import com.android.xinyitang.event.LoginEvent
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.login.LoginViewModel
import com.android.xinyitang.ui.login.resgiter.OnFetchPhoneListener
import com.android.xinyitang.utils.ButtonEnableStateHelper
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.io
import com.android.xinyitang.widget.CodeTextView
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle
import kotlinx.android.synthetic.main.login_forget_password_activity.*

class ForgetPasswordActivity : BaseActivity(), OnFetchPhoneListener {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ForgetPasswordActivity::class.java))
        }
    }

    private val loginViewModel by lazy { createViewModel(LoginViewModel::class.java) }

    override fun getLayoutId(): Int {
        return R.layout.login_forget_password_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Closes this screen when any LoginEvent is posted. The subscription is bound to the
        // activity lifecycle and its error handler does nothing.
        RxBus3.instance.filter(LoginEvent::class.java)
            .io()
            .bindToLifecycle(this).subscribe({
                finish()
            },{

            })
        // Sets the fetch button's SMS type to "email", then registers this activity as the source
        // of the account the code row sends with its request.
        rvForgetPasswordCode.findViewById<CodeTextView>(R.id.codeFetch).setSmsType("email")
        rvForgetPasswordCode.setOnFetchPhoneListener(this)
        btnForgetPassword.setOnClickListener {
            forgetPasswordEvent()
        }
        // The lambda is true only when all four rows have text; the helper receives the button and
        // the inner EditText of each row.
        ButtonEnableStateHelper.checkButtonEnableState({
            rvForgetPasswordPhone.getInputText().isNotEmpty() &&
                    rvForgetPasswordCode.getInputText().isNotEmpty() &&
                    rvForgetPasswordPassword.getInputText().isNotEmpty() &&
                    rvForgetPasswordAgain.getInputText().isNotEmpty()
        }, btnForgetPassword,
            rvForgetPasswordPhone.findViewById<EditText>(R.id.etEdit),
            rvForgetPasswordCode.findViewById<EditText>(R.id.etEdit),
            rvForgetPasswordPassword.findViewById<EditText>(R.id.etEdit),
            rvForgetPasswordAgain.findViewById<EditText>(R.id.etEdit))
    }

    // Activity.onTouchEvent only sees touches no child view consumed, so tapping empty space hides
    // the keyboard before the default handling runs.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        hideInput()
        return super.onTouchEvent(event)
    }

    private fun forgetPasswordEvent() {

        val account = rvForgetPasswordPhone.getInputText()
        val code = rvForgetPasswordCode.getInputText()
        val firstPassword = rvForgetPasswordPassword.getInputText()
        val secondPassword = rvForgetPasswordAgain.getInputText()
        // Checks run in field order and stop at the first failure, so only one toast shows; for
        // example, an empty code with mismatched passwords reports only the missing code.
        if (account.isEmpty()) {
            ToastUtil.showCustom("请输入手机号码或者邮箱")
            return
        }
        if (code.isEmpty()) {
            ToastUtil.showCustom("请输入验证码")
            return
        }
        if (firstPassword.isEmpty()) {
            ToastUtil.showCustom("请输入密码")
            return
        }
        if (secondPassword.isEmpty()) {
            ToastUtil.showCustom("请输入确认密码")
            return
        }
        if (firstPassword != secondPassword) {
            ToastUtil.showCustom("两次密码输入不一致")
            return
        }

        // The arguments go in as account, password, code, which is not the order the fields are
        // read in.
        loginViewModel.resetPassword(account, firstPassword, code)
    }

    override fun initData() {
        // Any emission of loginResponse is taken as a successful reset, so there is no further
        // check before the toast and finish.
        loginViewModel.loginResponse.observe(this, {
            ToastUtil.showCustom("密码重置成功")
            finish()
        })
    }

    override fun onInputPhone(): String {
        return rvForgetPasswordPhone.getInputText()
    }
}
