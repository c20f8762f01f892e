/*
 * A WebView applies fixed settings and sends page, progress and title events from its own
 * WebViewClient and WebChromeClient to one OnWebLoadListener. That listener comes from the context
 * if the context implements the interface, or is set later with setOnWebLoadListener. The chrome
 * client pushes every received title onto mTitles, and canGoBack pops that stack to re-announce
 * the previous title. Vertical scroll deltas are summed for an OnScrollChangedCallback, and
 * detaching clears both clients' listeners and the titles.
 */
package com.android.xinyitang.widget

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 基础WebView封装
 */

class BaseWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    /**
     * Sum of every vertical scroll delta reported since construction.
     */
    private var mScrollY = 0
    private var mTitles = arrayListOf<String>()
    private var onWebLoadListener: OnWebLoadListener? = null
    private var mOnScrollChangedCallback: OnScrollChangedCallback? = null
    private var mTiKuWebClient: TiKuWebClient? = null
    private var mTiKuWebChromeClient: TiKuWebChromeClient? = null

    init {
        addWebViewSettings()
        if (context is OnWebLoadListener) onWebLoadListener = context
        if (context is OnScrollChangedCallback) mOnScrollChangedCallback = context

        val webClient = TiKuWebClient(context, onWebLoadListener)
        mTiKuWebClient = webClient
        webViewClient = webClient
        mTiKuWebChromeClient = TiKuWebChromeClient(onWebLoadListener)
        webChromeClient = mTiKuWebChromeClient
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mTiKuWebClient?.onWebLoadListener = null
        mTiKuWebChromeClient?.onWebLoadListener = null
        onWebLoadListener = null
        mTitles.clear()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)

        val dx = (l - oldl)
        val dy = (t - oldt)
        // For example, scrolling from t=0 to 120 and then back to 80 reports dy 120 then -40, with
        // totalY 120 then 80.
        mScrollY += dy

        val totalY = mScrollY
        mOnScrollChangedCallback?.onScroll(dx, dy, totalY)
    }

    /**
     * Replaces any listener taken from the context; the clients are updated because each reads its
     * own reference, not this field.
     */
    fun setOnWebLoadListener(onWebLoadListener: OnWebLoadListener) {
        this.onWebLoadListener = onWebLoadListener

        if (mTiKuWebChromeClient != null) {
            mTiKuWebChromeClient?.onWebLoadListener = onWebLoadListener
        }
        if (mTiKuWebClient != null) {
            mTiKuWebClient?.onWebLoadListener = onWebLoadListener
        }
    }

    interface OnScrollChangedCallback {
        fun onScroll(dx: Int, dy: Int, totalY: Int)
    }

    override fun canGoBack(): Boolean {
        // Calling this also navigates back. It removes the most recently recorded title, passes the
        // title now on top to the listener, and returns true. Otherwise it returns false with no side effects.
        return if (super.canGoBack()) {
            goBack()
            try {
                // With titles [A, B], going back drops B and reports A; with a single title the
                // stack empties and nothing is reported.
                if (mTitles.size >0){
                    mTitles.removeAt(mTitles.size - 1)
                    if (mTitles.size > 0) {
                        val title = mTitles[mTitles.size - 1]
                        onWebLoadListener?.onReceivedTitle(this, title)
                    }
                }
            }catch (e: Exception){
            }
            true
        } else {
            // Reached only when the first call returned false, so this returns false as well.
            super.canGoBack()
        }
    }

    /**
     * Enables JavaScript, popups and multiple windows, file access, DOM and database storage and
     * geolocation, and uses LOAD_NO_CACHE so pages load from the network instead of the cache.
     */
    private fun addWebViewSettings() {
        val settings: WebSettings = settings
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.setSupportZoom(false)
        settings.builtInZoomControls = true
        settings.useWideViewPort = true
        settings.setSupportMultipleWindows(true)
        settings.loadWithOverviewMode = true
        settings.setAppCacheEnabled(false)
        settings.databaseEnabled = true
        settings.domStorageEnabled = true
        settings.setGeolocationEnabled(true)
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
    }

    open class TiKuWebClient(
        val cxt: Context,
        var onWebLoadListener: OnWebLoadListener?
    ) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            onWebLoadListener?.onPageStarted(view, url)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            onWebLoadListener?.onPageFinish(view, url)
        }
    }

    /**
     * Declared inner so that onReceivedTitle can push onto the enclosing view's mTitles.
     */
    inner class TiKuWebChromeClient(var onWebLoadListener: OnWebLoadListener?) :
        WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            onWebLoadListener?.onProgressChanged(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String?) {
            super.onReceivedTitle(view, title)
            // A null title is stored as an empty string so the stack still gains one entry per
            // title event, while the listener receives the original null.
            mTitles.add(title ?: "")
            onWebLoadListener?.onReceivedTitle(view, title)
        }
    }

    interface OnWebLoadListener {
        /**
         * Every method has an empty default body, so an implementer overrides only the events it
         * needs.
         */
        fun onPageFinish(web: WebView, url: String?) {}
        fun onPageStarted(web: WebView, url: String?) {}
        fun onProgressChanged(view: WebView, newProgress: Int) {}
        fun onReceivedTitle(view: WebView, title: String?) {}
    }
}
