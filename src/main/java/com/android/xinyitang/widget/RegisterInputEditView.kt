/*
 * Shows a titled input row whose title, hint and input mode come from XML attributes, and which
 * can request a verification code for a phone number. The init block picks an input type from an
 * integer mode, and mode -1 also reveals a code button whose click runs getCode. getCode asks the
 * listener set through setOnFetchPhoneListener for the phone, lets it check registration, then
 * passes that phone to the code button.
 */
package com.android.xinyitang.widget

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.ui.login.resgiter.OnFetchPhoneListener

class RegisterInputEditView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    private var mOnFetchPhoneListener: OnFetchPhoneListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_registger_input, this, true)
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RegisterInputEditView)
        val title = obtainStyledAttributes.getString(1)
        val hint = obtainStyledAttributes.getString(0)
        // Modes map as 0 plain text, 1 digits capped at 11 characters, 2 password, 3 email-subject
        // text, and -1 digits plus the code button. Any other value leaves the layout's own input
        // type untouched.
        val type = obtainStyledAttributes.getInt(2, 0)
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<EditText>(R.id.etEdit).hint = hint
        when (type) {
            0 -> {
                findViewById<EditText>(R.id.etEdit).inputType = InputType.TYPE_CLASS_TEXT
            }
            1 -> {
                findViewById<EditText>(R.id.etEdit).inputType = InputType.TYPE_CLASS_NUMBER
                // Assigning a new array replaces any filters the layout already defined.
                findViewById<EditText>(R.id.etEdit).filters = arrayOf<InputFilter>(InputFilter.LengthFilter(11))
            }
            2 -> {
                findViewById<EditText>(R.id.etEdit).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            }
            3 -> {
                findViewById<EditText>(R.id.etEdit).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_SUBJECT

            }
            -1 ->{
                findViewById<CodeTextView>(R.id.codeFetch).visibility =View.VISIBLE
                findViewById<EditText>(R.id.etEdit).inputType = InputType.TYPE_CLASS_NUMBER
                findViewById<CodeTextView>(R.id.codeFetch).setOnClickListener {
                    getCode()
                }
            }
        }
        obtainStyledAttributes.recycle()
    }


    fun setOnFetchPhoneListener(onFetchPhoneListener: OnFetchPhoneListener) {
        mOnFetchPhoneListener = onFetchPhoneListener
    }


    fun getEditText() = findViewById<EditText>(R.id.etEdit)

    fun getInputText() = findViewById<EditText>(R.id.etEdit).text.toString()


    private fun getCode() {
        // Without a listener the phone is an empty string and no registration check happens, yet
        // that empty string is still passed to the code button.
        val phone = mOnFetchPhoneListener?.onInputPhone() ?: ""
        mOnFetchPhoneListener?.onCheckRegister(phone)
        findViewById<CodeTextView>(R.id.codeFetch).getCode(phone)
    }

}
