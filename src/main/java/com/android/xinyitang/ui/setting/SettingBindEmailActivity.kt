/*
 * Binds an e-mail address to the signed-in account using a verification code. initView makes the
 * code field's fetch action read the address field. initData ties the submit button to both fields
 * and routes its click to submitUpdatePhone, which sends the address and code to the server. The
 * bindEmail reply is unwrapped and then chained into the user-info step, and the chain runs behind
 * a progress dialog and is tied to this activity's lifecycle. On success a toast is shown and the
 * screen closes.
 */
package com.android.xinyitang.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.ResponseFun
import com.android.xinyitang.http.api.UserApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.login.resgiter.OnFetchPhoneListener
import com.android.xinyitang.ui.user.vm.UserViewModel
import com.android.xinyitang.utils.ButtonEnableStateHelper
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.widget.RegisterInputEditView

class SettingBindEmailActivity : BaseActivity(), OnFetchPhoneListener {
    companion object {

        private const val TAG = "SettingBindPhoneActivity"
        const val PHONE = "phone"

        @JvmStatic
        fun start(context: Context) {
            // Opens the screen with no extras; nothing here reads an intent value.
            val intent = Intent(context, SettingBindEmailActivity::class.java)
            context.startActivity(intent)

        }
    }

    public override fun initView(savedInstanceState: Bundle?) {
        // Fetching a code asks this activity for the target, which returns the e-mail field's
        // text, so the code goes to the address being bound.
        findViewById<RegisterInputEditView>(R.id.rvBindPhoneCode).setOnFetchPhoneListener(this)
        findViewById<RegisterInputEditView>(R.id.rvBindPhone).setOnFetchPhoneListener(object : OnFetchPhoneListener {

            override fun onInputPhone(): String {
                return findViewById<RegisterInputEditView>(R.id.rvBindPhone).getInputText()
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.setting_bind_email_activity
    }

    override fun initData() {
        // The predicate is true only when both fields hold text, e.g. an address with an empty
        // code gives false; the two edit texts are handed to the helper together with the button.
        ButtonEnableStateHelper.checkButtonEnableState({
            findViewById<RegisterInputEditView>(R.id.rvBindPhone).getInputText().isNotEmpty() && findViewById<RegisterInputEditView>(R.id.rvBindPhoneCode).getInputText().isNotEmpty()
        }, findViewById<TextView>(R.id.btnBindPhone), findViewById<RegisterInputEditView>(R.id.rvBindPhoneCode).getEditText(), findViewById<RegisterInputEditView>(R.id.rvBindPhone).getEditText())

        findViewById<TextView>(R.id.btnBindPhone).setOnClickListener {
            submitUpdatePhone()
        }
    }

    private fun submitUpdatePhone() {
        val email = findViewById<RegisterInputEditView>(R.id.rvBindPhone).getInputText()
        val code = findViewById<RegisterInputEditView>(R.id.rvBindPhoneCode).getInputText()
        // Reading inside out: the request, ResponseFun unwrapping the reply, UserInfoFun chaining
        // the user-info step, then the io, dialog, toast and lifecycle wrappers; success finishes
        // the activity.
        bindToLifecycle(RxExt.showToast(RxExt.showDialog(RxExt.io(Http.request(UserApi::class.java).bindEmail(email, code).map(ResponseFun()).flatMap(UserViewModel.UserInfoFun())), this))).subscribe({
            ToastUtil.showCustom("绑定成功")
            finish()
        }, {
        })
    }

    override fun onInputPhone(): String {
        return findViewById<RegisterInputEditView>(R.id.rvBindPhone).getInputText()

    }
}
