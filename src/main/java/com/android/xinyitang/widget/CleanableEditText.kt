/*
 * Edit text whose right compound drawable acts as a clear button. The drawable from the layout is
 * saved at construction and shown again only when text is present. Focus and text listeners decide
 * its visibility, and a touch released over the icon's horizontal band empties the field.
 */
package com.android.xinyitang.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

/**
 * 手机号码和密码输入框有清除按钮，点击后清除内容
 */
class CleanableEditText : AppCompatEditText {
    private var mRightDrawable: Drawable? = null
    private var isHasFocus = false
    private var mContext: Context? = null

    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        init()
    }

    /**
     * Text watchers may show the icon for non-empty text, but this hide runs after them, so set
     * text leaves the icon hidden until the next edit or focus gain.
     */
    fun setText(text: String) {
        super.setText(text, TextView.BufferType.NORMAL)
        setClearDrawableVisible(false)
    }

    //初始化CleanableEditText控件
    private fun init() {
        //获取EditText的DrawableRight
        mRightDrawable = compoundDrawables[2]
        setOnFocusChangeListener(FocusChangeListenerImpl())//设置焦点变化的监听
        this.addTextChangedListener(TextWatcherImpl())//设置输入文本变化的监听
        // Hiding must follow the capture above, because it clears the right slot and the saved
        // reference is then the only way to show the icon again.
        setClearDrawableVisible(false)
    }

    //因为我们不能直接给EditText设置点击事件，所以我们用记住我们按下的位置来模拟点击事件
    //当我们按下的位置 在  EditText的宽度 - 图标到控件右边的间距 - 图标的宽度  和
    //EditText的宽度 - 图标到控件右边的间距之间我们就算点击了图标，竖直方向没有考虑
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // totalPaddingRight includes the icon only while it is set, so while it is hidden this
            // range is empty. Example: width 600, paddingRight 20 and an icon 40 wide give
            // totalPaddingRight 60, so a release with x between 540 and 580 (both excluded) clears
            // the text.
            if (event.x > width  - totalPaddingRight && event.x < width  -paddingRight) {
                //点击清空的时候
                setText("")
            }
        }
        return super.onTouchEvent(event)
    }

    //设置清除图标的显示与隐藏，调用setCompoundDrawables为EditText绘制上去
    fun setClearDrawableVisible(isVisible: Boolean) {
        // Only the right slot changes; the other three drawables are passed back unchanged.
        val right = if (isVisible) mRightDrawable else null
        setCompoundDrawables(compoundDrawables[0],//第0个是左边
                compoundDrawables[1],//第1个是上边
                right,
                compoundDrawables[3]
        )//第3个是下边
    }

    /**
     * 当CleanableEditText焦点发生变化的时候，判断里面字符串长度设置清除图标的显示与隐藏
     */
    private inner class FocusChangeListenerImpl : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            isHasFocus = hasFocus
            if (isHasFocus) {
                // True when the text has at least one character; losing focus always hides the
                // icon.
                val isEmpty = text!!.toString().length > 0
                setClearDrawableVisible(isEmpty)
            } else {
                setClearDrawableVisible(false)
            }
        }
    }

    /**
     * 当输入框里面内容发生变化的时候回调的方法
     */
    private inner class TextWatcherImpl : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val isEmpty = text!!.toString().length > 0
            setClearDrawableVisible(isEmpty)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            // Here the text still has its old content; onTextChanged and afterTextChanged then
            // recompute from the new content.
            val isEmpty = text!!.toString().length > 0
            setClearDrawableVisible(isEmpty)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val isEmpty = text!!.toString().length >= 1
            setClearDrawableVisible(isEmpty)
        }
    }

}
