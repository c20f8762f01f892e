/*
 * Base fragment for main screens: it inflates the layout from getLayoutId, runs initView when the
 * view exists and defers initModel and initData to the first onResume. Those two hooks run once
 * per fragment instance, because isLoaded is never reset when the view is recreated. View models
 * can be scoped to the fragment or shared through the host activity; their failure events go to
 * the host BaseActivity's handler. It also offers RxJava lifecycle binding and ImmersionBar
 * status-bar helpers.
 */
package com.android.xinyitang.ui.base

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.android.xinyitang.R
import com.android.xinyitang.ext.dp2px
import com.android.xinyitang.utils.parse.ParseData
import com.gyf.immersionbar.ImmersionBar
import com.trello.rxlifecycle4.android.lifecycle.kotlin.bindUntilEvent

import io.reactivex.rxjava3.core.Flowable

abstract class BaseMainFragment : Fragment() {
    //是否加载
    private var isLoaded = false

    open fun initModel() {}
    abstract fun initView(view: View, savedInstanceState: Bundle?)
    abstract fun initData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Runs once per attach, before any view is created.
        ParseData(this)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    abstract fun getLayoutId(): Int

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
        // isLayLoad always returns true, so this branch never runs and init always waits for
        // onResume.
        if (!isLayLoad()) {
            init()
        }
    }

    private fun isLayLoad(): Boolean {
        return true
    }

    private fun init() {
        initModel()
        initData()
        isLoaded = true
    }

    override fun onResume() {
        super.onResume()
        if (!isLoaded && isLayLoad()) {
            init()
        }
    }

    /**
     * 功能描述:在 onCreate 中使用，会自动解绑
     *
     * @param event 生命周期
     */
    fun <T> Flowable<T>.bindEvent(event: Lifecycle.Event): Flowable<T> {
        return bindUntilEvent(this@BaseMainFragment, event)
    }

    /**
     * 功能描述: 在 onCreate 中使用，会自动解绑
     *
     */
    fun <T> Flowable<T>.bindToLifecycle(): Flowable<T> {
        // Disposes the stream at the fragment's ON_DESTROY, not at the destruction of its view.
        return bindUntilEvent(this@BaseMainFragment, Lifecycle.Event.ON_DESTROY)
    }

    @JvmName("bindFlowableToLifecycle")
    fun <T> bindToLifecycle(flowable: Flowable<T>): Flowable<T> = flowable.bindToLifecycle()

    /**
     * Fragment-scoped model; unlike BaseActivity.createViewModel it does not call onAny or
     * onCreate, and failure is observed with the fragment, not its view, as owner.
     */
    fun <T : BaseViewModel> createViewModel(modelClass: Class<T>): T =
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(requireContext().applicationContext as Application))
            .get(modelClass)
            .apply {
                lifecycle.addObserver(this)
                failure.observe(this@BaseMainFragment, Observer { onFailureEvent(it) })
            }

    /**
     * Shared with the activity and any sibling fragment asking for the same class, while only this
     * fragment observes its failures here.
     */
    fun <T : BaseViewModel> createActViewModel(modelClass: Class<T>): T =
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireContext().applicationContext as Application)
        )
            .get(modelClass)
            .apply {
                requireActivity().lifecycle.addObserver(this)
                failure.observe(this@BaseMainFragment, Observer { onFailureEvent(it) })
            }

    /**
     * Events are handled only when the host is a BaseActivity; otherwise they are dropped.
     */
    open fun onFailureEvent(it: LiveEvent?) {
        activity?.let { act ->
            if (act is BaseActivity) {
                act.onFailureEvent(it)
            }
        }
    }

    protected fun initStatusBarWhite(barView: View? = null) {
        initStatusBar(this, R.color.white, barView)
    }

    protected fun initStatusBarWhite(fm: Fragment, barView: View? = null) {
        initStatusBar(fm, R.color.white, barView)
    }

    /**
     * 功能描述: 初始化状态栏
     *
     */
    fun initStatusBar(
        fm: Fragment,
        statusColor: Int = R.color.colorTransparent,
        toolbar: View? = null,
        isDarkFont: Boolean = true
    ) {

        // Skips setup when the fragment is not attached, since ImmersionBar needs the host
        // activity.
        if (fm.activity == null) {
            return
        }

        val statusBar = ImmersionBar.with(fm)
        statusBar.titleBarMarginTop(toolbar)
        statusBar.statusBarColor(statusColor)
        statusBar.statusBarDarkFont(isDarkFont, 0.2f)
        statusBar.init()
    }

    protected fun getTopBarHeight(toolbarDb: Int): Int {
        // The toolbar height is converted from dp with dp2px; without a context the system action
        // bar height is used instead. The status bar height is then added to either value.
        var toolbarHeight = context?.dp2px(toolbarDb.toFloat()) ?: ImmersionBar.getActionBarHeight(this)
        return toolbarHeight + ImmersionBar.getStatusBarHeight(this)
    }
}
