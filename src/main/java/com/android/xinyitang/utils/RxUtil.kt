/*
 * Supplies FlowableTransformers that callers compose onto Flowable chains with compose(). They
 * move work to the io scheduler and results to the main thread, unwrap responses through
 * ResponseFun, and log out on HTTP 401. Other transformers report progress through LiveData
 * events, a LoadingDialog or a toast. Each one only maps items or adds doOn hooks, so errors still
 * reach the downstream subscriber after the side effects run.
 */
package com.android.xinyitang.utils

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.App
import com.android.xinyitang.app.Cache
import com.android.xinyitang.event.LoadContentLiveEvent
import com.android.xinyitang.event.LoadFailLiveEvent
import com.android.xinyitang.event.LoadLiveEvent
import com.android.xinyitang.http.ResponseFun
import com.android.xinyitang.ui.base.LiveEvent
import com.android.xinyitang.ui.base.dialog.LoadingDialog
import com.android.xinyitang.ui.login.LoginActivity

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.FlowableTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.HttpException
import com.android.xinyitang.http.HttpException as AppHttpException

object RxUtil {
    @JvmStatic
    fun <T> io(): FlowableTransformer<T, T> {

        return FlowableTransformer<T, T> { upstream ->
            upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError { e -> // 加串异常捕获代码：
                    if (e is HttpException) if (e.code() == 401) {
                        // doOnError sits after observeOn, so it already runs on the main thread;
                        // the launch still queues logout and navigation as a separate main-thread
                        // task.
                        GlobalScope.launch(Dispatchers.Main) {
                            ToastUtil.showCustom("登录已过期请重新登录~")
                            Cache.logOut()
                            LoginActivity.start(App.instance, false)
                        }
                    }
                }
        }
    }

    @JvmStatic
    fun <T> empty(): FlowableTransformer<T, T> {
        // The error hook does nothing, so items and errors pass through unchanged.
        return FlowableTransformer<T, T> { upstream ->
            upstream.doOnError { _ ->; }
        }
    }

    @JvmStatic
    fun <T> response(): FlowableTransformer<T, T> {
        // Exceptions thrown by ResponseFun also reach doOnError, but only a retrofit HttpException
        // with code 401 triggers logout; the app's own HttpException type does not.
        return FlowableTransformer<T, T> { upstream ->
            upstream.map(ResponseFun())
                .doOnError { e -> // 加串异常捕获代码：
                    if (e is HttpException) if (e.code() == 401) {
                        // Here doOnError comes before subscribeOn and observeOn, so it can run on
                        // the io thread; Dispatchers.Main moves the toast and the activity start
                        // to the UI thread.
                        GlobalScope.launch(Dispatchers.Main) {
                            ToastUtil.showCustom("登录已过期请重新登录~")
                            Cache.logOut()
                            LoginActivity.start(App.instance)
                        }
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
    @JvmStatic
    fun <T> showDialog(live: MutableLiveData<LiveEvent>): FlowableTransformer<T, T> {

        return FlowableTransformer<T, T> { upstream ->
            upstream.doOnSubscribe {
                // postValue lets this run on any thread, but if show and cancel are posted before
                // the main thread delivers them, LiveData keeps only the last value.
                live.postValue(LoadingDialog.ShowLoadFailure().apply { message = "请稍后" })
            }
                .doOnError {
                    live.postValue(LoadingDialog.CancelLoadFailure())
                }
                .doOnCancel {
                    live.postValue(LoadingDialog.CancelLoadFailure())
                }
                .doOnComplete {
                    live.postValue(LoadingDialog.CancelLoadFailure())
                }
        }
    }


    @JvmStatic
    fun <T> showLoadStatus(live: MutableLiveData<LiveEvent>): FlowableTransformer<T, T> {
        return FlowableTransformer<T, T> { upstream ->
            upstream.doOnSubscribe {
                // Assigning value directly requires the main thread, so subscription, error and
                // completion must be signalled on it.
                live.value = LoadLiveEvent()
            }
                .doOnError {
                    live.value = LoadFailLiveEvent()
                }
                .doOnComplete {
                    live.value = LoadContentLiveEvent()
                }
        }
    }
    @JvmStatic
    fun <T> showToast(): FlowableTransformer<T, T> {
        return FlowableTransformer<T, T> { upstream ->
            upstream.doOnSubscribe {
            }
                .doOnError {
                    // The toast runs on Main because doOnError may fire on a background thread,
                    // and failures while building or showing the message are discarded.
                    GlobalScope.launch(Dispatchers.Main) {
                        try {
                            ToastUtil.showCustom(AppHttpException.getErrorMessage(it))
                        } catch (e: Exception) {
                        }
                    }
                }
                .doOnComplete {
                }
        }
    }

    fun <T> showDialog(cxt:Context,tip:String="请稍等"): FlowableTransformer<T, T> {

        // The dialog is created once, when the transformer is built, so every subscription through
        // this transformer shows and dismisses the same instance.
        val dialog = LoadingDialog(cxt,tip)
        return FlowableTransformer<T, T> { upstream ->
            upstream.doOnSubscribe {
                try {
                    dialog?.show()
                }catch (e: java.lang.Exception){}
            }
                .doOnCancel {
                    try {
                        dialog?.dismiss()
                    }catch (e: java.lang.Exception){}
                }
                .doOnError {
                    try {
                        dialog?.dismiss()
                    }catch (e: java.lang.Exception){}
                }
                .doOnComplete {
                    dialog?.dismiss()
                }
        }
    }

}
