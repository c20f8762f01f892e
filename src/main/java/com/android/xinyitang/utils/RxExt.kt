/*
 * Exposes RxUtil's Flowable transformers both as plain functions and as extension functions. Each
 * one only calls compose with the matching transformer. Threading, dialogs, toasts and response
 * handling all come from RxUtil.
 */
package com.android.xinyitang.utils

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.ui.base.LiveEvent
import io.reactivex.rxjava3.core.Flowable

/**
 * RxUtil 转换器的函数形式
 */
object RxExt {
    fun <T> io(f: Flowable<T>): Flowable<T> = f.compose(RxUtil.io())

    fun <T> response(f: Flowable<T>): Flowable<T> = f.compose(RxUtil.response())

    fun <T> showDialog(f: Flowable<T>, live: MutableLiveData<LiveEvent>): Flowable<T> = f.compose(RxUtil.showDialog(live))

    fun <T> showDialog(f: Flowable<T>, context: Context): Flowable<T> = f.compose(RxUtil.showDialog(context))

    fun <T> showToast(f: Flowable<T>): Flowable<T> = f.compose(RxUtil.showToast())
}

fun <T> Flowable<T>.io(): Flowable<T> = compose(RxUtil.io())

fun <T> Flowable<T>.response(): Flowable<T> = compose(RxUtil.response())

/**
 * Java callers see this top-level function as responseOf.
 */
@JvmName("responseOf")
fun <T> response(f: Flowable<T>): Flowable<T> = f.response()

fun <T> Flowable<T>.showDialog(live: MutableLiveData<LiveEvent>): Flowable<T> = compose(RxUtil.showDialog(live))

/**
 * tip falls back to the same waiting text when the caller gives none.
 */
fun <T> Flowable<T>.showDialog(context: Context, tip: String = "请稍等"): Flowable<T> = compose(RxUtil.showDialog(context, tip))

fun <T> Flowable<T>.showToast(): Flowable<T> = compose(RxUtil.showToast())

fun <T> Flowable<T>.showLoadStatus(live: MutableLiveData<LiveEvent>): Flowable<T> = compose(RxUtil.showLoadStatus(live))
