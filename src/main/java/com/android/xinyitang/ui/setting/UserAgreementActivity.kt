/*
 * Shows the agreement text fetched from the server. initData requests it through UserApi and
 * renders the returned userAgreement field as compact HTML in the tvAgreement view. The toolbar
 * gets a fixed title, and start() opens the screen from any Context.
 */
package com.android.xinyitang.ui.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.android.xinyitang.R
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.UserApi
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showToast
import com.android.xinyitang.widget.NormalToolbar

class UserAgreementActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.agreement_activity
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        Http.request(UserApi::class.java).queryAgreement().response().showToast().bindToLifecycle()
            .subscribe({
                // A missing message or field becomes an empty string, so fromHtml never gets null
                // and the view shows empty text.
                val userAgreement = it.message?.userAgreement?:""
                findViewById<TextView>(R.id.tvAgreement).text = HtmlCompat.fromHtml(userAgreement, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }, {

            })
    }

    override fun setNormalToolbar(normalToolbar: NormalToolbar) {
        super.setNormalToolbar(normalToolbar)
        normalToolbar.setTitle("用户协议")
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserAgreementActivity::class.java))
        }
    }
}
