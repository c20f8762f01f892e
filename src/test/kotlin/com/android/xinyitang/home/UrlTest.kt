/*
 * Checks the in-app web screen. A home banner with a page address opens it, and the page loads
 * from the backend. The web engine's progress and title callbacks drive the progress bar and
 * toolbar, and Back walks the web history before closing the screen. Engine events are raised by
 * calling the shadow's chrome client directly, so their order is set by the test.
 */
package com.android.xinyitang.home

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.R
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.ui.url.UrlActivity
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.URL

class UrlTest : HomeAppTest() {

    @Test
    fun aBannerOpensItsPageWithTitleAndProgressAndBackStepsThroughHistory() {
        // Location is granted before MainActivity starts.
        grant(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        val main = launch(MainActivity::class.java)
        val banner = main.findViewById<Banner<*, *>>(R.id.bannerView)
        waitUntil("the banners") { banner.realCount == 2 && main.shown().isNotEmpty() }
        drain()
        // Banner pages are tapped in turn until one with a page address opens it (the other has none)
        val pager = banner.viewPager2
        // Up to three tries: the current page first, then each next page. The first tap that
        // starts an activity gives the intent; null means no banner opened anything.
        val opened = (0..2).firstNotNullOfOrNull {
            if (it > 0) pager.setCurrentItem(pager.currentItem + 1, false)
            main.shown()
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.performClick()
            shadowOf(main).nextStartedActivity
        }
        assertEquals(UrlActivity::class.java.name, opened!!.component!!.className)
        // The intent is launched as a new activity, since the started one is only recorded.
        val web = launch(UrlActivity::class.java, opened)
        val view = web.findViewById<WebView>(R.id.wvUrl)
        val page = shadowOf(view).lastLoadedUrl
        assertEquals(backend.url() + "athena-app/arcticle/page?aid=1", page)

        // What the web engine reports while it loads the page
        val engine = shadowOf(view).webChromeClient
        val bar = web.findViewById<ProgressBar>(R.id.progressBar)
        engine.onProgressChanged(view, 40)
        assertEquals(40, bar.progress)
        assertEquals(View.VISIBLE, bar.visibility)
        // The title is read from the page the backend serves, so the toolbar check follows the
        // page's own title.
        val title = Regex("<title>(.*)</title>").find(URL(page).readText())!!.groupValues[1]
        engine.onReceivedTitle(view, title)
        // At 100 the bar hides; at 40 it showed and held that progress.
        engine.onProgressChanged(view, 100)
        assertEquals(View.GONE, bar.visibility)
        assertTrue("秋冬季节如何预防感冒" in shown(web.findViewById(R.id.normalToolbar)))

        // The engine's history: the page, then two links followed; then Back three times
        for (p in listOf(page, backend.url() + "athena-app/arcticle/page?aid=2", backend.url() + "athena-app/arcticle/page?aid=3")) {
            shadowOf(view).pushEntryToHistory(p)
        }
        // Two Backs move from aid=3 to aid=2 and then to the first page. The third, with no
        // history left, finishes the screen.
        web.onBackPressed()
        assertEquals(backend.url() + "athena-app/arcticle/page?aid=2", view.originalUrl)
        web.onBackPressed()
        assertEquals(page, view.originalUrl)
        assertFalse(web.isFinishing)
        web.onBackPressed()
        assertTrue(web.isFinishing)
    }
}
