/*
 * Drives the login screen. Password, WeChat and QQ sign-in all go into LoginViewModel, and one
 * observer on its loginResponse decides whether to close, open MainActivity or send the user to
 * phone binding. WeChat runs through UMShareAPI with this activity as its UMAuthListener. QQ runs
 * through Tencent with this activity as its IUiListener, and its result must be forwarded from
 * onActivityResult. The isFinish flag, passed through start(), decides whether a successful login
 * also launches MainActivity.
 */
package com.android.xinyitang.ui.login

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer

import com.android.xinyitang.App
import com.android.xinyitang.R
import com.android.xinyitang.event.LoginEvent
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.event.WxPayEvent
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.login.forget.ForgetPasswordActivity
import com.android.xinyitang.ui.login.resgiter.RegisterActivity
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.utils.ButtonEnableStateHelper
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.parse.BindKey
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA

import org.json.JSONObject

class LoginActivity : BaseActivity(), UMAuthListener, IUiListener {

    /**
     * Tagged with the same key that start() puts into the intent. When it is true, a successful
     * login just closes this screen; when it is false, MainActivity opens first.
     */
    @BindKey(IS_FINISH)
    private var isFinish = false

    private val loginViewModel by lazy {
        createViewModel(LoginViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.login_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Any LoginEvent on the bus closes this screen, and the subscription is tied to the
        // activity's lifecycle.
        RxExt.io(RxBus3.instance.filter(LoginEvent::class.java))
            .bindToLifecycle(this)
            .subscribe({
                finish()
            }, {})
        // Each WxPayEvent carries an openId that is handed to otherLogin, giving a second route
        // into third-party login besides the UMeng callback.
        bindToLifecycle(RxExt.io(RxBus3.instance.filter(WxPayEvent::class.java)))
            .subscribe({
                loginViewModel.otherLogin(it.openId)
            }, {})
        // Visitor mode skips login: it opens the main screen and removes this one from the back
        // stack.
        findViewById<TextView>(R.id.tvLoginVisitor).setOnClickListener {
            MainActivity.start(this)
            finish()
        }
        findViewById<TextView>(R.id.tvLoginRegister).setOnClickListener { RegisterActivity.start(this) }
        findViewById<TextView>(R.id.tvLoginForget).setOnClickListener { ForgetPasswordActivity.start(this) }

        findViewById<TextView>(R.id.btnLogin).setOnClickListener { loginEvent() }
        findViewById<ImageView>(R.id.ivLoginWechat).setOnClickListener { wechateLogin() }
        findViewById<ImageView>(R.id.ivLoginQQ).setOnClickListener { qqLogin() }

        // Enable rule for the login button, true only when both fields hold text. The fields are
        // re-read on every call, so the result follows the current input.
        var clickFunction: () -> Boolean = {
            val mailAddress = findViewById<EditText>(R.id.etLoginAccount).text.toString()
            val password = findViewById<EditText>(R.id.etLoginPassword).text.toString()
            mailAddress.isNotEmpty() && password.isNotEmpty()
        }
        ButtonEnableStateHelper.checkButtonEnableState(
            clickFunction,
            findViewById<TextView>(R.id.btnLogin),
            *arrayOf(findViewById<EditText>(R.id.etLoginAccount), findViewById<EditText>(R.id.etLoginPassword))
        )
    }

    companion object {
        const val IS_FINISH = "is_finish"
        @JvmStatic
        fun start(context: Context, isFinish: Boolean = true) {
            val intent = Intent(context, LoginActivity::class.java)
            // An Application context is not an activity, so it can only start an activity with
            // FLAG_ACTIVITY_NEW_TASK; activity callers keep their own task.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(IS_FINISH, isFinish)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        val config =
            UMShareConfig()
        // This is set before wechateLogin calls getPlatformInfo, so fetching user info first goes
        // through authorization.
        config.isNeedAuthOnGetUserInfo(true)
        UMShareAPI.get(this).setShareConfig(config)
        loginViewModel.loginResponse.observe(this, Observer<String> {
            // 'qq' and 'wx' go to phone binding, with isFinish and the tag passed on. 'other'
            // shows success and opens MainActivity only when isFinish is false, without finishing.
            // Any other value falls through to the path below.
            if (it == "other" || it == "qq" || it == "wx") {
                if (it=="qq"||it=="wx") {
                    ToastUtil.showCustom("请绑定手机号")
                    finish()
                    LoginBindPhoneActivity.start(this,isFinish,it)
                    return@Observer
                }else{
                    if (!isFinish) {
                        MainActivity.start(this)
                    }
                    ToastUtil.showCustom("登录成功")
                    return@Observer
                }
            }
            // Password path: start(ctx, false) followed by a successful login opens MainActivity,
            // then closes this screen before the toast.
            if (!isFinish) {
                MainActivity.start(this)
            }
            finish()
            ToastUtil.showCustom("登录成功")
        })
    }

    //------------------------------qq 登录--------------------------------------------
    val mTencent: Tencent = Tencent.createInstance("YOUR_QQ_APP_ID", App.instance)
    private fun qqLogin() {
        // Requests the "all" scope. The outcome reaches onComplete(Any?), onError or onCancel only
        // after onActivityResult passes the result back to the SDK.
        mTencent.login(this, "all", this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Both Tencent calls hand the returned result to the SDK so it can fire this activity's
        // IUiListener callbacks; super runs afterwards in every case.
        mTencent.onActivityResult(requestCode, resultCode, data)
        Tencent.onActivityResultData(requestCode, resultCode, data, this)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>) {
        // UMeng authorization callback for wechateLogin: the platform and the returned user-info
        // map go to otherLogin.
        loginViewModel.otherLogin(p0, p2)
    }

    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {

    }

    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {

    }

    override fun onStart(p0: SHARE_MEDIA?) {

    }

    override fun onComplete(p0: Any?) {
        p0?.let {
            // Only a JSONObject response is read, and org.json's getString throws JSONException if
            // access_token is missing.
            if (it is JSONObject) {
                val token = it.getString("access_token")
                token?.let { token -> loginViewModel.otherLoginQQ(token) }
            }
        }
        Log.d("LoginActivity", "onComplete")
    }

    override fun onCancel() {

    }

    override fun onError(p0: UiError?) {
        Log.d("LoginActivity", "onError: ${p0?.toString()}")
    }

    private fun wechateLogin() {
        // Relies on the config from initData, so user info is fetched after authorization; results
        // arrive in the SHARE_MEDIA callbacks above.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, this)
    }

    //登录按钮事件
    private fun loginEvent() {
        // Checks run in this order, and the first failure shows a toast and returns: empty
        // account, then length not exactly 11 (for example "12345", with 5 characters, is
        // rejected), then empty password. Only input that passes all three reaches requestLogin.
        hideInput()
        //手机号
        val account = findViewById<EditText>(R.id.etLoginAccount).text.toString()
        if (account.isEmpty()) {
            ToastUtil.showCustom("手机号码不能为空")
            return
        }

        if (account.length != 11) {
            ToastUtil.showCustom("手机号码格式错误，请重新输入")
            return
        }

        //密码
        val password = findViewById<EditText>(R.id.etLoginPassword).text.toString()
        if (password.isEmpty()) {
            ToastUtil.showCustom("密码不能为空")
            return
        }
        //登录请求
        loginViewModel.requestLogin(
            account, password
        )
    }
}
