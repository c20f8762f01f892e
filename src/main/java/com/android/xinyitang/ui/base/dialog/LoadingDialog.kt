/*
 * Loading dialog with an optional message. Text passed to the constructor or setText is stored and
 * copied into the message view when onCreate runs, and later setText calls update the view
 * directly. onCreate sizes loading_width_layout to 80% of windowWidth. Only the text constructor
 * makes the dialog non-cancelable; the one-argument constructor keeps the default.
 */
package com.android.xinyitang.ui.base.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.ext.windowWidth
import com.android.xinyitang.ui.base.LiveEvent

class LoadingDialog : Dialog {
    private var cxt: Context? = null
    private var text: String? = null
    private var content: TextView? = null

    constructor(context: Context) : super(context, R.style.loadDialog) {
        cxt = context
    }

    constructor(context: Context, text: String) : super(context, R.style.loadDialog) {
        cxt = context
        this.text = text
        this.setCancelable(false)
    }

    class CancelLoadFailure:LiveEvent()
    class ShowLoadFailure:LiveEvent()

    fun setText(text: String) {
        this.text = text
        /**
         * Before onCreate, content is null, so only the stored text changes.
         */
        content?.text = text
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        val mLoadingWidthLayout = findViewById<LinearLayout>(R.id.loading_width_layout)
        content = findViewById(R.id.message)
        content?.text = text
        val params = mLoadingWidthLayout.layoutParams as LinearLayout.LayoutParams
        // Both constructors set cxt, so the !! holds; a width of 1080 gives 864.
        params.width = (windowWidth(cxt!!) * 0.8).toInt()
        mLoadingWidthLayout.layoutParams = params
    }
}
