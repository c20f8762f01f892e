package com.android.xinyitang.home

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.fastjson.JSONObject
import com.android.xinyitang.R
import com.android.xinyitang.data.home.HomeNewsBean
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.consult.ConsultFreeActivity
import com.android.xinyitang.ui.login.LoginActivity
import com.android.xinyitang.ui.main.MainActivity
import com.android.xinyitang.widget.refresh.CommonRecyclerView
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.backend.Backend

class HomeTabTest : HomeAppTest() {

    /**
     * The seeded articles' titles in the order the list shows them.
     */
    private val titles = listOf("中老年人补钙的常见误区", "腹泻时应该怎么吃", "秋冬季节如何预防感冒")

    @Test
    fun homeTabShowsBannersAndNewsAndItsMenusOpenConsultAndSwitchTabs() {
        val main = openMain()
        val home = main.findViewById<View>(R.id.rvHomeList)
        waitUntil("the news") { shown(home).containsAll(titles) }
        // Newest first, under the list's title
        assertEquals(listOf("健康资讯") + titles, shown(home).filter { it == "健康资讯" || it in titles })
        // Two banners come from the backend.
        assertEquals(2, main.findViewById<Banner<*, *>>(R.id.bannerView).realCount)

        // Tapping a menu entry switches the main pager: 咨询问诊 to item 1, 在线购药 to item 2.
        tap(home, "咨询问诊")
        waitUntil("the consult tab") { main.findViewById<ViewPager2>(R.id.vpContainerFragment).currentItem == 1 }
        tap(home, "在线购药")
        waitUntil("the buy-medicine tab") { main.findViewById<ViewPager2>(R.id.vpContainerFragment).currentItem == 2 }
        tap(home, "免费咨询")
        assertTrue(follow(main) is ConsultFreeActivity)
    }

    @Test
    fun signedOutUsersAreSentToSignInFromTheMenusAndTheScanner() {
        // Launched with no sign-in, so every protected entry leads to the login screen.
        val main = launch(MainActivity::class.java)
        val home = main.findViewById<View>(R.id.rvHomeList)
        waitUntil("the news") { shown(home).containsAll(titles) }
        tap(home, "免费咨询")
        assertTrue(follow(main) is LoginActivity)
        main.findViewById<View>(R.id.ivHomeScan).performClick()
        // The scanner icon also sends a signed-out user to login.
        assertTrue(follow(main) is LoginActivity)
    }

    @Test
    fun aShortNewsPageEndsLoadingMoreAndARefusedLocationAsksAgain() {
        // Signed in without granting permissions, so the screen asks for location itself.
        signIn()
        val main = launch(MainActivity::class.java)
        val list = main.findViewById<CommonRecyclerView>(R.id.rvHomeList)
        waitUntil("the news") { shown(list).containsAll(titles) }
        // 3 news is less than a page of 20
        assertFalse(list.isMoreEnable())

        // The screen's own request is answered with every permission denied, through
        // onRequestPermissionsResult called directly.
        val request = shadowOf(main).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        waitUntil("the dialog") { ShadowDialog.getLatestDialog() != null }
        // The refusal brings up a dialog that asks for location access again.
        assertTrue("请授权获取定位权限，为了更好的为您提供服务。" in shown(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun loadingMoreNewsShowsEachArticleOnceAfterTheFirstPage() {
        // 22 older articles beside the seeded 3: 25 in all, more than a page of 20
        val news = (Backend::class.java.getDeclaredField("seed").apply { isAccessible = true }
            .get(backend) as JSONObject).getJSONArray("news")
        // Articles 101 to 122 titled 资讯1 to 资讯22; the day of month is 30 minus the index, so 资讯1
        // gets day 29 and 资讯22 day 8, descending in the same order the list is expected to show
        // them.
        val added = (1..22).map {
            JSONObject(mapOf("aid" to 100 + it, "atitle" to "资讯$it",
                "publishTime" to "2024-01-%02d 08:00:00".format(30 - it), "coverPic" to "news1.png"))
        }
        // The seed is changed in place before openMain, so the first request already sees all 25
        // articles.
        news.addAll(added)
        try {
            val main = openMain()
            val list = main.findViewById<CommonRecyclerView>(R.id.rvHomeList)
            // The adapter's backing list, read live by the waits below.
            val items = (list.mRecyclerView.adapter as CommonAdapter).listData
            // 21 items are the 健康资讯 header plus a first page of 20 articles: the 3 seeded and 17
            // added.
            waitUntil("the first page") { items.size == 21 && list.isMoreEnable() }
            // Scrolled to the end of the list, as a user would
            main.shown()
            // A scroll far past the end reaches the list's bottom and triggers loading the next
            // page.
            list.mRecyclerView.scrollBy(0, 100000)
            waitUntil("the second page") { items.size > 21 }
            // Header, then 3 seeded and 22 added titles, each once; beans map to their title and
            // the header stays itself.
            assertEquals(listOf("健康资讯") + titles + added.map { it.getString("atitle") },
                items.map { (it as? HomeNewsBean)?.atitle ?: it })
            // The second page brings only 5 articles, fewer than 20, so loading more ends.
            assertFalse(list.isMoreEnable())
        } finally {
            // Removes the added articles from the shared seed even when the test failed.
            news.removeAll(added)
        }
    }
}
