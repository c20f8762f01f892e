/*
 * Base screen class: onCreate inflates the layout, wires the optional toolbar and back button,
 * then calls the subclass hooks initView and initData in that order. View models made by
 * createViewModel feed their `failure` LiveData into onFailureEvent, which turns each event into a
 * toast, a status view state or a loading dialog. It also closes the screen on an app-wide exit
 * event from RxBus3 and can hide the keyboard on touch.
 */
package com.android.xinyitang.ui.base

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import cn.xinyitang.android.R

import com.android.xinyitang.event.ExitEvent
import com.android.xinyitang.event.LoadContentLiveEvent
import com.android.xinyitang.event.LoadFailLiveEvent
import com.android.xinyitang.event.LoadLiveEvent
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.ui.base.dialog.LoadingDialog
import com.android.xinyitang.utils.ToastUtil
import com.android.xinyitang.utils.parse.ParseData
import com.android.xinyitang.widget.MultipleStatusView
import com.android.xinyitang.widget.NormalToolbar
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

import io.reactivex.rxjava3.core.Flowable

/**
 * 功能描述: BaseActivity
 *
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Created on the first show request and reused for later ones, then dropped on cancel so the
     * next show builds a new one.
     */
    private var mLoadDialog: LoadingDialog? = null
    protected var mNormalToolbar: NormalToolbar? = null

    /**
     * 初始化标题栏
     */
    fun initViewModel() {
        initNormalToolbar()
    }

    private fun initNormalToolbar() {
        // The layout may have no toolbar, so setNormalToolbar runs only when one is found.
        mNormalToolbar = findViewById(R.id.normalToolbar)
        mNormalToolbar?.let {
            setNormalToolbar(it)
        }

        // Any layout with an llBarLeft view gets back-press behaviour on it, whether or not the
        // toolbar exists.
        findViewById<LinearLayout>(com.android.xinyitang.R.id.llBarLeft)?.setOnClickListener {
            onClickBack()
        }
    }

    private fun onClickBack() {
        onBackPressed()
    }

    /**
     * The view model is scoped to this activity, registered as an observer of its lifecycle,
     * handed an immediate ON_ANY call and onCreate, and its failure events are then routed to
     * onFailureEvent for as long as the activity is alive.
     */
    fun <T : BaseViewModel> createViewModel(modelClass: Class<T>): T =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(applicationContext as Application))
            .get(modelClass)
            .apply {
                lifecycle.addObserver(this)
                onAny(this@BaseActivity, Lifecycle.Event.ON_ANY)
                onCreate()
                failure.observe(this@BaseActivity, Observer { onFailureEvent(it) })
            }

    open fun setNormalToolbar(normalToolbar: NormalToolbar) {

    }

    /**
     * Each event type maps to one UI reaction; a null or unknown event does nothing, a layout
     * without statusView ignores the load events, and any exception raised while handling is
     * caught and dropped.
     */
    open fun onFailureEvent(it: LiveEvent?) {
        try {
            when (it) {
                is ToastUtil.ShowToast -> {
                    ToastUtil.showCustom(it.message)
                }
                is LoadLiveEvent -> {
                    findViewById<MultipleStatusView>(com.android.xinyitang.R.id.statusView)?.showLoading()
                }
                is LoadContentLiveEvent -> {
                    findViewById<MultipleStatusView>(com.android.xinyitang.R.id.statusView)?.showContent()
                }
                is LoadFailLiveEvent -> {
                    // The retry listener is set before showError so the error view's retry button
                    // calls onRetryEvent.
                    findViewById<MultipleStatusView>(com.android.xinyitang.R.id.statusView)?.setOnRetryClickListener {
                        onRetryEvent()
                    }
                    findViewById<MultipleStatusView>(com.android.xinyitang.R.id.statusView)?.showError()
                }
                is LoadingDialog.ShowLoadFailure -> {
                    if (mLoadDialog == null) {
                        mLoadDialog = LoadingDialog(this, it.message)
                    }
                    // Applied even right after construction, so a reused dialog always shows the
                    // latest message.
                    mLoadDialog?.setText(it.message)
                    mLoadDialog?.show()
                }
                is LoadingDialog.CancelLoadFailure -> {
                    mLoadDialog?.cancel()
                    mLoadDialog = null
                }
            }
        } catch (e: Exception) {

        }

    }

    open fun onRetryEvent() {

    }

    // 是否点击隐藏键盘
    open fun isTouchHideInput(): Boolean {
        // Subclasses return true to close the soft keyboard when a touch reaches the activity.
        return false
    }

    /**
     * 功能描述: 用于初始化布局代码
     *
     */
    abstract fun getLayoutId(): Int

    /**
     * 功能描述: 用于初始化View及数据的操作
     *
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * 功能描述: 初始化数据
     *
     */
    abstract fun initData()


    /**
     * 功能描述:在 onCreate 中使用，会自动解绑
     *
     * @param event 生命周期
     */
    fun <T> Flowable<T>.bindUntilEvent(event: Lifecycle.Event): Flowable<T> {
        // Ties the stream to this activity so it is disposed when the given lifecycle event
        // occurs.
        return bindUntilEvent(this@BaseActivity, event)
    }

    /**
     * 功能描述: 在 onCreate 中使用，会自动解绑
     *
     */
    fun <T> Flowable<T>.bindToLifecycle(): Flowable<T> {
        return bindUntilEvent(Lifecycle.Event.ON_DESTROY)
    }

    /**
     * On the JVM the extension above also compiles to bindToLifecycle(Flowable), so this overload
     * needs its own JVM name to avoid a clashing signature.
     */
    @JvmName("bindFlowableToLifecycle")
    fun <T> bindToLifecycle(flowable: Flowable<T>): Flowable<T> = flowable.bindToLifecycle()

    /**
     * 功能描述: 用于初始化 EventBus、ViewModel 等 一些代码
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before the layout and the subclass hooks.
        ParseData(this)
        //绑定视图
        setContentView(getLayoutId())
        //初始化ViewModel
        initViewModel()
        //初始化控件
        initView(savedInstanceState)
        //初始化数据
        initData()

        //监听App退出
        RxBus3.instance.filter(ExitEvent::class.java).bindToLifecycle()
            .subscribe({
                // Any screen still alive when an ExitEvent is posted finishes itself; errors from
                // the bus are ignored, and the subscription ends at ON_DESTROY.
                finish()
            }, {
            })
    }

    /**
     * Called only for touches that no view consumed, so taps on input fields do not hide the
     * keyboard here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isTouchHideInput()) {
            hideInput()
        }
        return super.onTouchEvent(event)
    }

    /**
     * 功能描述: 隐藏键盘
     *
     */
    fun hideInput() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (inputManager.isActive) {
            try {
                // With no window token there is nothing to hide, so the call is skipped.
                window?.decorView?.windowToken?.let {
                    inputManager.hideSoftInputFromWindow(it, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
