/*
 * Shows a dialog with three wheels that pick a province, a city under it and an area under that
 * city, read from the cityes.db SQLite file in the app's database directory. Rows come back from
 * MyDatabase.queryMapList as maps from column name to value. Province rows load once in onCreate.
 * Each change on the first or second wheel runs onChanged, which queries cities and areas on the
 * IO dispatcher and swaps the wheel adapters on the main thread. The confirm button passes the
 * chosen row to OnChoiceAreaListener.
 */
package com.android.xinyitang.ui.address.dialog

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import androidx.collection.ArrayMap
import com.android.xinyitang.R
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ui.base.dialog.BaseDialog
import com.android.xinyitang.widget.wheel.OnWheelChangedListener
import com.android.xinyitang.widget.wheel.WheelAdapter
import com.android.xinyitang.widget.wheel.WheelView
import kotlinx.android.synthetic.main.user_date_dialog.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The year, month and day wheels of user_date_dialog hold province, city and area; only year and
 * month get the change listener, so moving the day wheel loads nothing.
 */
class ChoiceAreaDialog(private val cxt: Context, private val onListener: OnChoiceAreaListener,
                       private val defaultDate:String? = null, private val isChoiceMonth:Boolean = false):BaseDialog(cxt), OnWheelChangedListener {
    private var birthday = ""
    val database = MyDatabase()
    var provinceList: List<ArrayMap<String, Any>> = ArrayList()
    var cityList: List<ArrayMap<String, Any>> = ArrayList()
    var areaList: List<ArrayMap<String, Any>> = ArrayList()
    /**
     * Counts onChanged calls. Each load keeps the count it started with, and its results are
     * applied only if no later change has begun; scrolling provinces three times quickly gives
     * counts 1, 2 and 3, and only the loads from 3 reach the wheels.
     */
    private var loadSeq = 0
    inner class MyDatabase{
        val database: SQLiteDatabase = SQLiteDatabase.openOrCreateDatabase(cxt.getDatabasePath("cityes.db"),null)

        // Falls back to the backtick-quoted column name when the plain one is not found
        fun getColumnIndex(c: Cursor, name: String): Int{
            var index = c.getColumnIndex(name)
            if(index<0){
                index = c.getColumnIndex("`$name`")
            }
            return index
        }

        /**
         * Runs raw SQL with no arguments and turns each row into a map whose values are Int,
         * Float, ByteArray or String; an empty result closes the cursor and returns a new empty
         * list.
         */
        fun queryMapList(sql: String):List<ArrayMap<String, Any>>{
            val cr = database.rawQuery(sql,null)
            if(cr!=null&&cr.count==0) {
                cr.close()
                return ArrayList()
            }
            val mCacheColumns = cr?.columnNames ?: throw NullPointerException()
            val mCacheNameType = ArrayMap<String, Int>(mCacheColumns.size)
            val mCacheNameIndex = ArrayMap<String, Int>(mCacheColumns.size)
            val datas = ArrayList<ArrayMap<String, Any>>()
            try {
                while (cr.moveToNext()) {
                    // Column indexes and types are read once, from the first row, and those types
                    // decide how the column is read in every later row.
                    if(mCacheNameType.isEmpty()){
                        mCacheColumns.forEach {
                            val index = getColumnIndex(cr, it)
                            mCacheNameIndex[it] = index
                            mCacheNameType[it] = cr.getType(index)
                        }
                    }
                    val map = ArrayMap<String, Any>()
                    for ((column, type) in mCacheNameType) {
                        val indx = mCacheNameIndex[column]?: throw NullPointerException()
                        val value = when(type){
                            Cursor.FIELD_TYPE_INTEGER ->cr.getInt(indx)
                            Cursor.FIELD_TYPE_FLOAT ->cr.getFloat(indx)
                            Cursor.FIELD_TYPE_BLOB -> cr.getBlob(indx)
                            else -> cr.getString(indx)
                        }
                        map[column] = value
                    }
                    datas.add(map)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }finally {
                cr.close()
            }
            return datas
        }
        /**
         * Top-level rows are those with parentid 100000, minus three excluded zoningcode values.
         */
        fun queryProvince() = queryMapList("select * from city_table where parentid=100000 and zoningcode!=900000 and zoningcode!=820000 and zoningcode!=810000  ")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_date_dialog)
        select_date_time_title.text = "选择省市区"
        btn_ok.setOnClickListener {
            // Hands the full area row under the day wheel to the listener, or the city row when the
            // city has no areas.
            val result = areaList.getOrNull(day.currentItem) ?: cityList.getOrNull(month.currentItem) ?: return@setOnClickListener
            onListener.onChoiceArea(result)
            dismiss()
        }
        //设置wheelview字体大小
        val textSize = 18.dp()
        year.setTextSize(textSize)
        year.label = ""
        month.setTextSize(textSize)
        month.label = ""
        day.setTextSize(textSize)
        day.label = ""
        // Provinces are queried on the IO dispatcher and the adapter is set on the main thread;
        // calling onChanged as if the first wheel moved then loads the first province's cities and
        // areas.
        GlobalScope.launch(Dispatchers.IO){
            provinceList = database.queryProvince()
            val data = object :WheelAdapter{
                override fun getItemsCount() = provinceList.size

                // The shortname column is the text each wheel shows.
                override fun getItem(index: Int) = provinceList[index]["shortname"].toString()

                override fun getMaximumLength() = 5
            }
            launch(Dispatchers.Main) {
                year.adapter = data
                onChanged(year,0,1)
            }
        }
        year.addChangingListener(this)
        month.addChangingListener(this)
    }
    override fun onChanged(wheelView: WheelView?, oldValue: Int, newValue: Int) {
        // Wheel positions are read here on the main thread, before the IO launch, so the queries
        // use the selection at the moment of this change.
        val seq = ++loadSeq
        val yearItem = year.currentItem
        val monthItem = month.currentItem
        GlobalScope.launch(Dispatchers.IO) {
            if(wheelView == year||wheelView == month){
                // Children of a row are the rows whose parentid equals its zoningcode; the same
                // link leads from a city to its areas.
                val cities =database.queryMapList("select * from city_table where parentid=${provinceList[yearItem]["zoningcode"]}")
                val data = object :WheelAdapter{
                    override fun getItemsCount()= cityList.size

                    // The adapter reads cityList, not cities, so it shows the list assigned on the
                    // main thread; an index past the end shows 无.
                    override fun getItem(index: Int) = if (index < cityList.size&&cityList.isNotEmpty()) {
                        cityList[index]["shortname"].toString()
                    } else {
                        "无"
                    }

                    override fun getMaximumLength() = 5
                }
                launch(Dispatchers.Main) {
                    // A newer onChanged has started when loadSeq has moved on, so this older
                    // result is dropped rather than overwrite the wheels.
                    if (seq != loadSeq) return@launch
                    cityList = cities
                    // Resets the city wheel to 0 when its old position is past the end of the new
                    // list; the area wheel below gets the same treatment.
                    if (month.currentItem >= cityList.size) {
                        month.currentItem = 0
                    }
                    month.adapter = data
                }
                val areaData = object :WheelAdapter{
                    override fun getItemsCount()= areaList.size

                    override fun getItem(index: Int) = if (index < areaList.size&&areaList.isNotEmpty()) {
                        areaList[index]["shortname"].toString()
                    } else {
                        "无"
                    }

                    override fun getMaximumLength() = 5
                }
                // After a province change the first city's areas load. After a city change the
                // captured position is used: position 3 with 5 cities gives index 3, but position
                // 6 with 5 cities falls back to 0.
                val i = if (wheelView == year || monthItem >= cities.size) 0 else monthItem
                val areas = database.queryMapList("select * from city_table where parentid=${cities[i]["zoningcode"]}")
                launch(Dispatchers.Main) {
                    if (seq != loadSeq) return@launch
                    areaList = areas
                    if (day.currentItem >= areaList.size) {
                        day.currentItem = 0
                    }
                    day.adapter = areaData
                }
            }
        }
    }
    /**
     * Receives the whole chosen row, with every city_table column in it.
     */
    interface OnChoiceAreaListener{
        fun onChoiceArea(data: ArrayMap<String, Any>)
    }
}
