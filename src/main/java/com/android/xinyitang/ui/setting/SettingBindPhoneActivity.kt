/*
 * Replaces the account's phone number, which takes a code sent to the current number, the new
 * number and a code sent to the new number. start puts the current number in the intent under
 * PHONE, and mPhone carries the same key in @BindKey. initView shows that number and points the
 * old-code field's fetch at it. The submit button is tied to all three fields holding text, and a
 * click sends them through changePhone with the unwrap, user-info, dialog, toast and lifecycle
 * chain, closing the screen on success.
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
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.widget.RegisterInputEditView

class SettingBindPhoneActivity : BaseActivity(), OnFetchPhoneListener {
    companion object {

        private const val TAG = "SettingBindPhoneActivity"
        const val PHONE = "phone"

        @JvmStatic
        fun start(context: Context, phone: String?) {
            val intent = Intent(context, SettingBindPhoneActivity::class.java)
            // A null phone is stored as a null extra, so mPhone can stay null.
            intent.putExtra(PHONE, phone)
            context.startActivity(intent)

        }
    }

    @BindKey(PHONE)
    private var mPhone: String? = null

    public override fun initView(savedInstanceState: Bundle?) {
        // Without a phone, the old-number label keeps whatever text the layout gives it.
        if (null != mPhone) {
            findViewById<TextView>(R.id.tvOldPhone).text = mPhone
        }
        // The new-number code field fetches through this activity, so its code goes to the number
        // typed in rvBindPhone.
        findViewById<RegisterInputEditView>(R.id.rvBindPhoneCode).setOnFetchPhoneListener(this)
        // The code for the old number is sent to the phone passed in at start
        findViewById<RegisterInputEditView>(R.id.rvOldBindPhoneCode).setOnFetchPhoneListener(object : OnFetchPhoneListener {

            override fun onInputPhone(): String {
                // An empty string is returned when no current number was passed in.
                return mPhone ?: ""
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.setting_bind_phone_activity
    }

    override fun initData() {
        ButtonEnableStateHelper.checkButtonEnableState({
            // All three fields must be non-empty, e.g. both codes filled but no new number gives
            // false.
            findViewById<RegisterInputEditView>(R.id.rvBindPhone).getInputText().isNotEmpty() &&
                    findViewById<RegisterInputEditView>(R.id.rvBindPhoneCode).getInputText().isNotEmpty() &&
                    findViewById<RegisterInputEditView>(R.id.rvOldBindPhoneCode).getInputText().isNotEmpty()
        }, findViewById<TextView>(R.id.btnBindPhone), findViewById<RegisterInputEditView>(R.id.rvOldBindPhoneCode).getEditText(), findViewById<RegisterInputEditView>(R.id.rvBindPhoneCode).getEditText(), findViewById<RegisterInputEditView>(R.id.rvBindPhone).getEditText())

        findViewById<TextView>(R.id.btnBindPhone).setOnClickListener {
            submitUpdatePhone()
        }
    }

    private fun submitUpdatePhone() {
        val oldCode = findViewById<RegisterInputEditView>(R.id.rvOldBindPhoneCode).getInputText()
        val phone = findViewById<RegisterInputEditView>(R.id.rvBindPhone).getInputText()
        val smsCaptcha = findViewById<RegisterInputEditView>(R.id.rvBindPhoneCode).getInputText()
        // The argument order is old code, new number, new code, matching the three fields read
        // above.
        bindToLifecycle(RxExt.showToast(RxExt.showDialog(RxExt.io(Http.request(UserApi::class.java).changePhone(oldCode, phone, smsCaptcha).map(ResponseFun()).flatMap(UserViewModel.UserInfoFun())), this))).subscribe({
            ToastUtil.showCustom("更换成功")
            finish()
        }, {
        })
    }

    override fun onInputPhone(): String {
        return findViewById<RegisterInputEditView>(R.id.rvBindPhone).getInputText()

    }
}
