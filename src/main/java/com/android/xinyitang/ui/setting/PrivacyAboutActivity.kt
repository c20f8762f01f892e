/*
 * Shows the privacy agreement. The toolbar gets a fixed title, and initData fetches the text
 * through UserApi and puts it into tvAgreement; initView has nothing to set up.
 */
package com.android.xinyitang.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.text.HtmlCompat

import com.android.xinyitang.R
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.UserApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showToast
import com.android.xinyitang.widget.NormalToolbar

import kotlinx.android.synthetic.main.agreement_activity.*

class PrivacyAboutActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyAboutActivity::class.java))
        }
    }

    // super runs first so the base toolbar setup happens, and only the title is replaced.
    override fun setNormalToolbar(normalToolbar: NormalToolbar) {
        super.setNormalToolbar(normalToolbar)
        normalToolbar.setTitle("隐私协议")
    }

    override fun initData() {
        // response() unwraps the reply, and bindToLifecycle ties the request to this screen so it
        // does not outlive it; the error callback itself is empty.
        Http.request(UserApi::class.java).queryHideAgreement()
            .response()
            .showToast()
            .bindToLifecycle()
            .subscribe({
                // The text is rendered as HTML. A missing message or field shows empty text, and
                // request errors are shown as a toast.
                tvAgreement.text =
                    HtmlCompat.fromHtml(
                        it.message?.hideAgreement ?: "",
                        HtmlCompat.FROM_HTML_MODE_COMPACT
                    )
            }, {

            })
    }

    // Reuses the agreement layout, which provides tvAgreement.
    override fun getLayoutId(): Int {
        return R.layout.agreement_activity
    }

    override fun initView(savedInstanceState: Bundle?) {

    }
}
