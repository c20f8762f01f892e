/*
 * phone and email are null when the response omits either.
 */
package com.android.xinyitang.data.user

/**
 * 登录账号绑定的手机号和邮箱
 */
class UserRegBean {
    var id = 0
    var phone: String? = null
    var email: String? = null
}
