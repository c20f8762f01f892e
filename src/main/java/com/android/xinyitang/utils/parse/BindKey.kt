package com.android.xinyitang.utils.parse

/**
 * 标记由 ParseData 从 Intent extras / Fragment arguments 按 value 取值赋值的字段
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class BindKey(val value: String)
