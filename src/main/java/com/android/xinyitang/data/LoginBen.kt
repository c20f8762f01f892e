package com.android.xinyitang.data

/**
 * 第三方登录的返回: 已绑定时给 token, 未绑定时给 preloginCode
 */
class LoginBen {
    var loginSuccess = false
    var token: String? = null
    var preloginCode: String? = null
}
