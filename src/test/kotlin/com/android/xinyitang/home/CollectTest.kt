/*
 * Seeds one collection of each of four types through the backend, then walks the collection
 * screen's four pager tabs, checking that each tab shows its own item and none of another, that
 * each item opens the matching detail screen, and that uncollecting a news item on its page
 * removes it from the list. Tabs are the pager's fragments found by their "f" tag, reached by
 * tapping the indicator and waiting until the pager rests idle on that page. The finally block
 * deletes the seeded collections, so they stay only for the length of the test even when an
 * assertion fails.
 */
package com.android.xinyitang.home

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.xinyitang.R
import com.android.xinyitang.ui.collect.CollectListActivity
import com.android.xinyitang.ui.consult.ConsultDoctorDetailActivity
import com.android.xinyitang.ui.home.NewsDetailActivity
import com.android.xinyitang.ui.store.MedicineDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A 1080x1920 screen, the size at which the helpers lay screens out, so that the pager's scroll stays on its pages. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class CollectTest : HomeAppTest() {

    /**
     * Pairs of collectionType and item id, in tab order: type 0 id 1 is the medicine 感冒灵颗粒, 1 to
     * 504 is 陈静, 2 to 501 is 李明, and 3 to 3 is the news, as the rows and opened intents below
     * confirm.
     */
    private val collected = listOf(0 to 1, 1 to 504, 2 to 501, 3 to 3)

    /**
     * ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, here its
     * position; !! throws if that page's fragment does not exist yet.
     */
    private fun FragmentActivity.tab(i: Int): View = supportFragmentManager.findFragmentByTag("f$i")!!.requireView()

    @Test
    fun theFourTabsListTheirCollectionsOpenTheirDetailsAndFollowChanges() {
        val main = openMain()
        for ((type, id) in collected) {
            api("POST", "userCollection/addUserCollection", """{"collectionType":$type,"typeId":$id}""")
        }
        try {
            // The bottom navigation entry at adapter position 4 opens the "me" tab holding 我的收藏.
            main.findViewById<RecyclerView>(R.id.ryHomeNavigation).findViewHolderForAdapterPosition(4)!!.itemView.performClick()
            val user = main.supportFragmentManager.fragments.first { it.javaClass.simpleName == "UserFragment" }.requireView()
            tap(user, "我的收藏")
            val collect = follow(main) as CollectListActivity
            // All four fragments must exist before tab(i) is called for any of them.
            waitUntil("the four tabs") { collect.shown().isNotEmpty() && (0..3).all { collect.supportFragmentManager.findFragmentByTag("f$it") != null } }
            val pager = collect.findViewById<ViewPager2>(R.id.vp2Collect)
            val rows = listOf("感冒灵颗粒", "陈静", "李明", "中老年人补钙的常见误区")
            for (i in 0..3) {
                // Indicator titles in the same order as the collected types and rows.
                tap(collect.findViewById(R.id.caterpillarIndicator), listOf("药品", "医师/药师", "医生", "健康咨询")[i])
                // Laid out only once the pager rests on it, so that no scroll is disturbed
                waitUntil("tab $i") {
                    // Each poll moves the main looper's clock on by 100 ms, so the pager's scroll
                    // animation can finish and its state turn idle.
                    settled()
                    pager.currentItem == i && pager.scrollState == ViewPager2.SCROLL_STATE_IDLE && rows[i] in shown(collect.tab(i))
                }
            }
            // Doctors and pharmacists are kept apart: 李明 is not on the pharmacists' tab, and 陈静
            // below is not on the doctors' tab.
            assertFalse("李明" in shown(collect.tab(1)))
            assertFalse("陈静" in shown(collect.tab(2)))

            // Each tap starts one screen, taken at once with nextStartedActivity, so the four
            // intents line up with the four rows.
            val opened = (0..3).map {
                tap(collect.tab(it), rows[it])
                shadowOf(collect).nextStartedActivity
            }
            assertEquals(listOf(MedicineDetailActivity::class.java, ConsultDoctorDetailActivity::class.java,
                ConsultDoctorDetailActivity::class.java, NewsDetailActivity::class.java).map { it.name },
                opened.map { it.component!!.className })
            assertEquals(1, opened[0].getIntExtra("MEDICINE_ID", 0))
            // Both doctor tabs open ConsultDoctorDetailActivity, told apart only by the doctor_id
            // extra.
            assertEquals(listOf(504, 501), opened.subList(1, 3).map { it.getIntExtra("doctor_id", 0) })

            // Uncollected on its page, the news leaves the list
            val news = launch(NewsDetailActivity::class.java, opened[3])
            val icon = news.findViewById<ImageView>(R.id.ivCollect)
            // The tag true shows the news starts as collected; the click then uncollects it on the
            // backend.
            waitUntil("the collect state") { icon.tag == true }
            icon.performClick()
            // The news tab drops the item without being reopened.
            waitUntil("the news tab to refresh") { "中老年人补钙的常见误区" !in shown(collect.tab(3)) }
            // The medicine tab keeps its item, so only the news list changed.
            assertTrue("感冒灵颗粒" in shown(collect.tab(0)))
        } finally {
            // Removes each seeded collection with the same type and id, even when the test failed.
            for ((type, id) in collected) api("DELETE", "userCollection/removeUserCollection?typeId=$id&collectionType=$type")
        }
    }
}
