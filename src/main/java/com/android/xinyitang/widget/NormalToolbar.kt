/*
 * Builds a top bar from an inflated layout with left, center and right slots, a title and an
 * underline, all configured from XML attributes in the constructor. The init block reads the
 * styled attributes and hides the underline. It then fills the title and slots only for the
 * attributes that were given, and the public setters reuse the same container lookups later.
 * Status-bar colour, transparency and font darkness are applied in onAttachedToWindow rather than
 * in init, so they run on each attach and only when the context is an AppCompatActivity.
 */
package com.android.xinyitang.widget

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.xinyitang.R
import com.android.xinyitang.utils.StatusBarDarkUtil
import com.jaeger.library.StatusBarUtil

class NormalToolbar(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    /**
     * Read once in init with -1 as the fallback when the attribute is absent. It is used for the
     * status bar and, when the bar is not transparent, for the rlBarRoot background.
     */
    private val titleBarColor: Int
    private val isDarkFont: Boolean

    private var leftLayoutId: Int
    private var centerLayoutId: Int
    private var rightLayoutId: Int

    /**
     * 是否设置透明的状态栏
     */
     var isTransparencyTitleBar = false

    init {
        // Inflating with attachToRoot true must come first, so the findViewById calls below and in
        // every setter resolve inside this view.
        LayoutInflater.from(context).inflate(R.layout.layout_normal_toolbar, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NormalToolbar)
        // Indices follow the NormalToolbar styleable order: index 2 feeds the left slot, 0 the
        // center and 3 the right. A missing resource yields 0, which the checks below treat as not
        // set.
        leftLayoutId = typedArray.getResourceId(2, 0)
        centerLayoutId = typedArray.getResourceId(0, 0)
        rightLayoutId = typedArray.getResourceId(3, 0)
        titleBarColor = typedArray.getColor(5, -1)
        isTransparencyTitleBar =
            typedArray.getBoolean(6, false)
        val title = typedArray.getString(4)
        isDarkFont = typedArray.getBoolean(1, true)

        typedArray.recycle()
        val bottomLine = findViewById<View>(R.id.topBarUnderLine)
        // The underline starts hidden and only setTitle shows it, so a bar without a title has no
        // visible line.
        bottomLine.visibility =View.INVISIBLE
        // 设置属性
        if (title!=null) setTitle(title)
       if (leftLayoutId!=0)  setLeftLayout(leftLayoutId)
       if (centerLayoutId!=0)  setCenterLayout(centerLayoutId)
       if (rightLayoutId!=0) setRightLayout(rightLayoutId)
    }

    /**
     * 初始化状态栏（StatusBar）
     */
    @Suppress("deprecation")
    private fun initStatusBar() {
        // Any other context skips all status-bar work, including the rlBarRoot background, so
        // titleBarColor is then never applied anywhere.
        if (context is AppCompatActivity) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtil.setColor(context as Activity, titleBarColor, 0)
            } else {
                StatusBarUtil.setColor(context as Activity, -1)
            }
            // Because this public flag is read here, changing it after construction takes effect
            // at the next attach, not immediately.
            if (isTransparencyTitleBar) {
                StatusBarUtil.setTransparentForImageView(context as Activity, this)
            }
            // 设置状态栏文字是否为深色
            StatusBarDarkUtil.setStatusBarDarkFont(context as Activity, isDarkFont)
            // 当透明状态栏的时候，就自动取消背景颜色
            if (!isTransparencyTitleBar) {
                findViewById<RelativeLayout>(R.id.rlBarRoot)?.setBackgroundColor(titleBarColor)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initStatusBar()
    }

    fun setBackIcon(@DrawableRes drawableIds: Int, @ColorRes hint: Int? = null) {
    }

    fun setBackIcon(iconUrl: String, @ColorRes hint: Int? = null) {
    }

    fun setLeftLayout(@LayoutRes layoutId: Int) {
        // Clearing before inflating means each call replaces the slot content instead of stacking
        // layouts.
        findViewById<LinearLayout>(R.id.llBarLeft).removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, findViewById<LinearLayout>(R.id.llBarLeft), true)
    }

    fun setLeftLayoutViews(clear: Boolean = true,vararg views:View){
         if (clear){
             findViewById<LinearLayout>(R.id.llBarLeft).removeAllViews()
         }
         // Views are appended in argument order. A view that already has a parent makes addView
         // throw.
         views.forEach {
             findViewById<LinearLayout>(R.id.llBarLeft).addView(it)
         }
    }

    fun setCenterLayout(@LayoutRes layoutId: Int) {
        findViewById<FrameLayout>(R.id.flTopBarCenter).removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, findViewById<FrameLayout>(R.id.flTopBarCenter), true)
    }

    fun setRightLayout(@LayoutRes layoutId: Int) {
        findViewById<LinearLayout>(R.id.llTopBarRight).removeAllViews()
        LayoutInflater.from(context).inflate(layoutId, findViewById<LinearLayout>(R.id.llTopBarRight), true)
    }

    fun setTitle(title: CharSequence) {
        // Reveals a hidden title before setting its text. The line after it then shows the
        // underline that init had hidden.
        if (findViewById<TextView>(R.id.tvBarTitle).visibility != VISIBLE)findViewById<TextView>(R.id.tvBarTitle).visibility= VISIBLE
        findViewById<TextView>(R.id.tvBarTitle).text = title
        findViewById<View>(R.id.topBarUnderLine).visibility = VISIBLE
    }

    fun addRightLayoutView(clear: Boolean = true,vararg views:View){
        if (clear){
            findViewById<LinearLayout>(R.id.llTopBarRight).removeAllViews()
        }
        views.forEach {
            findViewById<LinearLayout>(R.id.llTopBarRight).addView(it)
        }
    }
}
