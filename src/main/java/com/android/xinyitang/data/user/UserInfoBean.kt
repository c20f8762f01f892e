package com.android.xinyitang.data.user

import com.alibaba.fastjson.annotation.JSONField

/**
 * 用户资料, isAuth 为 1 表示已实名认证
 */
class UserInfoBean {
    var head_phone: String? = null
    var name: String? = null
    var username: String? = null
    var sex = 0
    var birthday: String? = null
    // Kotlin names the setter of "isAuth" setAuth: the JSON key is named here
    @set:JSONField(name = "isAuth")
    var isAuth = 0
}
