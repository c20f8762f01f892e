/*
 * Process-wide event bus: post pushes any object into one serialized PublishSubject, and filter
 * gives subscribers a Flowable of one type. A PublishSubject keeps no history, so events posted
 * before a subscription are not replayed to it.
 */
package com.android.xinyitang.event

import com.android.xinyitang.utils.io

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

/**
 * desc: RxBus
 *
 */
class RxBus3 private constructor() {
    /**
     * toSerialized lets post be called from several threads without overlapping onNext calls.
     */
    private val bus: Subject<Any> = PublishSubject.create<Any>().toSerialized()

    private object Holder {
        val BUS = RxBus3()
    }

    /**
     * 发送事件
     */
    fun post(obj: Any) {
        bus.onNext(obj)
    }

    /**
     * 按类型过滤事件
     */
    fun <T> filter(tClass: Class<T>): Flowable<T> {
        // ofType drops other classes; when a subscriber lags behind, LATEST keeps only the newest
        // pending event.
        return bus.ofType(tClass)
            .toFlowable(BackpressureStrategy.LATEST)
            .io()
    }

    companion object {
        /**
         * 单例
         */
        val instance: RxBus3
            get() = Holder.BUS
    }

    /**
     * 得到事件源
     */
    fun toObservable(): Observable<Any> {
        return bus
    }

    /**
     * 确认是否存在订阅
     */
    fun hasObservers(): Boolean {
        return bus.hasObservers()
    }
}
