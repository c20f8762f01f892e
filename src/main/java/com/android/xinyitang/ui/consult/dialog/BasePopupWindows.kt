/*
 * Base for drop-down popups whose content view comes from the subclass's getPopupWindowsView()
 * during construction. Each showAsDropDown call re-runs initView and initData, shows the window
 * just below the anchor, animates the subclass's animation view and passes the anchor to
 * FilterAnimTools. dismiss reverses this, closing the window only when the hide animation ends.
 */
package com.android.xinyitang.ui.consult.dialog

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import android.widget.TextView

import com.android.xinyitang.R

abstract class BasePopupWindows(var mContext: Context) : PopupWindow(mContext), Animation.AnimationListener {

    /**
     * Declared above the init block so that its null initializer runs before onCreate assigns the
     * inflated view; placed below the init block, it would be reset to null.
     */
    private var rootView: View? = null

    private var myAnimationView: View? = null

    fun getRootView(): View? {
        return rootView
    }

    fun setRootView(rootView: View?) {
        this.rootView = rootView
    }

    private var filtrateText: TextView? = null


    fun getFiltrateText(): TextView? {
        return filtrateText
    }

    fun setFiltrateText(filtrateText: TextView?) {
        this.filtrateText = filtrateText
    }

    private var arrowView: View? = null

    private var anchor: View? = null

    init {
        onCreate()
        setContentView(rootView)
    }

    abstract fun getAnimationView(): View?


    abstract fun setAnimationView(animationView: View?)


    private fun onCreate() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        setBackgroundDrawable(BitmapDrawable())
        // Style 0 turns off the window animation, so the only show and hide motion is the view
        // animation started on the animation view.
        animationStyle = 0
        // This abstract call runs inside the base constructor, before any subclass init block, so
        // implementations can rely only on base members such as mContext.
        rootView = getPopupWindowsView()
    }

    fun findViewById(id: Int): View {
        return rootView!!.findViewById(id)
    }

    /**
     * 初始化data
     */
    abstract fun initData()

    /**
     * 初始化view
     */
    abstract fun initView(contentView: View?)

    /**
     * 获取popwindows的布局
     */
    abstract fun getPopupWindowsView(): View?

    override fun showAsDropDown(anchor: View) {
        showAsDropDown(anchor, null, null)
    }

    fun showAsDropDown(anchor: View?, arrowView: View?) {
        showAsDropDown(anchor, null, arrowView)
    }

    /**
     * Because initView and initData run on every call, subclasses rebuild their views and
     * listeners for each show. The anchor must be a ViewGroup or null, or the cast at the end
     * throws ClassCastException.
     */
    open fun showAsDropDown(anchor: View?, view: TextView?, arrowView: View?) {
        myAnimationView = getAnimationView()
        initView(rootView)
        initData()
        super.showAsDropDown(anchor, 0, 1)
        filtrateText = view
        this.arrowView = arrowView
        this.anchor = anchor
        if (myAnimationView != null) {
            //设置动画
            val scaleAnimation =
                AnimationUtils.loadAnimation(mContext, R.anim.popup_windows_show)
            //带动画
            myAnimationView!!.startAnimation(scaleAnimation)
        }
        FilterAnimTools.show(anchor as ViewGroup?)
    }
    override fun dismiss() {
        // With an animation view, closing is deferred to onAnimationEnd, whose super.dismiss()
        // bypasses this override so the hide animation does not start again; FilterAnimTools is
        // told at once in both branches.
        if (myAnimationView != null) {
            //设置动画
            val scaleAnimation =
                AnimationUtils.loadAnimation(mContext, R.anim.popup_windows_hide)
            //监听
            scaleAnimation.setAnimationListener(this)
            myAnimationView?.startAnimation(scaleAnimation)
        } else {
            super.dismiss()
        }
        dismissArrowAnimation()
    }

    private fun dismissArrowAnimation() {
        FilterAnimTools.dimss(anchor as ViewGroup?)
    }

    override fun onAnimationStart(animation: Animation) {
    }

    override fun onAnimationEnd(animation: Animation) {
        super.dismiss()
    }

    override fun onAnimationRepeat(animation: Animation) {

    }


}
