/*
 * Gives implementing events a default post() that hands the event itself to the RxBus3 singleton.
 */
package com.android.xinyitang.event

interface Event {

    @JvmDefault
    fun post() {
        RxBus3.instance.post(this)
    }
}
