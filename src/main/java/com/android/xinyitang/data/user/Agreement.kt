/*
 * Holds the user agreement text, about-us text, privacy agreement text and an integer id.
 */
package com.android.xinyitang.data.user

class Agreement {
    var userAgreement: String? = null//协议内容
    var aboutUs: String? = null
    var hideAgreement: String? = null//隐私协议
    var id: Int = 0
}
