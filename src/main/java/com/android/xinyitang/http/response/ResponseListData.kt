package com.android.xinyitang.http.response

/**
 * 分页列表接口的返回, 列表在 data 中
 */
class ResponseListData<T> {
    var success = false
    var message: String? = null
    var data: T? = null
}
