/*
 * Holds one named string constant for the consult chat package.
 */
package com.android.xinyitang.ui.consult.chat

object Chat {
    const val REPLY = "reply"
}
