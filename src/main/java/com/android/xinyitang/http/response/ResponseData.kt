/*
 * Generic response envelope with a success flag, where message and data are both typed T.
 */
package com.android.xinyitang.http.response

class ResponseData<T> {
    var success = false
    var message: T? = null
    var data: T? = null


}
