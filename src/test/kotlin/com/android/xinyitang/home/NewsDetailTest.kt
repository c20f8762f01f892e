/*
 * Checks the news article screen. A home news row opens it, and it shows the title, time, HTML
 * body and recommended drugs. Opening it counts a view, the collect icon toggles against the
 * server, and a drug row opens that drug with the news id. An article id the server cannot load
 * shows the error view instead of the list. The collect state is read from the icon's tag, a
 * Boolean the screen sets once the server answers.
 */
package com.android.xinyitang.home

import android.view.View
import android.widget.ImageView
import android.webkit.WebView
import com.android.xinyitang.R
import com.android.xinyitang.ui.home.NewsDetailActivity
import com.android.xinyitang.ui.store.MedicineDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import com.android.xinyitang.ui.main.MainActivity
import org.robolectric.Shadows.shadowOf

class NewsDetailTest : HomeAppTest() {

    @Test
    fun aNewsRowOpensTheArticleWithItsDrugsAndCollectsAndUncollectsIt() {
        val main = openMain()
        val home = main.findViewById<View>(R.id.rvHomeList)
        waitUntil("the news") { "腹泻时应该怎么吃" in shown(home) }
        tap(home, "腹泻时应该怎么吃")
        val news = follow(main) as NewsDetailActivity
        waitUntil("the article") { news.shown().containsAll(listOf("腹泻时应该怎么吃", "2024-10-12 15:00:00", "为您推荐", "蒙脱石散", "健胃消食片")) }
        val body = shadowOf(news.findViewById<WebView>(R.id.tvNewsContent)).lastLoadDataWithBaseURL
        assertTrue(body.data.contains("<p>腹泻期间饮食应清淡，少量多餐。</p>"))
        // Opening the article alone must have raised its view count on the server.
        assertTrue(api("GET", "arcticle/queryById?aid=2").getJSONObject("message").getIntValue("viewCount") > 0)

        val collect = news.findViewById<ImageView>(R.id.ivCollect)
        // The tag starts unset, so waiting for false also waits for the first collect-state
        // answer.
        waitUntil("the collect state") { collect.tag == false }
        collect.performClick()
        waitUntil("the collect") { collect.tag == true }
        assertEquals("收藏成功", toast())
        // A non-null message means the server holds a collection for news 2 with collectionType 3;
        // after uncollecting it reads null.
        assertTrue(api("POST", "userCollection/queryByTypeId?typeId=2&collectionType=3").get("message") != null)
        collect.performClick()
        waitUntil("the uncollect") { collect.tag == false }
        assertNull(api("POST", "userCollection/queryByTypeId?typeId=2&collectionType=3").get("message"))

        tap(news.findViewById(R.id.rvNewsDetailList), "蒙脱石散")
        val drug = shadowOf(news).nextStartedActivity
        assertEquals(MedicineDetailActivity::class.java.name, drug.component!!.className)
        // The drug id goes as an Int extra while the news id goes as a String.
        assertEquals(3, drug.getIntExtra("MEDICINE_ID", 0))
        assertEquals("2", drug.getStringExtra("NEWS_ID"))
    }

    @Test
    fun anArticleThatFailsToLoadShowsTheErrorView() {
        val main = launch(MainActivity::class.java)
        // Started directly with id 99, which the server does not know.
        NewsDetailActivity.start(main, "99")
        val news = follow(main)
        val error = news.findViewById<View>(R.id.statusView)
        waitUntil("the error view") { error.findViewById<View>(R.id.error_view_tv)?.isShown == true }
        assertFalse(news.findViewById<View>(R.id.rvNewsDetailList).isShown)
    }
}
