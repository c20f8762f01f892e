/*
 * Wraps fastjson in thin helpers. List parsing falls back to an empty list instead of null, while
 * single-object parsing can return null.
 */
package com.android.xinyitang.utils

import com.alibaba.fastjson.JSON

/**
 * fastjson 解析工具
 */
object JsonUtil {
    fun <T> fromJson(json: String?, cls: Class<T>): T? = JSON.parseObject(json, cls)

    fun <T> fromJsonList(json: String, cls: Class<T>): List<T> = JSON.parseArray(json, cls) ?: emptyList()

    fun toJson(obj: Any?): String = JSON.toJSONString(obj)
}
