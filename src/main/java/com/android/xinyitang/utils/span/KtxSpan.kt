/*
 * Builds styled text by appending one piece at a time to mSpanBuilder, with spans covering exactly
 * that piece. text() collapses its alias parameters into one click handler, typeface, bold flag,
 * size and color. It returns the same KtxSpan for chaining. with() prepares a TextView so that
 * ClickableSpans react to taps.
 */
package com.android.xinyitang.utils.span

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.StyleSpan
import android.widget.TextView

/**
 * 富文本拼接: 每次 text() 追加一段带样式的文字
 */
class KtxSpan {
    val mSpanBuilder = SpannableStringBuilder()

    /**
     * 让 TextView 响应可点击的文字
     */
    fun with(textView: TextView): KtxSpan {
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the tint shown while a link is pressed.
        textView.highlightColor = Color.TRANSPARENT
        return this
    }

    /**
     * 同义参数: 字号(sp) size/fontSize/textSize; 粗体 isBold/bold/fakeBoldText/isBackGroundSpan,
     * typeface 为 true 时也是粗体; 字体 typeface/font/fonts/fontStyle/typeFace/numberFont;
     * 颜色 foregroundColor/textColor/mTextColorRes; 点击 clickableSpan/clickSpan/res
     */
    fun text(
        text: CharSequence,
        isNewLine: Boolean = false,
        size: Int = 0,
        fontSize: Int = 0,
        textSize: Int = 0,
        isBold: Boolean = false,
        bold: Boolean = false,
        fakeBoldText: Boolean = false,
        isBackGroundSpan: Boolean = false,
        typeface: Any? = null,
        font: Typeface? = null,
        fonts: Typeface? = null,
        fontStyle: Typeface? = null,
        typeFace: Typeface? = null,
        numberFont: Typeface? = null,
        foregroundColor: Int = 0,
        textColor: Int = 0,
        mTextColorRes: Int = 0,
        clickableSpan: ClickableSpan? = null,
        clickSpan: ClickableSpan? = null,
        res: ClickableSpan? = null
    ): KtxSpan {
        // start and end bracket only the new text, so the trailing newline gets no span.
        val start = mSpanBuilder.length
        mSpanBuilder.append(text)
        val end = mSpanBuilder.length
        (clickableSpan ?: clickSpan ?: res)?.let { setSpan(it, start, end) }
        ((typeface as? Typeface) ?: font ?: fonts ?: fontStyle ?: typeFace ?: numberFont)?.let {
            setSpan(FontSpan(it), start, end)
        }
        // typeface == true is the Boolean form of bold.
        if (isBold || bold || fakeBoldText || isBackGroundSpan || typeface == true) {
            setSpan(StyleSpan(Typeface.BOLD), start, end)
        }
        // The largest of the three sizes wins, in sp since dip is true. For example, size 12 and
        // textSize 16 give 16; if all are 0, no size span is added.
        maxOf(size, fontSize, textSize).takeIf { it > 0 }?.let { setSpan(AbsoluteSizeSpan(it, true), start, end) }
        // The first nonzero color, in this order, wins. 0 means unset, so a color int of 0 is
        // never applied.
        listOf(foregroundColor, textColor, mTextColorRes).firstOrNull { it != 0 }?.let {
            setSpan(ForegroundColorSpan(it), start, end)
        }
        if (isNewLine) mSpanBuilder.append("\n")
        return this
    }

    private fun setSpan(span: Any, start: Int, end: Int) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on this piece's style.
        mSpanBuilder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The typeface is set for both drawing and measuring, so measured widths match the drawn
     * glyphs.
     */
    private class FontSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = typeface
        }

        override fun updateMeasureState(tp: TextPaint) {
            tp.typeface = typeface
        }
    }
}
