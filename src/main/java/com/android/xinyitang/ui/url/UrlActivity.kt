/*
 * Shows one web page in this activity. A caller passes the address to start as an Intent extra,
 * under the same key the url field is annotated with. initData completes and loads that address in
 * the layout's web view. Web-view callbacks put the page title in the toolbar and the load
 * progress in a bar, and lifecycle methods forward pause and resume to the web view and tear it
 * down on destroy.
 */
package com.android.xinyitang.ui.url

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import com.android.xinyitang.R
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.utils.parse.BindKey
import com.android.xinyitang.widget.BaseWebView
import kotlinx.android.synthetic.main.activity_url.*
import java.lang.reflect.Field

class UrlActivity:BaseActivity(),
    BaseWebView.OnWebLoadListener,
    BaseWebView.OnScrollChangedCallback {

    companion object{
        const val URL = "url"
        @JvmStatic
        fun start(context: Context,url:String){
            context.startActivity(Intent(context, UrlActivity::class.java).putExtra(URL, url))
        }
    }

    @BindKey(URL)
    private var url = ""

    override fun initView(savedInstanceState: Bundle?) {
        setConfigCallback(applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager)

    }
    /***
     * 解决webview的window leaked问题
     */
    private fun setConfigCallback(windowManager: WindowManager?) {
        // Walks WebView's mWebViewCore field, then its type's mBrowserFrame, then that type's
        // static sConfigCallback; if any field is absent on the running platform, the exception is
        // swallowed and nothing changes.
        try {
            var field: Field = WebView::class.java.getDeclaredField("mWebViewCore")
            field = field.type.getDeclaredField("mBrowserFrame")
            field = field.type.getDeclaredField("sConfigCallback")
            field.isAccessible = true
            val obj_sConfigCallback: Any? = field.get(null)
            // The static field is read with a null receiver; only an existing callback instance
            // gets its mWindowManager replaced.
            if(obj_sConfigCallback!=null){
                field = field.type.getDeclaredField("mWindowManager")
                field.isAccessible = true
                field.set(obj_sConfigCallback, windowManager)
            }
        } catch (e: Exception) {
        }

    }

    override fun initData() {
        url = if(!url.startsWith("http")) {
            "http://$url"
        }else{
            url
        }
        wvUrl.loadUrl(url)
    }

    override fun onReceivedTitle(view: WebView, title: String?) {
        title?.let { normalToolbar.setTitle(it) }
    }
    override fun onBackPressed() {
        // While the web view has back history, the press is consumed and the activity stays open.
        if (wvUrl.canGoBack()) {
            return
        }
        super.onBackPressed()
    }
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        super<BaseWebView.OnWebLoadListener>.onProgressChanged(view, newProgress)
        progressBar.progress = newProgress
        // The bar hides only at 100; at 99 it stays visible.
        if(newProgress>99){
            progressBar.visibility = View.GONE
        }else{
            progressBar.visibility = View.VISIBLE
        }
    }
    override fun onResume() {
        super.onResume()
        wvUrl.onResume()
    }
    override fun onPause() {
        super.onPause()
        wvUrl.onPause()
    }
    override fun onScroll(dx: Int, dy: Int, totalY: Int) {

    }

    override fun onDestroy() {
        // Clears the window manager set in initView, then detaches the web view from its parent
        // before stopping and destroying it.
        setConfigCallback(null)
        if (wvUrl != null) {
            val parent = wvUrl.parent
            if (parent != null) {
                val viewGroup = parent as ViewGroup
                viewGroup.removeView(wvUrl)
            }
            wvUrl.stopLoading()
            wvUrl.settings.javaScriptEnabled = false
            wvUrl.clearHistory()
            wvUrl.clearView()
            wvUrl.removeAllViews()
            wvUrl.destroy()
        }
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_url
    }

}
