// Stand-in for the rxlifecycle4 Kotlin extensions of rxlifecycle-android-lifecycle-kotlin (not served):
// hands on to the served rxlifecycle-android-lifecycle (AndroidLifecycle's LifecycleProvider).
package com.trello.rxlifecycle4.android.lifecycle.kotlin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle
import io.reactivex.rxjava3.core.Flowable

/** Completes the stream at the event that ends the lifecycle state it was subscribed in. */
fun <T> Flowable<T>.bindToLifecycle(owner: LifecycleOwner): Flowable<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindToLifecycle<T>())

fun <T> Flowable<T>.bindUntilEvent(owner: LifecycleOwner, event: Lifecycle.Event): Flowable<T> =
    compose(AndroidLifecycle.createLifecycleProvider(owner).bindUntilEvent<T>(event))
