/*
 * Holds a single ispass status value, which is -1 until something sets it.
 */
package com.android.xinyitang.data.user

class AuthBean {
    var ispass = -1
}
