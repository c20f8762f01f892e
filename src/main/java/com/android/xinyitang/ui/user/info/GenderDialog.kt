/*
 * Lets the user pick a gender from a dialog and reports the choice as a number to the listener
 * given at construction; each button closes the dialog after its action.
 */
package com.android.xinyitang.ui.user.info

import android.content.Context
import android.os.Bundle

import com.android.xinyitang.R
import com.android.xinyitang.ui.base.dialog.BaseDialog
import kotlinx.android.synthetic.main.user_gender_dialog.*

class GenderDialog(context: Context, private val onChooseGenderListener: OnChooseGenderListener) :
    BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_gender_dialog)
        btnCancel.setOnClickListener {
            dismiss()
        }
        tvFemale.setOnClickListener {
            // The callback receives 2 for female and 1 for male. Cancel closes the dialog without
            // calling the listener.
            onChooseGenderListener.onChooseGender(2)
            dismiss()
        }
        tvMale.setOnClickListener {
            onChooseGenderListener.onChooseGender(1)
            dismiss()
        }

    }

    // Implemented by the caller; onChooseGender runs before dismiss, so the dialog is still open
    // while it runs.
    interface OnChooseGenderListener{
        fun onChooseGender(gender:Int)
    }

}
