/*
 * Keeps a button's enabled state in step with a caller-supplied check. The state is set once at
 * once, then again after every text change in any of the given fields.
 */
package com.android.xinyitang.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

/**
 * 输入框内容变化时按 check 的结果启用/禁用按钮
 */
object ButtonEnableStateHelper {
    fun checkButtonEnableState(check: () -> Boolean, button: TextView, vararg edits: EditText) {
        // The initial state is set here, so the button is right before any typing.
        button.isEnabled = check()
        edits.forEach {
            // Each call adds a new watcher, so calling this twice for the same field runs check
            // twice per change.
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    button.isEnabled = check()
                }
            })
        }
    }
}
