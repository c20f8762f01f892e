/*
 * Shows a date picker with year and month wheels, plus a day wheel unless only a month is wanted,
 * and passes the chosen date string to the listener when OK is tapped. onCreate sets the wheels to
 * today's date or to a given default. Every wheel change runs onChanged, which rebuilds the day
 * range for the chosen month and then calls onChangeDate to recompute the stored result string.
 */
package com.android.xinyitang.ui.user.info

import android.content.Context
import android.os.Bundle

import com.android.xinyitang.R
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.visible
import com.android.xinyitang.ui.base.dialog.BaseDialog
import com.android.xinyitang.widget.wheel.NumericWheelAdapter
import com.android.xinyitang.widget.wheel.OnWheelChangedListener
import com.android.xinyitang.widget.wheel.WheelView
import kotlinx.android.synthetic.main.user_date_dialog.*

import java.util.Calendar

/**
 * defaultDate is read as year/month/day split on slashes, with the day optional; isChoiceMonth
 * hides the day wheel and drops the day from the result.
 */
class DateDialog(
    private val cxt: Context,
    private val onListener: OnChoiceDateListener,
    private val defaultDate: String? = null,
    private val isChoiceMonth: Boolean = false
) : BaseDialog(cxt), OnWheelChangedListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_date_dialog)
        btn_ok.setOnClickListener {
            this.onListener.onChoiceDate(birthday)
            dismiss()
        }
        val textSize = 18.dp()
        year.setTextSize(textSize)
        year.setLabel("年")
        month.setTextSize(textSize)
        month.setLabel("月")
        day.setTextSize(textSize)
        day.setLabel("日")
        val calendar = Calendar.getInstance()
        val mYear = calendar.get(Calendar.YEAR)
        val mMonth = calendar.get(Calendar.MONTH)
        val mDay = calendar.get(Calendar.DAY_OF_MONTH)

        // the year wheel covers the last 100 years, index 100 is the current year
        val yearAdapter = NumericWheelAdapter(mYear - 100, mYear)
        year.adapter = yearAdapter
        year.currentItem = 100
        year.addChangingListener(this)
        month.adapter = NumericWheelAdapter(1, 12, "%02d")
        // Calendar.MONTH is zero-based, so it serves directly as the month wheel index, e.g. March
        // is 2 and shows 03.
        month.currentItem = mMonth
        month.addChangingListener(this)
        if (!isChoiceMonth) {
            day.visible()
            val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            day.adapter = NumericWheelAdapter(1, maxDay, "%02d")
            day.addChangingListener(this)
            day.currentItem = mDay - 1
        } else {
            day.gone()
        }
        defaultDate?.let {
            try {
                val dateList = it.split("/")
                // Example: in 2024 a default of 1990/05/12 gives year index 100 - 34 = 66, month
                // index 4 and day index 11; if parsing fails, wheels not yet set keep today's
                // values.
                year.currentItem = 100 - (mYear - dateList[0].toInt())
                month.currentItem = dateList[1].toInt() - 1
                if (dateList.size > 2) {
                    day.currentItem = dateList[2].toInt() - 1
                }
            } catch (e: Exception) {
            }
        }
        onChangeDate()
    }

    override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {
        val mCalendar = Calendar.getInstance()
        val mYear = mCalendar.get(Calendar.YEAR)
        mCalendar.set(Calendar.YEAR, mYear - (100 - year.currentItem))
        // Day 1 is set before the month so that a current day of 31 cannot roll a 30-day month or
        // February over into the next month.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1)
        mCalendar.set(Calendar.MONTH, month.currentItem)
        if (!isChoiceMonth) {
            val maxDay = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val oldDayIndex = day.currentItem
            day.adapter = NumericWheelAdapter(1, maxDay, "%02d")
            // An index past the new month's length is clamped to its last day, e.g. index 30 (the
            // 31st) becomes index 29 when April is picked.
            if (oldDayIndex > maxDay - 1) {
                day.currentItem = maxDay - 1
            }
        }
        onChangeDate()
    }

    private var birthday = ""
    private fun onChangeDate() {
        val mCalendar = Calendar.getInstance()
        val mYear = mCalendar.get(Calendar.YEAR)
        mCalendar.set(Calendar.YEAR, mYear - (100 - year.currentItem))
        mCalendar.set(Calendar.MONTH, month.currentItem)
        // Month and day are not zero-padded, e.g. 2024-3-5, or 2024-3 in month-only mode.
        birthday = if (!isChoiceMonth) {
            "${mCalendar.get(Calendar.YEAR)}-${month.currentItem + 1}-${day.currentItem + 1}"
        } else {
            "${mCalendar.get(Calendar.YEAR)}-${month.currentItem + 1}"
        }

    }

    interface OnChoiceDateListener {
        fun onChoiceDate(date: String)
    }
}
