/*
 * Runs the login screen's account flows (password login, registration, password reset, and WeChat
 * or QQ third-party login) as RxJava Flowable chains bound to the view model's lifecycle. Each
 * successful sign-in stores a token in Cache before any later request in the chain is made. The
 * chain then runs CheckUserAuth, UserInfoFun and LoginChatFun in that order. Outcomes reach the UI
 * through loginResponse, LoginEvent, the failure value and bindPhoneLiveData.
 */
package com.android.xinyitang.ui.login

import android.app.Application
import android.util.Log

import androidx.collection.arraySetOf
import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.app.Cache
import com.android.xinyitang.event.LoginEvent
import com.android.xinyitang.event.WxPayEvent
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.HttpException
import com.android.xinyitang.http.ResponseFun
import com.android.xinyitang.http.api.LoginApi
import com.android.xinyitang.http.api.QQApi
import com.android.xinyitang.http.api.WxApi
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.ui.user.vm.UserViewModel
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.io
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showDialog
import com.android.xinyitang.utils.showToast
import com.umeng.socialize.bean.SHARE_MEDIA

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

import org.reactivestreams.Publisher

class LoginViewModel(app: Application) : BaseViewModel(app) {

    private val TAG = "LoginViewModel"

    /**
     * Success signal whose value tells the screen which flow finished: "" after password login,
     * registration or reset, "other" after a completed third-party login, and "wx" or "qq" when
     * that account still needs binding.
     */
    var loginResponse = MutableLiveData<String>()

    /**
     * Posted with postValue, not set, because it is written from error callbacks when a
     * third-party login fails with HttpException code 100.
     */
    private val bindPhoneLiveData = MutableLiveData<String>()

    /**
     * Steps run strictly in order: unwrap with ResponseFun, store the token, run the role check
     * (which may throw code 1001), then load user info and log into chat. A failure at any step
     * skips the rest and reaches the error callback, which only logs; the dialog and toast come
     * from the operators above.
     */
    fun requestLogin(account: String, password: String) {
        val observable =
            Http.request(LoginApi::class.java)
                .login(account, password)
                .map(ResponseFun())
                .map {
                    // the login response carries the token in its message
                    Cache.putToken(it.message ?: "")
                }
                .flatMap(CheckUserAuth())
                .flatMap(UserViewModel.UserInfoFun())
                .flatMap(UserViewModel.LoginChatFun())
                .io()
                .showDialog(failure)
                .showToast()

        observable
            .bindToLifecycle()
            .subscribe({
                loginResponse.value = ""
                LoginEvent().post()
            },
                {
                    Log.d(TAG, "requestLogin: ${it.printStackTrace()}")
                    it.printStackTrace()
                })

    }


    /**
     * Unlike requestLogin, there is no role check and no showToast. Errors are instead turned into
     * a ToastUtil.ShowToast carrying the throwable and set on failure.
     */
    fun register(phone: String, password: String, smsCode: String) {
        Http.request(LoginApi::class.java)
            .register(phone, password, smsCode)
            .map(ResponseFun())
            .map {
                Cache.putToken(it.message ?: "")
            }
            .flatMap(UserViewModel.UserInfoFun())
            .flatMap(UserViewModel.LoginChatFun())
            .io()
            .bindToLifecycle()
            .showDialog(failure)
            .subscribe({
                loginResponse.value = ""
                LoginEvent().post()
            },
                {
                    failure.value = ToastUtil.ShowToast(HttpException.getErrorMessage(it)).apply { throwable = it }
                    it.printStackTrace()
                }
            )
    }

    /**
     * Stores no token and posts no LoginEvent. A successful reset only sets loginResponse to "",
     * in either branch.
     */
    fun resetPassword(phone: String, password: String, smsCode: String) {
        // an address containing "@" is reset by e-mail, anything else by phone
        if (phone.contains("@")) {
            Http.request(LoginApi::class.java)
                .resetEmailPassword(phone, password, smsCode)
                .response()
                .showDialog(failure)
                .bindToLifecycle()
                .subscribe({
                    loginResponse.value = ""
                },
                    {
                        try {
                            failure.value = ToastUtil.ShowToast(HttpException.getErrorMessage(it)).apply { throwable = it }
                        } catch (e: Exception) {
                        }
                        it.printStackTrace()
                    })
        } else {
            Http.request(LoginApi::class.java)
                .resetPassword(phone, password, smsCode)
                .response()
                .showDialog(failure)
                .bindToLifecycle()
                .subscribe(
                    {
                        loginResponse.value = ""
                    },
                    {
                        try {
                            failure.value = ToastUtil.ShowToast(HttpException.getErrorMessage(it)).apply { throwable = it }
                        } catch (e: Exception) {
                        }
                        it.printStackTrace()
                    }
                )
        }


    }

    /**
     * Only the "openid" entry of the map is used, and type is ignored. If that key is absent, no
     * WxPayEvent is posted and nothing else happens.
     */
    fun otherLogin(type: SHARE_MEDIA?, data: MutableMap<String, String>) {
        data["openid"]?.let { WxPayEvent(it).post() }
    }

    /**
     * Exchanges a WeChat openid for a login result. The result decides between a full sign-in and
     * the bind step.
     */
    fun otherLogin(openId: String) {
        Http.request(WxApi::class.java)
            .register(openId)
            .map(ResponseFun())
            .flatMap {
                if (it.loginSuccess) {
                    Cache.putToken(it.token ?: "")
                    // Seeds a sub-chain so the role check, user info and chat login run after the
                    // token is stored. The final map swaps the result back to the original
                    // response, so the subscriber can still read loginSuccess.
                    Flowable.just("")
                        .flatMap(CheckUserAuth())
                        .flatMap(UserViewModel.UserInfoFun())
                        .flatMap(UserViewModel.LoginChatFun())
                        .map { _ -> it }
                } else {
                    // not yet bound: keep the pre-login code as token
                    Cache.putToken(it.preloginCode ?: "")
                    // Skips the role check, user info and chat login entirely and passes the
                    // response straight through.
                    Flowable.just(it)
                }
            }
            .io()
            .showDialog(failure)
            .showToast()
            .bindToLifecycle()
            .subscribe(
                {
                    // Posted in both branches, before loginResponse distinguishes them.
                    LoginEvent().post()
                    if (it.loginSuccess) {
                        loginResponse.value = "other"
                    } else {
                        loginResponse.value = "wx"
                    }
                },
                {
                    // Only an HttpException is examined, and only code 100 triggers the bind
                    // signal. Every other error produces no reaction in this callback.
                    when (it) {
                        is HttpException -> {
                            // code 100: a phone number has to be bound first
                            if (it.code == 100) {
                                bindPhoneLiveData.postValue("")
                            }
                        }
                    }
                }
            )


    }


    fun otherLogin(data: MutableMap<String, String>?) {

    }

    /**
     * Same flow as otherLogin(openId) but through QQApi with the QQ access token. It reports "qq"
     * when the account is not yet bound.
     */
    fun otherLoginQQ(accountToken: String) {
        Http.request(QQApi::class.java)
            .login(accountToken)
            .map(ResponseFun())
            .flatMap {
                if (it.loginSuccess) {
                    Cache.putToken(it.token ?: "")
                    Flowable.just("")
                        .flatMap(CheckUserAuth())
                        .flatMap(UserViewModel.UserInfoFun())
                        .flatMap(UserViewModel.LoginChatFun())
                        .map { _ -> it }
                } else {
                    Cache.putToken(it.preloginCode ?: "")
                    Flowable.just(it)
                }
            }
            .io()
            .showDialog(failure)
            .showToast()
            .bindToLifecycle()
            .subscribe(
                {
                    LoginEvent().post()
                    if (it.loginSuccess) {
                        loginResponse.value = "other"
                    } else {
                        loginResponse.value = "qq"
                    }
                },
                {
                    when (it) {
                        is HttpException -> {
                            if (it.code == 100) {
                                bindPhoneLiveData.postValue("")
                            }
                        }
                    }
                }
            )
    }


    /**
     * Rejects accounts whose first role is one of the listed roles:
     * the token is cleared and the login fails as "user does not exist".
     */
    class CheckUserAuth<T> : Function<T, Publisher<T>> {

        /**
         * Matched against the role name by exact string equality.
         */
        private val nameArray = arraySetOf(
            "PingTaiYiSheng",
            "PingTaiYaoShi",
            "QianYueYiSheng",
            "LinChuangYiSheng",
            "DaiLiRen",
            "MenDian"
        )

        /**
         * Issues the roles request after the token has been stored, so it runs as part of the
         * signed-in chain.
         */
        override fun apply(t: T): Publisher<T> {
            return Http.request(LoginApi::class.java)
                .roles()
                .map {
                    // An empty role list passes. Only the first role is checked: [MenDian, X] is
                    // rejected, while [X, MenDian] is accepted.
                    if (it.isNotEmpty()) {
                        val first = it.first()
                        if (nameArray.contains(first.name)) {
                            // Clears the token stored earlier in the chain, so a rejected account
                            // does not stay signed in.
                            Cache.putToken("")
                            throw HttpException("用户不存在", 1001)
                        }
                    }
                    // Returns the incoming value unchanged, so the next flatMap receives exactly
                    // what this step got.
                    t
                }
        }

    }

}
