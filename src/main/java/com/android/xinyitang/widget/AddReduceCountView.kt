/*
 * A counter widget keeps its value only as the text of its count label, which the getter parses
 * back, giving 0 when the text is empty or not a number. The add and reduce buttons step count by
 * one through the setter, which writes only values inside min..max and then clamps, and each tap
 * reports the resulting count to countChangeListener. Whenever count reads 0, the reduce button
 * and the label are hidden.
 */
package com.android.xinyitang.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.xinyitang.R
import com.android.xinyitang.ext.dp

class AddReduceCountView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    var min: Int = 0
        set(value) {
            field = value
            checkCount()
        }
    /**
     * Stays 0 until the end of init sets it to 99, so until then the setter writes no positive
     * value.
     */
    var max: Int = 0

    var count: Int
        get() {
            return findViewById<TextView>(R.id.tvCount).text.toString().toIntOrNull() ?: 0
        }
        set(value) {
            // An out-of-range value leaves the old text: with max 99 and 99 shown, tapping add
            // passes 100, nothing is written, and the listener still receives 99.
            if (min <= value && max >= value) {
                findViewById<TextView>(R.id.tvCount).text = value.toString()
            }
            findViewById<TextView>(R.id.tvCount).let {
                if (it.text.isNotEmpty()) {
                    val count = it.text.toString().toIntOrNull() ?: 0
                    if (count > max) {
                        it.text = max.toString()
                    } else if (count <= 0) {
                        it.text = min.toString()
                    }
                }
            }
            checkCount()
        }


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_add_reduce_count, this, true)

        findViewById<ImageView>(R.id.ivAdd).setOnClickListener {
            count += 1
            checkCount()
            countChangeListener?.countChange(count, true)
        }
        findViewById<ImageView>(R.id.ivReduce).setOnClickListener {
            count -= 1
            checkCount()
            countChangeListener?.countChange(count, false)
        }

        checkCount()
        max = 99
    }

    /**
     * 改变数字字样大小
     */
    fun setCountTextSize(size: Int) {
        findViewById<TextView>(R.id.tvCount).textSize = size.dp().toFloat()
    }

    private fun checkCount() {
        if (count == 0) {
            findViewById<ImageView>(R.id.ivReduce).visibility = View.GONE
            findViewById<TextView>(R.id.tvCount).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.ivReduce).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvCount).visibility = View.VISIBLE
        }
    }

    var countChangeListener: CountChangeListener? = null


    interface CountChangeListener {
        fun countChange(count: Int, isAdd: Boolean)
    }
}
