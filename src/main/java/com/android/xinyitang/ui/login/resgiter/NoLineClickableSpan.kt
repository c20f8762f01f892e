/*
 * Clickable span that draws its text in the transparent color without an underline. Its onClick
 * does nothing unless a subclass overrides it.
 */
package com.android.xinyitang.ui.login.resgiter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.android.xinyitang.R
import com.android.xinyitang.ext.toColor

open class NoLineClickableSpan : ClickableSpan(){

    override fun updateDrawState(ds: TextPaint) {
        ds.color =   R.color.colorTransparent.toColor()
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {

    }
}
