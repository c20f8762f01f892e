/*
 * Supplies the home screen with LiveData for location, news, banners and a fixed header menu. News
 * and banners are fetched through HomeApi, bound to this view model's lifecycle, and passed to
 * HomeRepository, whose LiveData objects the screen observes directly. isMoreList tells whether
 * another news page may exist. loadLive is set to true when a request fails or returns a null
 * list. Location calls go to the LocationRepository singleton.
 */
package com.android.xinyitang.ui.home.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.android.xinyitang.R
import com.android.xinyitang.data.home.BannerBean
import com.android.xinyitang.data.home.HomeHeadMenuBean
import com.android.xinyitang.data.home.HomeNewsBean
import com.android.xinyitang.data.home.LocationBean
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.HomeApi
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.utils.response
import io.reactivex.rxjava3.functions.Consumer

class HomeViewModel(app: Application) : BaseViewModel(app) {

    /**
     * Created on first use. The property initialisers below read it, so it is built during
     * construction.
     */
    private val homeRepository by lazy {
        HomeRepository()
    }

    fun getLocationLiveData(): MutableLiveData<LocationBean> {

        return LocationRepository.get().getLocationLive()
    }

    fun getLocationAddress() {
        LocationRepository.get().getLocation()
    }

    /**
     * This is the same object the repository updates, so its setNewsList calls reach observers
     * here without any copying.
     */
    var mHomeNewsList: MutableLiveData<List<HomeNewsBean>> = homeRepository.newList
    val homeBannerList: MutableLiveData<List<BannerBean>> = homeRepository.bannerList
    var isMoreList: MutableLiveData<Boolean> = MutableLiveData(false)
    var loadLive: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * page 0 replaces the stored list, and any other page is appended to it in the repository.
     */
    fun getNewsList(page: Int = 0) {
        bindToLifecycle(
            Http.request(HomeApi::class.java)
                .newsList(page)
                .response()
        )
            .subscribe(object : Consumer<ResponseData<List<HomeNewsBean>>?> {
                override fun accept(listResponseData: ResponseData<List<HomeNewsBean>>?) {
                    if (listResponseData!!.message != null && listResponseData.message!!.isNotEmpty()) {
                        // A full page holds 20 items. Exactly 20 results means another page may
                        // exist, while 19 ends paging.
                        isMoreList.setValue(listResponseData.message!!.size == 20)
                    } else {
                        isMoreList.setValue(false)
                        //No More Data
                    }
                    val message = listResponseData.message
                    if (message != null) {
                        homeRepository.setNewsList(page, message)
                    }

                    // A null list signals the screen through loadLive, just like an error. An
                    // empty list is stored and does not set loadLive.
                    if (listResponseData.message == null) {
                        loadLive.setValue(true)
                    }
                }
            }, object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    loadLive.setValue(true)
                    throwable!!.printStackTrace()
                }
            })
    }

    /**
     * Builds a new LiveData with three fixed entries on every read, so each access returns a
     * different instance. The last argument numbers the entries 1 to 3.
     */
    val menuList: MutableLiveData<List<HomeHeadMenuBean>>
        get() {
            val menuList = MutableLiveData<List<HomeHeadMenuBean>>()
            val menuBeans: MutableList<HomeHeadMenuBean> = ArrayList()
            menuBeans.add(
                HomeHeadMenuBean(
                    "免费咨询",
                    R.drawable.home_ic_free,
                    "提供专业指导",
                    1
                )
            )
            menuBeans.add(
                HomeHeadMenuBean(
                    "咨询问诊",
                    R.drawable.home_ic_inquiry,
                    "三甲名医",
                    2
                )
            )
            menuBeans.add(
                HomeHeadMenuBean(
                    "在线购药",
                    R.drawable.home_ic_drug,
                    "可送药上门",
                    3
                )
            )
            menuList.setValue(menuBeans)
            return menuList
        }

    fun getBannerList() {
        bindToLifecycle(
            Http.request(HomeApi::class.java)
                .bannerList()
                .response()
        )
            .subscribe(object : Consumer<ResponseData<List<BannerBean>>?> {
                override fun accept(homeBannerList: ResponseData<List<BannerBean>>?) {
                    val message = homeBannerList!!.message
                    if (message != null) {
                        homeRepository.setBannerList(message)
                    }
                    // As with news, a null banner list only sets loadLive and keeps the banners
                    // already cached.
                    if (homeBannerList.message == null) {
                        loadLive.setValue(true)
                    }
                }
            }, object : Consumer<Throwable?> {
                override fun accept(throwable: Throwable?) {
                    loadLive.setValue(true)
                    throwable!!.printStackTrace()
                }
            })
    }
}
