/*
 * A ViewModel that also observes a lifecycle: each lifecycle event stores its owner. Flowables
 * bound here complete once onCleared emits on the processor, ending their requests.
 */
package com.android.xinyitang.ui.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor

open class BaseViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    /**
     * 页面观察的提示/加载事件
     */
    @get:JvmName("failure")
    val failure = MutableLiveData<LiveEvent>()

    /**
     * The property getter is renamed failure for Java, so this explicit getFailure does not clash
     * with it.
     */
    fun getFailure() = failure

    /**
     * Set only by onAny; reading it before the first lifecycle event throws.
     */
    lateinit var owner: LifecycleOwner

    /**
     * A PublishProcessor delivers only to subscribers present when it emits.
     */
    private val cleared = PublishProcessor.create<Boolean>()

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    open fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
        this.owner = owner
    }

    open fun onCreate() {
    }

    /**
     * ViewModel 销毁时结束请求
     */
    @JvmName("bindFlowableToLifecycle")
    fun <T> bindToLifecycle(f: Flowable<T>): Flowable<T> = f.takeUntil(cleared)

    /**
     * Extension form, so calls chain as flowable.bindToLifecycle().
     */
    fun <T> Flowable<T>.bindToLifecycle(): Flowable<T> = bindToLifecycle(this)

    override fun onCleared() {
        super.onCleared()
        cleared.onNext(true)
    }
}
