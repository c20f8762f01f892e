/*
 * Finishes a third-party login by binding a phone number, for either the wx or the QQ API chosen
 * by the TYPE extra. On open it takes the pending token from saved state or the cache, signs out
 * of chat and empties the cached token, so only this activity holds the token until binding
 * succeeds. Typing an 11-digit phone runs a registration check whose result shows or hides the
 * password row. Submitting picks one of four bind calls, then stores the returned token, loads
 * user info and logs into chat. Leaving without a bound phone logs the user out.
 */
package com.android.xinyitang.ui.login

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.android.xinyitang.R
import com.android.xinyitang.app.Cache
import com.android.xinyitang.event.ExitEvent
import com.android.xinyitang.event.LoginOut
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ext.visible
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.ResponseFun
import com.android.xinyitang.http.api.LoginApi
import com.android.xinyitang.http.api.QQApi
import com.android.xinyitang.http.api.WxApi
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.ui.chat.ChatRepository
import com.android.xinyitang.ui.login.resgiter.NoLineClickableSpan
import com.android.xinyitang.ui.login.resgiter.OnFetchPhoneListener
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.ui.setting.PrivacyAboutActivity
import com.android.xinyitang.ui.setting.UserAgreementActivity
import com.android.xinyitang.ui.user.vm.UserRepository
import com.android.xinyitang.ui.user.vm.UserViewModel
import com.android.xinyitang.utils.ButtonEnableStateHelper
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast
import com.android.xinyitang.utils.span.KtxSpan
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Consumer
import kotlinx.android.synthetic.main.register_bind_phone_activity.*
import kotlinx.android.synthetic.main.layout_agreement.*

class LoginBindPhoneActivity : BaseActivity(), OnFetchPhoneListener {

    // When true, a successful bind only finishes this screen instead of also starting
    // MainActivity.
    @BindKey(value = IS_FINISH)
    private var isFinish: Boolean = false

    // Holds "wx" to use WxApi; any other value, null included, uses QQApi.
    @BindKey(value = TYPE)
    private var type: String? = null
    // Kept here because the cached token is emptied in initView; a null token is sent as "".
    private var token: String? = null

    // Starts false and is set from checkRegister's success flag. It both shows the password row
    // and selects the bind calls that take a password.
    private var showPasswordLiveData = MutableLiveData(false)

    override fun getLayoutId(): Int {
        return R.layout.register_bind_phone_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The saved value comes first: after recreation the cache was already emptied below, so
        // reading only the cache would lose the token.
        token = savedInstanceState?.getString(KEY_TOKEN) ?: Cache.getToken()

        ChatRepository.get().loginOut()

        Cache.putToken("")

        lyRegisterAgreement.setOnClickListener {
            cbRegisterAgreement.isChecked = !cbRegisterAgreement.isChecked
            btnBindPhone.isEnabled = checkButtonState()
        }
        // Clicking the lead-in text toggles the checkbox like the row does, while the two titles
        // open the agreement and privacy screens.
        tvRegisterAgreement.text = KtxSpan().with(tvRegisterAgreement).text("已阅读并同意", mTextColorRes = R.color.colorCCCCCC.toColor(), res = object : NoLineClickableSpan() {
            override fun onClick(widget: View) {
                cbRegisterAgreement.isChecked = !cbRegisterAgreement.isChecked
                btnBindPhone.isEnabled = checkButtonState()
            }
        }).text("《用户服务协议》", mTextColorRes = R.color.color4489FB.toColor(), res = object : NoLineClickableSpan() {
            override fun onClick(widget: View) {
                UserAgreementActivity.start(this@LoginBindPhoneActivity)
            }
        }).text("和").text("《隐私政策》", mTextColorRes = R.color.color4489FB.toColor(), res = object : NoLineClickableSpan() {
            override fun onClick(widget: View) {
                PrivacyAboutActivity.start(this@LoginBindPhoneActivity)
            }
        }).mSpanBuilder

        btnBindPhone.setOnClickListener {
            submitBindPhone()
        }

        showPasswordLiveData.observe(this, Observer {
            if (it) {
                rvRegisterPassword.visible()
            } else {
                rvRegisterPassword.gone()
            }
        })

        rvBindPhoneCode.setOnFetchPhoneListener(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_TOKEN, token)
    }

    override fun onDestroy() {
        super.onDestroy()
        // No phone bound yet: sign out
        if (UserRepository.get().getRegisterUserInfo().value?.phone == null) {
            try {
                LoginOut().post()
                Cache.logOut()
            } catch (e: Exception) {
            }
        }
    }

    override fun onBackPressed() {
        DialogManager.showDialog(this,
                "提示",
                "确定不绑定手机号退出吗？",
                {
                    // Confirming sends the user back to LoginActivity and drops the session,
                    // ignoring errors from the events or logout.
                    LoginActivity.start(this, false)
                    try {
                        ExitEvent().post()
                        Cache.logOut()
                        LoginOut().post()
                        finish()
                    } catch (e: Exception) {
                    }
                })
    }


    @SuppressLint("CheckResult")
    private fun submitBindPhone() {
        val phone = rvBindPhone.getInputText()
        val code = rvBindPhoneCode.getInputText()
        val password = rvRegisterPassword.getInputText()

        if (code.isEmpty()) {
            ToastUtil.showCustom("请输入验证码")
            return
        }
        // The length rule applies only while the password row is shown; for example, 5 characters
        // with the row visible are rejected, but with the row hidden the password is ignored.
        if (password.length < 6 && showPasswordLiveData.value == true) {
            ToastUtil.showCustom("请输入6-20密码~")
            return
        }

        val request: Flowable<ResponseData<String>>
        // Password row shown: bindWx or bindQQ with the password. Hidden: bindWx2 or bindQQ2 with
        // only phone and code.
        if (showPasswordLiveData.value == true) {
            request = when (type) {
                "wx" -> Http.request(WxApi::class.java).bindWx(token
                        ?: "", password, phone, code)
                else -> Http.request(QQApi::class.java).bindQQ(token
                        ?: "", password, phone, code)
            }
        } else {
            request = when (type) {
                "wx" -> Http.request(WxApi::class.java).bindWx2(token
                        ?: "", phone, code)
                else -> Http.request(QQApi::class.java).bindQQ2(token
                        ?: "", phone, code)
            }
        }
        // Each step runs after the previous succeeds: unwrap the response, cache its message as
        // the new token, fetch user info, then log into chat. Errors go to the empty consumer.
        request
                .map(ResponseFun())
                .map {
                    // The bind reply carries the new login token in its message field; null is
                    // cached as "".
                    Cache.putToken((it.message ?: ""))
                }
                .flatMap(UserViewModel.UserInfoFun())
                .flatMap(UserViewModel.LoginChatFun())
                .io()
                .showDialog(this)
                .showToast()
                .subscribe(Consumer {
                    ToastUtil.showCustom("绑定成功")

                    if (!isFinish) {
                        MainActivity.start(this)
                    }
                    finish()
                }, Consumer {})
    }

    override fun onCheckRegister(phone: String) {
        super.onCheckRegister(phone)
        // Only 11-character input triggers the check; shorter input leaves the password row as it
        // was.
        if (phone.length == 11) {
            Http.request(LoginApi::class.java)
                    .checkRegister(phone)
                    .io()
                    .subscribe(Consumer {
                        // A true success flag shows the password row; false hides it.
                        showPasswordLiveData.value = it.success
                    }, Consumer {
                    })
        }
    }

    override fun onInputPhone(): String {
        return rvBindPhone.getInputText()
    }

    override fun initData() {
        // checkButtonState is passed in together with the phone and code fields, so the bind
        // button's enabled state is computed by the same rule the agreement toggles use.
        ButtonEnableStateHelper.checkButtonEnableState({ checkButtonState() }, btnBindPhone,
                rvBindPhone.getEditText(),
                rvBindPhoneCode.getEditText())

        tvRegisterAgreement.highlightColor = R.color.colorTransparent.toColor()
    }

    // All three must hold: a code, a phone and the agreement box checked.
    private fun checkButtonState(): Boolean {
        return rvBindPhoneCode.getInputText().isNotEmpty() && rvBindPhone.getInputText().isNotEmpty() && cbRegisterAgreement.isChecked
    }

    companion object {
        const val IS_FINISH = "is_finish"
        const val TYPE = "TYPE"
        /**
         * Bundle key under which the pending token survives activity recreation.
         */
        private const val KEY_TOKEN = "bind_token"
        @JvmStatic
        fun start(context: Context, finish: Boolean, it: String) {
            Intent(context, LoginBindPhoneActivity::class.java).apply {
                putExtra(LoginBindPhoneActivity.IS_FINISH, finish)
                putExtra(LoginBindPhoneActivity.TYPE, it)
            }.run {
                context.startActivity(this)
            }
        }
    }
}
