/*
 * Parses server time strings in the default locale, then reformats them or measures the time
 * elapsed since them. The minute count divides the seconds with truncation, so 150 seconds gives
 * 2.
 */
package com.android.xinyitang.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 时间格式化, 服务端时间为 "yyyy-MM-dd HH:mm:ss"(也可能以 "T" 分隔日期和时间)
 */
object TimeUtils {
    private const val PATTERN = "yyyy-MM-dd HH:mm:ss"

    /**
     * Every T is replaced before parsing. An unparseable string makes parse throw.
     */
    private fun parse(pattern: String, time: String): Date =
        SimpleDateFormat(pattern, Locale.getDefault()).parse(time.replace("T", " "))!!

    /**
     * 按 fromPattern 解析后以 toPattern 显示, 无法解析时原样显示
     */
    fun formatTime(fromPattern: String, toPattern: String, time: String?): String = try {
        SimpleDateFormat(toPattern, Locale.getDefault()).format(parse(fromPattern, time!!))
    } catch (e: Exception) {
        // This also catches a null time, which is returned as an empty string.
        time ?: ""
    }

    /**
     * 距今经过的分钟数
     */
    fun formatTimeMinute(time: String): Long = formatTimeLong(time) / 60

    /**
     * 距今经过的秒数
     */
    fun formatTimeLong(time: String): Long = (System.currentTimeMillis() - parse(PATTERN, time).time) / 1000

    /**
     * Formats epoch milliseconds in the same pattern the server uses.
     */
    fun formatDateTimeAll(millis: Long): String = SimpleDateFormat(PATTERN, Locale.getDefault()).format(Date(millis))
}
