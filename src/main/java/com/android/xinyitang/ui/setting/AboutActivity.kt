/*
 * Shows the about-us text. initData wraps the UserApi.queryAbout request with bindToLifecycle and
 * renders the returned HTML into the tvAgreement view of the agreement_activity layout. A failed
 * request leaves that view unchanged. start() launches the screen from any Context.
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

class AboutActivity : BaseActivity() {

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        bindToLifecycle(Http.request(UserApi::class.java).queryAbout().response())
            .subscribe({
                val view = findViewById<TextView>(R.id.tvAgreement)
                // A null message or aboutUs field becomes empty text instead of throwing.
                val aboutus = it.message?.aboutUs ?: ""
                // FROM_HTML_MODE_COMPACT separates block-level elements with single line breaks
                // instead of blank lines.
                view.text = HtmlCompat.fromHtml(aboutus, HtmlCompat.FROM_HTML_MODE_COMPACT)
            }, {

            })
    }

    override fun getLayoutId(): Int {
        return R.layout.agreement_activity
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutActivity::class.java))
        }
    }

}
