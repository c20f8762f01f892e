/*
 * Feeds a fixed list of already-built fragments to ViewPager2: the page count is the list size,
 * and page n is the list's n-th fragment instance.
 */
package com.android.xinyitang.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 的页面, 每页一个 Fragment
 */
class MainFragmentAdapter(private val fragments: List<Fragment>, activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
