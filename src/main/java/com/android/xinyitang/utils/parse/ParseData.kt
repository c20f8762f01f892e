/*
 * Copies bundle values into fields by reflection. Each field of the target's own class that
 * carries a BindKey gets the value stored under that key.
 */
package com.android.xinyitang.utils.parse

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * 把 Activity 的 extras 或 Fragment 的 arguments 按 @BindKey 赋给字段, 没有的键保留默认值
 */
class ParseData(target: Any) {
    init {
        val bundle = when (target) {
            is Activity -> target.intent?.extras
            is Fragment -> target.arguments
            else -> null
        }
        if (bundle != null) {
            // declaredFields covers only the target's own class, so annotated fields declared in a
            // superclass are skipped.
            target.javaClass.declaredFields.forEach { field ->
                val key = field.getAnnotation(BindKey::class.java)?.value
                if (key != null && bundle.containsKey(key)) {
                    field.isAccessible = true
                    // The value is set unconverted, so its type must fit the field, or set throws.
                    field.set(target, bundle.get(key))
                }
            }
        }
    }
}
