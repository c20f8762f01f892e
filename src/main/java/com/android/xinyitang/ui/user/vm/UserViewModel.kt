/*
 * Exposes the repository's menu, register and profile LiveData and provides Rx steps that refresh
 * user data, log in to chat and record auth status. Each step is a Function from a value to a
 * Publisher: it does its work as a side effect and emits its input unchanged, so steps chain
 * through flatMap. Results reach observers only through UserRepository's put methods and Cache,
 * not through the emitted value.
 */
package com.android.xinyitang.ui.user.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.app.Cache
import com.android.xinyitang.data.chat.ChatAccount
import com.android.xinyitang.data.user.AuthBean
import com.android.xinyitang.data.user.UserInfoBean
import com.android.xinyitang.data.user.UserMenuGroupBean
import com.android.xinyitang.data.user.UserRegBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.ResponseFun
import com.android.xinyitang.http.api.AuthApi
import com.android.xinyitang.http.api.ChatApi
import com.android.xinyitang.http.api.UserApi
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.ui.chat.ChatRepository
import com.android.xinyitang.utils.RxExt
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

class UserViewModel(app: Application) : BaseViewModel(app) {
    private val userRepository = UserRepository.get()
    private val userMenus = userRepository.userMenuList
    private val mUserRegister = userRepository.getRegisterUserInfo()
    val userMenuList: MutableLiveData<MutableList<UserMenuGroupBean>>
        get() = userMenus

    /**
     * Every read of this property while logged in starts a fresh refresh bound to the view model's
     * lifecycle. The getter returns the LiveData at once, and the new values arrive later through
     * putRegisterUserInfo and putUserInfo.
     */
    val registerUserInfoLiveData: MutableLiveData<UserRegBean?>
        get() {
            if (Cache.isLogin())
                bindToLifecycle(RxExt.io(Flowable.just("")
                        .flatMap(UserInfoFun())))
                        .subscribe({

                        }, {})

            return mUserRegister
        }
    val userInfoLiveData: MutableLiveData<UserInfoBean?> get() = userRepository.getUserInfo()

    class UserInfoFun<T> : Function<T, Publisher<T>> {
        override fun apply(t: T): Publisher<T> {
            // zip waits for both requests and pairs their results. Register info is stored only
            // when it has a phone, while the profile message is stored even when it is null.
            return Flowable.zip(Http.request<UserApi>(UserApi::class.java).user(),
                    Http.request<UserApi>(UserApi::class.java).userInfo(),
                    BiFunction<UserRegBean, ResponseData<*>, T> { userRegBean, userInfoBeanResponseData: ResponseData<*> ->
                        if (userRegBean.phone != null)
                            UserRepository.get().putRegisterUserInfo(userRegBean)

                        UserRepository.get().putUserInfo(userInfoBeanResponseData.message as UserInfoBean?)
                        t
                    })
        }
    }

    class UserAuth<T> : Function<T, Publisher<T>> {
        override fun apply(t: T): Publisher<T> {
            return Flowable.just(t)
                    .flatMap {
                        // The auth response goes through ResponseFun, and only ispass is kept in
                        // Cache; the input t passes through unchanged.
                        Http.request<AuthApi>(AuthApi::class.java)
                                .checkAuth("")
                                .map(ResponseFun())
                                .map { data ->
                                    Cache.putAuthStatus((data.message as AuthBean?)?.ispass)
                                    t
                                }

                    }
        }
    }

    class LoginChatFun<T> : Function<T, Publisher<T>> {
        override fun apply(t: T): Publisher<T> {
            if (Cache.isLogin()) {
                // Uses the cached chat account when one exists, otherwise fetches one and caches
                // it. A null message fails the stream at the !! before login.
                return (if (Cache.chatAccount == null)
                    Http.request<ChatApi>(ChatApi::class.java)
                            .getChat()
                            .map(ResponseFun())
                            .map { data ->
                                (data.message as ChatAccount?)?.let { Cache.putChatAccount(it) }
                                (data.message as ChatAccount?)!!
                            }
                else
                    Flowable.just(Cache.chatAccount))
                        .map {
                            // Chat login runs before the auth check that follows it. When the user
                            // is not logged in, both are skipped and t is emitted directly.
                            ChatRepository.get().login(it)
                            t
                        }
                        .flatMap(UserAuth())
            } else return Flowable.just(t)

        }
    }
}
