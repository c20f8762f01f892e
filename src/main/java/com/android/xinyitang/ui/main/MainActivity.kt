/*
 * Hosts the five main pages in a ViewPager2 and drives them from a one-row bottom navigation grid
 * built from mMenuList. Tapping a menu item or receiving a ToCartPageEvent both go through
 * switchPage. switchPage moves the check flag to the chosen entry, redraws the grid and jumps the
 * pager, so the menu order must match the fragment order given to MainFragmentAdapter. A LoginOut
 * event closes the activity. The consult button's red dot follows the unread counts in
 * ChatRepository's conversations.
 */
package com.android.xinyitang.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.xinyitang.R
import com.android.xinyitang.data.home.HomeMenu
import com.android.xinyitang.event.LoginOut
import com.android.xinyitang.event.RxBus3
import com.android.xinyitang.event.ToCartPageEvent
import com.android.xinyitang.ext.startIfLogin
import com.android.xinyitang.ui.base.BaseActivity
import com.android.xinyitang.ui.base.adapter.CommonAdapter
import com.android.xinyitang.ui.base.adapter.OnRecyclerItemClickListener
import com.android.xinyitang.ui.cart.CartFragment
import com.android.xinyitang.ui.chat.ChatActivity
import com.android.xinyitang.ui.chat.ChatRepository
import com.android.xinyitang.ui.consult.ConsultFragment
import com.android.xinyitang.ui.home.HomeFragment
import com.android.xinyitang.ui.main.adapter.NavigationMenuItemView
import com.android.xinyitang.ui.message.MessageListActivity
import com.android.xinyitang.ui.store.BuyMedicineFragment
import com.android.xinyitang.ui.user.UserFragment

/**
 * 主页面: 首页、问诊、购药、购物车、我的 五个页面和底部导航
 */
class MainActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * The order matches the fragment list: index 1 is consult and index 3 is the cart page. Only
     * the first entry starts checked, which agrees with the pager's initial page 0.
     */
    private val mMenuList = mutableListOf(
        HomeMenu("首页", R.drawable.main_nav_home, true),
        HomeMenu("问诊", R.drawable.main_nav_consult, false),
        HomeMenu("购药", R.drawable.main_nav_drug, false),
        HomeMenu("购物车", R.drawable.main_nav_cart, false),
        HomeMenu("我的", R.drawable.main_nav_user, false)
    )
    private val mMenuAdapter = CommonAdapter(mMenuList).register(NavigationMenuItemView::class)

    override fun getLayoutId() = R.layout.main_activity

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ViewPager2>(R.id.vpContainerFragment).run {
            adapter = MainFragmentAdapter(
                listOf(HomeFragment(), ConsultFragment(), BuyMedicineFragment(), CartFragment(), UserFragment()),
                this@MainActivity
            )
            // 页面实例一直保留; 只通过底部导航切换页面
            offscreenPageLimit = 4
            // Swiping is disabled so the pager can only move through switchPage. Otherwise the
            // menu's check marks could fall out of step with the visible page.
            isUserInputEnabled = false
        }
        findViewById<RecyclerView>(R.id.ryHomeNavigation).run {
            // There is one column per menu entry, so all five entries sit in a single row.
            layoutManager = GridLayoutManager(this@MainActivity, mMenuList.size)
            adapter = mMenuAdapter
        }
        findViewById<android.view.View>(R.id.ivMessage).setOnClickListener { startIfLogin({ MessageListActivity.start(this) }) }
        // 问诊悬浮按钮打开咨询会话列表; 有未读消息时显示小红点
        findViewById<android.view.View>(R.id.ivHomeConsult).setOnClickListener { startIfLogin({ ChatActivity.start(this) }) }
        // The observer is tied to this activity's lifecycle. An empty list hides the dot, because
        // any() is false for it.
        ChatRepository.get().conversations.observe(this) { list ->
            findViewById<android.view.View>(R.id.ivHomeConsultRead).visibility =
                if (list.any { it.unreadMessageCount > 0 }) android.view.View.VISIBLE else android.view.View.GONE
        }
        mMenuAdapter.setOnItemClickListener(object : OnRecyclerItemClickListener<HomeMenu> {
            override fun onClick(t: HomeMenu, index: Int) {
                switchPage(index)
            }
        })
    }

    override fun initData() {
        // The event's postition is used directly as the pager and menu index, so 3 shows the cart.
        // The empty error handlers swallow any bus errors.
        RxBus3.instance.filter(ToCartPageEvent::class.java).bindToLifecycle()
            .subscribe({ switchPage(it.postition) }, {})
        RxBus3.instance.filter(LoginOut::class.java).bindToLifecycle()
            .subscribe({ finish() }, {})
    }

    private fun switchPage(position: Int) {
        // After this step only the entry at position is checked. A position outside 0..4 leaves
        // every entry unchecked.
        mMenuList.forEachIndexed { index, menu -> menu.isCheck = index == position }
        mMenuAdapter.notifyDataSetChanged()
        // Passing false skips the smooth scroll, so pages between the old and new index are not
        // passed through.
        findViewById<ViewPager2>(R.id.vpContainerFragment).setCurrentItem(position, false)
    }
}
