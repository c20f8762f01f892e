/*
 * Retrofit interface for the shopping cart: add one item or a list, page through the cart, update
 * entries and delete them. Every call returns a `Flowable` wrapped in `ResponseData` or
 * `ResponseListData`.
 */
package com.android.xinyitang.http.api

import androidx.collection.ArrayMap
import com.android.xinyitang.data.cart.AddCartRequest
import com.android.xinyitang.data.cart.CartBean
import com.android.xinyitang.data.cart.CartUpdateRequest
import com.android.xinyitang.data.consult.ConsultDepartmentBean
import com.android.xinyitang.http.response.ResponseData
import com.android.xinyitang.http.response.ResponseListData
import io.reactivex.rxjava3.core.Flowable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

interface CartApi {

    /**
     * This path ends with `/`, unlike the other cart paths.
     */
    @POST("/athena-app/shoppingCart/saveShoppingCart/")
    fun addCart(@Body request: AddCartRequest): Flowable<ResponseData<List<ConsultDepartmentBean>>>

    @POST("/athena-app/shoppingCart/saveShoppingCartList")
    fun addCartList(@Body request: List<@JvmSuppressWildcards ArrayMap<String, Any?>>): Flowable<ResponseData<List<ConsultDepartmentBean>>>

    /**
     * With no arguments this requests page 1 with 100 entries. The result is wrapped in
     * `ResponseListData` rather than `ResponseData`.
     */
    @POST("/athena-app/shoppingCart/queryShoppingCart")
    fun queryShoppingCart(@Query("pageNo") page: Int = 1, @Query("pageSize") size: Int = 100): Flowable<ResponseListData<List<CartBean>>>

    @POST("/athena-app/shoppingCart/updateShoppingCart")
    fun updateCart(@Body request: CartUpdateRequest): Flowable<ResponseData<List<ConsultDepartmentBean>>>

    /**
     * All ids go in one `arrId` query string whose format is set by the caller.
     */
    @DELETE("/athena-app/shoppingCart/removeShoppingCart")
    fun deleteCart(@Query("arrId") id: String): Flowable<ResponseData<String>>

}
