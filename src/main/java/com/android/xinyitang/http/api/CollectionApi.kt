/*
 * Retrofit interface for user collections. Four methods call the same `queryCollectionType`
 * endpoint and differ only in the default `collectionType` and the element type the JSON is parsed
 * into. Single items are looked up, added and removed by `typeId` plus `collectionType`. Page size
 * defaults to 20 wherever it is a parameter.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.collect.CollectionAddRequest
import com.android.xinyitang.data.collect.CollectionBean
import com.android.xinyitang.data.collect.CollectionDoctorBean
import com.android.xinyitang.data.collect.CollectionDrugBean
import com.android.xinyitang.data.collect.CollectionNewsBean
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.http.response.ResponseListData
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface CollectionApi {
    /**
     * This one has no default type and reads the list as plain strings. Use the typed variants
     * below when the element type is known.
     */
    @POST("/athena-app/userCollection/queryCollectionType")
    fun queryCollection(@Query("collectionType") collectionType: Int, @Query("pageNo") pageNo: Int ,@Query("pageSize") pageSize: Int = 20 ): Flowable<ResponseData<List<String>>>

    @POST("/athena-app/userCollection/queryByTypeId")
    fun queryByTypeId(@Query("typeId") typeId: String, @Query("collectionType") collectionType: Int): Flowable<ResponseData<CollectionBean>>


    /**
     * Defaults to type 1 and parses entries as `CollectionDoctorBean` inside `ResponseListData`.
     */
    @POST("/athena-app/userCollection/queryCollectionType")
    fun queryCollectionDoctorList(@Query("collectionType") collectionType: Int = 1, @Query("pageNo") pageNo: Int ,@Query("pageSize") pageSize: Int = 20 ): Flowable<ResponseListData<List<CollectionDoctorBean>>>


    /**
     * Defaults to type 0 and parses entries as `CollectionDrugBean`.
     */
    @POST("/athena-app/userCollection/queryCollectionType")
    fun queryCollectionDrugList(@Query("collectionType") collectionType: Int = 0, @Query("pageNo") pageNo: Int ,@Query("pageSize") pageSize: Int = 20 ): Flowable<ResponseListData<List<CollectionDrugBean>>>

    /**
     * Defaults to type 3 and parses entries as `CollectionNewsBean`.
     */
    @POST("/athena-app/userCollection/queryCollectionType")
    fun queryCollectionNewsList(@Query("collectionType") collectionType: Int = 3, @Query("pageNo") pageNo: Int ,@Query("pageSize") pageSize: Int = 20 ): Flowable<ResponseListData<List<CollectionNewsBean>>>

    /**
     * The request object is sent as the JSON body.
     */
    @POST("/athena-app/userCollection/addUserCollection")
    fun addUserCollection(@Body  request: CollectionAddRequest ): Flowable<ResponseData<String>>

    /**
     * This DELETE sends its keys in the query string rather than the path, using the same `typeId`
     * and `collectionType` pair as `queryByTypeId`.
     */
    @DELETE("/athena-app/userCollection/removeUserCollection")
    fun deleteCollect(@Query("typeId") typeId: String,@Query("collectionType") collectionType: Int):Flowable<ResponseData<String>>
}
