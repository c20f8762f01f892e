/*
 * Hosts the collection screen: a ViewPager2 with four fragments (drugs, physician/pharmacist,
 * doctors, health consult) and a CaterpillarIndicator whose titles follow the same order. start()
 * passes the initial page under DEFAULT_POSITION, the key that mDefaultPosition is bound to, and
 * buildAdapter selects that page without animation. The activity closes itself when a
 * ToCartPageEvent arrives on RxBus3.
 */
package com.android.xinyitang.ui.collect

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.viewpager2.widget.ViewPager2

import com.android.xinyitang.R
import com.android.xinyitang.ui.main.MainFragmentAdapter
import com.android.xinyitang.widget.NormalToolbar

class CollectListActivity : com.android.xinyitang.ui.base.BaseActivity() {
    var mCollectListAdapter: com.android.xinyitang.ui.main.MainFragmentAdapter? = null

    @com.android.xinyitang.utils.parse.BindKey(DEFAULT_POSITION)
    var mDefaultPosition = 0
        private set

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        buildAdapter()

        bindToLifecycle(com.android.xinyitang.event.RxBus3.instance.filter(com.android.xinyitang.event.ToCartPageEvent::class.java)
        ).subscribe {
            finish()
        }
    }

    private fun buildAdapter() {
        mCollectListAdapter = MainFragmentAdapter(
                mutableListOf(CollectDrugListFragment(), CollectDoctorDrugListFragment(), CollectDoctorListFragment(), CollectNewsListFragment()),
                this
        )
        // With four pages, a limit of 4 means all four fragments are created, not only the visible
        // one.
        findViewById<ViewPager2>(R.id.vp2Collect).offscreenPageLimit = 4
        findViewById<ViewPager2>(R.id.vp2Collect).adapter = mCollectListAdapter
        // ViewPager2 clamps the position to the item range, so start(context, 7) lands on the last
        // page, and the default of 0 opens the drug list.
        findViewById<ViewPager2>(R.id.vp2Collect).setCurrentItem(mDefaultPosition, false)
        findViewById<com.android.xinyitang.widget.CaterpillarIndicator>(R.id.caterpillarIndicator).initTitle(findViewById(R.id.vp2Collect), arrayOf("药品", "医师/药师", "医生", "健康咨询"))
    }

    override fun setNormalToolbar(normalToolbar: NormalToolbar) {
        super.setNormalToolbar(normalToolbar)
        normalToolbar.setTitle("我的收藏")
    }

    override fun getLayoutId(): Int = R.layout.collect_list_activity

    companion object {
        const val DEFAULT_POSITION = "DEFAULT_POSITION"
        fun start(context: Context, position: Int = 0) {
            val intent = Intent(context, CollectListActivity::class.java)
            intent.putExtra(DEFAULT_POSITION, position)
            context.startActivity(intent)
        }
    }
}
