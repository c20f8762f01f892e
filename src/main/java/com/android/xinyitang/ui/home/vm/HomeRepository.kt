/*
 * Stores the home banner and news lists in Cache and exposes the LiveData taken from Cache.
 * Banners are replaced whole. News page 0 replaces and caches the list, while later pages are
 * appended in memory only.
 */
package com.android.xinyitang.ui.home.vm

import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.app.Cache
import com.android.xinyitang.data.home.BannerBean
import com.android.xinyitang.data.home.HomeNewsBean

class HomeRepository {
    var bannerList: MutableLiveData<List<BannerBean>> = Cache.banner
    var newList: MutableLiveData<List<HomeNewsBean>> = Cache.newsList
    fun setBannerList(bannerList: List<BannerBean>) {
        Cache.putBanner(bannerList)
        this.bannerList.setValue(bannerList)
    }

    fun setNewsList(page: Int, news: List<HomeNewsBean>) {
        val homeNewsBeans = newList.getValue()
        if (page == 0) {
            Cache.putNews(news)
            // The mutable copy lets later pages addAll onto this same list.
            newList.setValue(news.toMutableList())
        } else {
            (homeNewsBeans as MutableList<HomeNewsBean>?)?.addAll(news)
            newList.setValue(homeNewsBeans)
        }
    }
}
