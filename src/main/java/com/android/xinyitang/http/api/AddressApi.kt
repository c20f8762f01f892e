/*
 * Retrofit interface for delivery addresses. Each call returns a `Flowable` of `ResponseData`,
 * whose failure flag can be turned into an error by `ResponseFun`. Every path is absolute, so it
 * resolves against the host root.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.address.AddressBean
import com.android.xinyitang.data.address.AddressRequest
import com.android.xinyitang.data.address.AddressUpdateRequest
import com.android.xinyitang.http.response.ResponseData
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AddressApi {

    /**
     * The request object is serialized to the JSON body by the FastJson converter.
     */
    @POST("/athena-app/deliveryAddress/saveDeliveryAddress")
    fun add(@Body request: AddressRequest): Flowable<ResponseData<String>>

    @GET("/athena-app/deliveryAddress/getUserDefaultAddress")
    fun getUserDefaultAddress( ): Flowable<ResponseData<AddressBean>>

    /**
     * This is a POST, but the paging values go in the query string rather than the body.
     */
    @POST("/athena-app/deliveryAddress/getDeliveryAddressAll")
    fun addressList(@Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int):Flowable<ResponseData<List<AddressBean>>>


    @POST("/athena-app/deliveryAddress/updateDeliveryAddress")
    fun update(@Body request: AddressUpdateRequest): Flowable<ResponseData<String>>

    /**
     * The id becomes part of the path, for example `/removeDeliveryAddress/12`.
     */
    @DELETE("/athena-app/deliveryAddress/removeDeliveryAddress/{id}")
    fun delete(@Path("id") id: Int): Flowable<ResponseData<String>>

}
