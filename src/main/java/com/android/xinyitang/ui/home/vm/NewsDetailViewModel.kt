/*
 * Fetches a news article's detail and the drugs linked to it through HomeApi, writing each result
 * into a LiveData field that the matching getter also returns for observing. Every request is
 * bound to the view model's lifecycle through bindToLifecycle.
 */
package com.android.xinyitang.ui.home.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.android.xinyitang.data.home.NewsDetailBean
import com.android.xinyitang.data.store.DrugBean
import com.android.xinyitang.event.LoadFailLiveEvent
import com.android.xinyitang.http.Http
import com.android.xinyitang.http.api.HomeApi
import com.android.xinyitang.ui.base.BaseViewModel
import com.android.xinyitang.utils.RxExt
import com.android.xinyitang.utils.response
import com.android.xinyitang.utils.showLoadStatus

import io.reactivex.rxjava3.functions.Consumer

class NewsDetailViewModel(app:Application) : BaseViewModel(app) {

    /**
     * Returned by getNews, so repeated calls hand back the same LiveData rather than a new one.
     */
    var newsLive = MutableLiveData<NewsDetailBean>()
    /**
     * 获取新闻详情
     */
    fun getNews(id:String):MutableLiveData<NewsDetailBean>{
        bindToLifecycle(Http.request(HomeApi::class.java).newsDetail(id).response())
            .showLoadStatus(failure)
            .subscribe(
                Consumer {
                    // A response with no message counts as a load failure and is reported through
                    // failure.
                    if (it.message!=null){
                        newsLive.value = it.message

                    } else {
                        failure.value = LoadFailLiveEvent()
                    }

                },
                Consumer {
                })

        // Issued on every getNews call, whatever the detail request's outcome.
        addBrowseArricle(id)
        return newsLive
    }

    /**
     * 添加文章浏览量
     */
    private fun addBrowseArricle(id: String){
        // Results and errors are both ignored.
        bindToLifecycle(Http.request(HomeApi::class.java).addBrowseArricle(id,"android").response())
            .subscribe(
                Consumer {
                },
                Consumer {
                })
    }

    var newsDrugListLive = MutableLiveData<List<DrugBean>>()
    /**
     * 查询文章中的药品
     */
    fun getQueryArticleDrugLive(id: String): MutableLiveData<List<DrugBean>> {
        bindToLifecycle(Http.request(HomeApi::class.java).queryArticleDrug(id).response())
            .subscribe(
                Consumer {
                    // A null message leaves any earlier list in place and, unlike getNews, raises
                    // no failure event.
                    if (it.message != null){
                        newsDrugListLive.value = it.message
                    }
                },
                Consumer {
                })
        return newsDrugListLive
    }
}
