/*
 * Debounces view clicks, toggles view visibility, and gates Activity or Fragment actions on login
 * and authentication state read from Cache. Every view using singleClick shares one flag and one
 * reset runnable, so a click on any view blocks clicks on all of them until that runnable runs 350
 * ms later. The gates check login first and check authStatus only for logged-in users.
 */
package com.android.xinyitang.ext

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.android.xinyitang.app.Cache
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.login.resgiter.AuthActivity
import com.android.xinyitang.utils.ToastUtil

/**
 * Shared by all views; while true, click actions are skipped.
 */
var viewClickFlag = false
var clickRunnable = Runnable {
    viewClickFlag = false
}

// 防止快速点击
fun View.singleClick(action: (View) -> Unit) {
    this.setOnClickListener {
        if (!viewClickFlag) {
            viewClickFlag = true
            action(it)
        }
        // Reposting on every click, even skipped ones, restarts the 350 ms window, so steady rapid
        // tapping keeps further clicks blocked.
        this@singleClick.removeCallbacks(clickRunnable)
        this@singleClick.postDelayed(clickRunnable, 350)
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

@JvmName("goneView")
fun gone(view: View) = view.gone()

@JvmName("visibleView")
fun visible(view: View) = view.visible()

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * With useGone, any state but GONE becomes GONE; for example, INVISIBLE becomes GONE and GONE
 * becomes VISIBLE.
 */
fun View.switchVisibility(useGone: Boolean = true) {
    if (useGone) {
        visibility = if (visibility == View.GONE) View.VISIBLE else View.GONE
    } else {
        visibility = if (visibility == View.INVISIBLE) View.VISIBLE else View.INVISIBLE
    }
}

fun Activity.startIfLoginAuth(
    isLogin:()->Unit={},
    isAuth:()->Unit={AuthActivity.start(this)},
    notLogin:()->Unit={LoginActivity.start(this)}
){
    if(Cache.isLogin()){
        // Only authStatus 1 counts as authenticated; any other value shows a toast and runs
        // isAuth, which opens AuthActivity by default.
        if(Cache.authStatus==1){
            isLogin()
        }else{
            ToastUtil.showCustom("您未认证还不能使用该功能")
            isAuth()
        }
    }else{
        notLogin()
    }
}

/**
 * The default callbacks call requireActivity(), which throws if the fragment is not attached.
 */
fun Fragment.startIfLoginAuth(
    isLogin:()->Unit={},
    isAuth:()->Unit={AuthActivity.start(requireActivity())},
    notLogin:()->Unit={LoginActivity.start(requireActivity())}
){
    if(Cache.isLogin()){
        if(Cache.authStatus==1){
            isLogin()
        }else{
            ToastUtil.showCustom("请先实名认证")
            isAuth()
        }
    }else{
        notLogin()
    }
}
/**
 * Skips the authentication check, so only login state decides which callback runs.
 */
fun Activity.startIfLogin(
    isLogin:()->Unit={},
    notLogin:()->Unit={LoginActivity.start(this)}
){
    if(Cache.isLogin()){
        isLogin()
    }else{
        notLogin()
    }
}

fun Fragment.startIfLogin(
    isLogin:()->Unit={},
    notLogin:()->Unit={LoginActivity.start(requireActivity())}
){
    if(Cache.isLogin()){
        isLogin()
    }else{
        notLogin()
    }
}
