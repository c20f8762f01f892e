/*
 * Declares Retrofit endpoints for the home screen: the news list, news detail by id, the banner
 * list, the drugs linked to an article, and recording an article view. Each call returns a
 * Flowable of ResponseData.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.home.BannerBean
import com.android.xinyitang.data.home.HomeNewsBean
import com.android.xinyitang.data.home.NewsDetailBean
import com.android.xinyitang.data.store.DrugBean
import com.android.xinyitang.http.response.ResponseData

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * newsList sends its page under startRow and its size under the lowercase pagesize.
 * queryArticleDrug uses the same names, with defaults of 0 and 20. addBrowseArricle sends the
 * article id under acticleId together with deviceModel.
 */
interface HomeApi {
    /**
     * 首页新闻列表
     */
    @GET("/athena-app/arcticle/query")
    fun newsList(
        @Query("startRow") page: Int,//当前第几页
        @Query("pagesize") pagesize: Int = 20//每页多少条数据 默认20
    ): Flowable<ResponseData<List<HomeNewsBean>>>

    /**
     * 新闻详情
     */
    @GET("/athena-app/arcticle/queryById")
    fun newsDetail(
        @Query("aid") id: String//文章ID
    ): Flowable<ResponseData<NewsDetailBean>>

    /**
     * 顶部BANNER列表
     */
    @GET("/athena-app/base/querybanner")
    fun bannerList(): Flowable<ResponseData<List<BannerBean>>>

    /**
     * 商品文章来源
     */
    @GET("/athena-app/arcticle/queryArticleDrug")
    fun queryArticleDrug(
        @Query("articleId") id: String,
        @Query("startRow") startRow: Int = 0,
        @Query("pagesize") pagesize: Int = 20
    ): Flowable<ResponseData<List<DrugBean>>>

    /**
     * 添加文章浏览记录
     */
    @POST("/athena-app/arcticle/addBrowseArricle")
    fun addBrowseArricle(
        @Query("acticleId") id: String,//文章id
        @Query("deviceModel") deviceModel: String
    ): Flowable<ResponseData<String>>
}
