/*
 * Gates app startup on a stored privacy-consent flag, then asks the server for base settings, may
 * show a splash banner, and finally opens the main or login screen. initView reads the flag and
 * wires the skip button, then initData either continues at once or first shows a consent dialog.
 * jumpSplash makes the request, and either its result or its error leads to jumpActivity, directly
 * or after the banner. The isSkip flag is shared between the skip button and the banner's delayed
 * callback.
 */
package com.android.xinyitang.ui.splash

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.ext.load
import com.android.xinyitang.ext.startIfLogin
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ext.visible
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.LoginApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.dialog.DialogManager
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.login.resgiter.NoLineClickableSpan
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.ui.setting.PrivacyAboutActivity
import com.android.xinyitang.ui.setting.UserAgreementActivity
import com.android.xinyitang.ui.user.vm.UserViewModel
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.span.KtxSpan
import com.orhanobut.hawk.Hawk
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindToLifecycle
import java.util.concurrent.TimeUnit

class SplashActivity: BaseActivity() {

    companion object {
        /**
         * Hawk key for the consent boolean, which is set to true only when the user taps the agree
         * button in the dialog.
         */
        const val PRIVACY = "privacy"
    }

    private var isPrivacy = false
    /**
     * Set by the skip button so the banner's delayed callback does not navigate a second time.
     */
    private var isSkip = false


    override fun initView(savedInstanceState: Bundle?) {
        // Defaults to false when nothing is stored, as on a first launch, so the consent dialog is
        // shown.
        isPrivacy = Hawk.get(PRIVACY, false)
        findViewById<TextView>(R.id.ivSplashSkip).setOnClickListener {
            isSkip = true
            jumpActivity()
        }
    }

    override fun initData() {
        if (isPrivacy) {
            jumpSplash()
        } else {
            // Privacy consent has not been given yet: ask before continuing
            val style = KtxSpan()
                .with(findViewById<TextView>(R.id.tvSplashTip))
                .text("在使用前务必认真阅读“用户协议”“隐私政策”的内容、充分理解各条款内容，包括但不限于：为了向您提供即时通讯，内容分享等服务，将获取定位、相册等权限。请您审慎阅读并选择是否同意协议。您可阅读")
                .text("《用户服务协议》", foregroundColor = toColor(R.color.color0BC191), clickableSpan = object : NoLineClickableSpan() {
                    override fun onClick(widget: View) {
                        UserAgreementActivity.start(widget.context)
                    }
                })
                .text("和")
                .text("《隐私政策》", foregroundColor = toColor(R.color.color0BC191), clickableSpan = object : NoLineClickableSpan() {
                    override fun onClick(widget: View) {
                        PrivacyAboutActivity.start(widget.context)
                    }
                })
                .text("了解详细信息。如您同意，请点击“同意”开始接受我们的服务。")
                .mSpanBuilder
            DialogManager.showDialog(this@SplashActivity, title = "服务协议和隐私协议",
                content = style,
                okClick = {
                    Hawk.put(PRIVACY, true)
                    jumpSplash()
                },
                cancelClick = {
                    finish()
                },
                okText = "同意",
                cancelText = "暂不使用")
        }
    }

    private fun jumpSplash() {
        // The base query is delayed one second before its result feeds the LoginChatFun step, so
        // the splash stays visible at least that long.
        val flowable = Http.request(LoginApi::class.java)
            .queryAppBase()
            .delay(1, TimeUnit.SECONDS)
            .flatMap(UserViewModel.LoginChatFun())
        RxExt.response(flowable)
            .bindToLifecycle(this@SplashActivity)
            .subscribe({ response ->
                response.message?.pagePicAddr?.let {
                    showSplashBanner(it)
                } ?: jumpActivity()

            }, {
                // A failed request still leaves the splash screen, so startup does not stall here.
                it.printStackTrace()
                jumpActivity()
            })
    }

    override fun getLayoutId(): Int {
        return R.layout.spalsh_activityv2
    }

    private fun showSplashBanner(url: String?) {
        findViewById<TextView>(R.id.ivSplashSkip).visible()
        findViewById<TextView>(R.id.ivSplashSkip).setOnClickListener {
            isSkip = true
            jumpActivity()
        }

        findViewById<ImageView>(R.id.ivSplashBanner).load(url)
        // Move on automatically once the banner has been shown, unless the user skipped it.
        findViewById<ImageView>(R.id.ivSplashBanner).postDelayed({
            // isFinishing stops a new screen from being started after the activity has already
            // finished.
            if (!isSkip && !isFinishing) {
                jumpActivity()
            }
        }, TimeUnit.SECONDS.toMillis(3))
    }

    private fun jumpActivity() {
        // startIfLogin picks one of the two lambdas; both finish the splash so Back does not
        // return to it.
        startIfLogin(isLogin = {
            MainActivity.start(this@SplashActivity)
            finish()
        }) {
            LoginActivity.start(this@SplashActivity, false)
            finish()
        }
    }
}
