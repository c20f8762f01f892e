/*
 * Shows a two-wheel hour and minute picker and passes the chosen time, formatted as "HH:mm", to
 * OnChoiceDateListener when OK is tapped. Each wheel change goes through onChanged into
 * onChangeDate, which rebuilds the shared time field from each wheel's adapter item at its current
 * index. Without selectTime, the wheels span the whole day and start at the current clock time.
 * With selectTime, they start at that time and offer only later times, and the minute range
 * depends on the chosen hour.
 */
package com.android.xinyitang.ui.order.dialog

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ui.base.dialog.BaseDialog
import com.android.xinyitang.widget.wheel.NumericWheelAdapter
import com.android.xinyitang.widget.wheel.OnWheelChangedListener
import com.android.xinyitang.widget.wheel.WheelView
import java.util.Calendar

class SendTimeDialog(
    private val cxt: Context,
    private val onListener: OnChoiceDateListener,
    private val selectTime: String? = null,
    val title: String = "选择到店时间"
) : BaseDialog(cxt), OnWheelChangedListener {

    /**
     * The last "HH:mm" computed by onChangeDate. Both branches of onCreate fill it, so OK never
     * sends the empty initial value.
     */
    private var time: String = ""

    interface OnChoiceDateListener {
        fun onChoiceDate(date: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_date_time_dialog)

        findViewById<TextView>(R.id.select_date_time_title).text = title

        findViewById<TextView>(R.id.btn_ok).setOnClickListener {
            onListener.onChoiceDate(time)
            dismiss()
        }

        // The wheels with ids year and month act as the hour and minute wheels. The day and time
        // wheels are hidden at the end of onCreate.
        val textSize = dp(18)
        findViewById<WheelView>(R.id.year).setTextSize(textSize)
        findViewById<WheelView>(R.id.year).label = "点"

        findViewById<WheelView>(R.id.month).setTextSize(textSize)
        findViewById<WheelView>(R.id.month).label = "分"



        if (selectTime == null) {

            val calendar: Calendar = Calendar.getInstance()
            val hoursAdapter = NumericWheelAdapter(0, 23, "%02d")
            findViewById<WheelView>(R.id.year).adapter = hoursAdapter
            findViewById<WheelView>(R.id.year).currentItem = calendar.get(Calendar.HOUR_OF_DAY);
            findViewById<WheelView>(R.id.year).addChangingListener(this)


            findViewById<WheelView>(R.id.month).adapter = NumericWheelAdapter(0, 59, "%02d")
            findViewById<WheelView>(R.id.month).currentItem =
                calendar.get(Calendar.MINUTE);
            findViewById<WheelView>(R.id.month).addChangingListener(this)
            // This fills time from the starting wheel positions, so OK returns a value even if
            // the user never scrolls.
            onChanged(null, 0, 0)
        } else {
            // selectTime is read as "hour:minute". Input without a colon makes split[1] throw, and
            // non-numeric parts make toInt throw, either of which stops onCreate.
            val split = selectTime.split(":")
            val selectHour = split[0].toInt()
            // Index 0 maps to the given hour, so currentItem 0 preselects it. For example, "14:30"
            // offers hours from 14 and minutes from 30.
            val hoursAdapter = NumericWheelAdapter(selectHour, 24, "%02d")
            findViewById<WheelView>(R.id.year).adapter = hoursAdapter
            findViewById<WheelView>(R.id.year).currentItem = 0
            findViewById<WheelView>(R.id.year).addChangingListener(this)

            findViewById<WheelView>(R.id.month).adapter =
                NumericWheelAdapter(split[1].toInt(), 59, "%02d")
            findViewById<WheelView>(R.id.month).currentItem =
                0
            findViewById<WheelView>(R.id.month).addChangingListener(this)
            // onChanged is not called in this branch, so time is filled directly; with "14:30" it
            // becomes "14:30".
            onChangeDate()
        }






        findViewById<WheelView>(R.id.day).gone()
        findViewById<WheelView>(R.id.time).gone()


    }


    /**
     * onChangeDate reads the wheels after any minute adapter reset below.
     */
    override fun onChanged(view: WheelView?, oldValue: Int, newValue: Int) {
        // Only the bounded mode resets the minutes. A change on the minute wheel, or any change
        // without selectTime, just recomputes time.
        if (selectTime != null) {
            if (findViewById<WheelView>(R.id.year) == view) {//小时
                if (findViewById<WheelView>(R.id.year).currentItem == 0) { //最小值 需要重置分钟
                    val split = selectTime.split(":")
                    findViewById<WheelView>(R.id.month).adapter =
                        NumericWheelAdapter(split[1].toInt(), 59, "%02d")
                    findViewById<WheelView>(R.id.month).currentItem = 0
                } else {
                    // Later hours allow every minute. Continuing "14:30": moving to 15 gives
                    // minutes 0–59 at index 0, so time becomes "15:00", and moving back to 14
                    // restores minutes from 30 and "14:30".
                    findViewById<WheelView>(R.id.month).adapter = NumericWheelAdapter(0, 59, "%02d")
                    findViewById<WheelView>(R.id.month).currentItem = 0
                }
            }
        }
        onChangeDate()


    }


    private fun onChangeDate() {
        // Values come from the adapters rather than the index, because in bounded mode index 0
        // stands for selectHour or the given minute, not for 0.
        val hourItem = findViewById<WheelView>(R.id.year).adapter
            .getItem(findViewById<WheelView>(R.id.year).currentItem)
        val hour = String.format(
            "%02d", hourItem.toInt()
        )
        val minuteItem = findViewById<WheelView>(R.id.month).adapter
            .getItem(findViewById<WheelView>(R.id.month).currentItem)
        val minute = String.format(
            "%02d", minuteItem.toInt()
        )
        time =
                "$hour:$minute"
    }


}
