package com.android.xinyitang.ui.login.resgiter

import io.reactivex.rxjava3.functions.Consumer

/**
 * Swallows errors from the login event stream.
 */
object IgnoreErrorConsumer : Consumer<Throwable> {
    /**
     * Intentionally empty. An error ends the subscription silently.
     */
    override fun accept(t: Throwable?) {
    }
}
