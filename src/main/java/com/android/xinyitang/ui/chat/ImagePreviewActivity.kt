/*
 * Opened through start with an image address in the "url" extra. The url field carries a BindKey
 * with that same key. initView loads url into the img view, and initData does nothing. If no value
 * reaches url, it keeps its empty default.
 */
package com.android.xinyitang.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.android.xinyitang.R
import com.android.xinyitang.ext.load
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.utils.parse.BindKey
import kotlinx.android.synthetic.main.image_preview_activity.*

/**
 * Shows one chat image full screen in a zoomable view.
 */
class ImagePreviewActivity : BaseActivity() {
    companion object {
        private const val URL = "url"

        fun start(context: Context, url: String) {
            // The extra key must match the BindKey on url, or url keeps its empty default.
            context.startActivity(Intent(context, ImagePreviewActivity::class.java).putExtra(URL, url))
        }
    }

    @BindKey(URL)
    private var url: String = ""

    override fun getLayoutId(): Int = R.layout.image_preview_activity

    override fun initView(savedInstanceState: Bundle?) {
        img.load(url)
    }

    override fun initData() {
    }
}
