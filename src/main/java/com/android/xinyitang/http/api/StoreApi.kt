/*
 * Declares Retrofit endpoints for drug and store lookups, each returned as an RxJava Flowable that
 * sends its request when subscribed and wraps the result in ResponseData. Every path starts with a
 * slash, so Retrofit resolves it against the base URL's host and drops any path the base URL
 * carries.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.store.AuditDrug
import com.android.xinyitang.data.store.DrugBean
import com.android.xinyitang.data.store.DrugClassBean
import com.android.xinyitang.data.store.DrugDetailBean
import com.android.xinyitang.data.store.DrugStoreResponse
import com.android.xinyitang.http.response.ResponseData

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface StoreApi {

    /**
     * Kotlin fills the defaults at the call site, so queryByStore(5, lat, lng) sends drugId=5, the
     * coordinates, pageNo=1, pageSize=20 and source=0 in the query string.
     */
    @GET("/athena-app/storeDrug/queryByStore")
    fun queryByStore(
        @Query("drugId") drugId: Int,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("source") source: Int = 0,
    ): Flowable<ResponseData<DrugStoreResponse>>

    @GET("/athena-app/drugClass/getDrugAll")
    fun drugClassList(): Flowable<ResponseData<List<DrugClassBean>>>

    /**
     * Pages default to 100 items here, against 20 in the name search below. Prescription defaults
     * to 1 in both.
     */
    @GET("/athena-app/drug/getPageDrug")
    fun drugList(
        @Query("classId") classId: Int,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 100,
        @Query("prescription") prescription: Int = 1,
    ): Flowable<ResponseData<List<DrugBean>>>

    @GET("/athena-app/drug/getQueryDrug")
    fun drugSearchList(
        @Query("drugName") keyword: String,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 20,
        @Query("prescription") prescription: Int = 1,
    ): Flowable<ResponseData<List<DrugBean>>>

    /**
     * Although this is a POST, the drug id travels in the URL query string as id and not in a
     * body.
     */
    @POST("/athena-app/auditRecord/isAuditDrug")
    fun isAuditDrug(@Query("id") drugId: Int): Flowable<ResponseData<AuditDrug>>

    @GET("/athena-app/drug/queryById")
    fun drug(@Query("drugId") drugId: String): Flowable<ResponseData<DrugDetailBean>>
}
