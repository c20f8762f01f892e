/*
 * Runs the phone-number registration screen, which has four input rows, an agreement checkbox and
 * a register button. checkButtonState enables the button only when all rows are filled and the
 * agreement is checked. registerEvent then validates the input locally before handing it to
 * LoginViewModel.register. A loginResponse emission opens MainActivity and then AuthActivity, and
 * any LoginEvent posted on RxBus3 finishes this screen. The clickable span text lets the user go
 * back to login, toggle the agreement or open the two policy pages.
 */
package com.android.xinyitang.ui.login.resgiter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View

import androidx.lifecycle.Observer

import com.android.xinyitang.R
import com.android.xinyitang.event.LoginEvent
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.login.LoginViewModel
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.ui.setting.PrivacyAboutActivity
import com.android.xinyitang.ui.setting.UserAgreementActivity
import com.android.xinyitang.utils.ButtonEnableStateHelper
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.span.KtxSpan
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle

import io.reactivex.rxjava3.functions.Consumer

import kotlinx.android.synthetic.main.register_activity.*
import kotlinx.android.synthetic.main.layout_agreement.*

class RegisterActivity : BaseActivity(), OnFetchPhoneListener {

    // Created on first access, so initView and initData share one LoginViewModel instance.
    private val loginViewModel by lazy { createViewModel(LoginViewModel::class.java) }


    companion object {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, RegisterActivity::class.java)
            context.startActivity(intent)
        }
    }


    // Only delegates to the listener's default, so this screen adds nothing on that callback.
    override fun onCheckRegister(phone: String) {
        super.onCheckRegister(phone)
    }

    override fun initView(savedInstanceState: Bundle?) {
        builderSpanText()
        // Any LoginEvent closes this screen, and errors reach IgnoreErrorConsumer, which does
        // nothing with them; bindToLifecycle ends the subscription with the activity's lifecycle.
        RxBus3.instance.filter(LoginEvent::class.java)
            .io()
            .bindToLifecycle(this)
            .subscribe(Consumer { finish() }, IgnoreErrorConsumer)
        btnRegister.setOnClickListener {
            registerEvent()
        }
        ButtonEnableStateHelper.checkButtonEnableState({ checkButtonState() },
            btnRegister,
            rvRegisterPhone.getEditText(),
            rvRegisterCode.getEditText(),
            rvRegisterPassword.getEditText(),
            rvRegisterAgain.getEditText()
        )
        // The code row asks this activity for the phone number through onInputPhone.
        rvRegisterCode.setOnFetchPhoneListener(this)
        lyRegisterAgreement.setOnClickListener {
            cbRegisterAgreement.isChecked = !cbRegisterAgreement.isChecked
            // The checkbox is part of checkButtonState, so the button's state is recomputed after
            // each toggle.
            btnRegister.isEnabled = checkButtonState()
        }
    }

    private fun builderSpanText() {
        // A transparent highlight means pressing a clickable span shows no colored background.
        tvRegisterLogin.highlightColor = R.color.colorTransparent.toColor()
        tvRegisterLogin.text = KtxSpan().with(tvRegisterAgreement)
            .text("已有账号，立即")
            .text(
                "登录",
                foregroundColor = R.color.color0BC191.toColor(),
                clickSpan = object : NoLineClickableSpan() {
                    override fun onClick(widget: View) {
                        finish()
                    }
                })
            .mSpanBuilder
        // A tap anywhere on this text, not only on the link, also returns to login by finishing.
        tvRegisterLogin.setOnClickListener {
            finish()
        }

        tvRegisterAgreement.highlightColor = R.color.colorTransparent.toColor()
        tvRegisterAgreement.text = KtxSpan().with(tvRegisterAgreement)
            .text(
                "已阅读并同意",
                foregroundColor = R.color.colorCCCCCC.toColor(),
                clickSpan = object : NoLineClickableSpan() {
                    override fun onClick(widget: View) {
                        // Tapping the leading text toggles the agreement checkbox
                        cbRegisterAgreement.isChecked = !cbRegisterAgreement.isChecked
                        btnRegister.isEnabled = checkButtonState()
                    }
                })
            .text(
                "《用户服务协议》",
                foregroundColor = R.color.color4489FB.toColor(),
                clickSpan = object : NoLineClickableSpan() {
                    override fun onClick(widget: View) {
                        UserAgreementActivity.start(this@RegisterActivity)
                    }
                })
            .text("和")
            .text(
                "《隐私政策》",
                foregroundColor = R.color.color4489FB.toColor(),
                clickSpan = object : NoLineClickableSpan() {
                    override fun onClick(widget: View) {
                        PrivacyAboutActivity.start(this@RegisterActivity)
                    }
                })
            .mSpanBuilder
    }

    // Activity.onTouchEvent only receives touches that no child view consumed, so taps on blank
    // space hide the keyboard.
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        hideInput()
        return super.onTouchEvent(event)
    }

    private fun registerEvent() {
        val phoneStr = rvRegisterPhone.getInputText()
        val codeStr = rvRegisterCode.getInputText()
        val passwordStr = rvRegisterPassword.getInputText()
        val passwordConfirmStr = rvRegisterAgain.getInputText()

        // The first failing check shows its toast and stops, so only one message appears per tap;
        // for example, a 10-digit phone skips register with the wrong-number message. Only the
        // length of 11 is checked, not the characters.
        when {
            phoneStr.isEmpty() -> {
                ToastUtil.showCustom("请输入手机号码")
            }
            phoneStr.length != 11 -> {
                ToastUtil.showCustom("请输入正确的手机号")
            }
            codeStr.isEmpty() -> {
                ToastUtil.showCustom("请输入验证码")
            }
            passwordStr.isEmpty() -> {
                ToastUtil.showCustom("请输入密码")
            }
            passwordConfirmStr.isEmpty() -> {
                ToastUtil.showCustom("请输入确认密码")
            }
            passwordStr != passwordConfirmStr -> {
                ToastUtil.showCustom("两次密码输入不一致")
            }
            else -> {
                loginViewModel.register(
                    phone = phoneStr,
                    password = passwordStr,
                    smsCode = codeStr
                )
            }
        }
    }

    // Only checks that the rows are non-empty; registerEvent does the stricter validation after a
    // tap.
    private fun checkButtonState(): Boolean {
        return rvRegisterAgain.getInputText().isNotEmpty()
                && rvRegisterPhone.getInputText().isNotEmpty()
                && rvRegisterCode.getInputText().isNotEmpty()
                && rvRegisterPassword.getInputText().isNotEmpty()
                && cbRegisterAgreement.isChecked
    }

    override fun initData() {
        // Each emitted response starts MainActivity and then AuthActivity, in that order, and does
        // not read the value.
        loginViewModel.loginResponse.observe(this, Observer {
            MainActivity.start(this)
            AuthActivity.start(this)
        })
    }

    // Supplies the current phone text to the verification-code row when it requests a code.
    override fun onInputPhone(): String = rvRegisterPhone.getInputText()


    override fun getLayoutId() = R.layout.register_activity
}
