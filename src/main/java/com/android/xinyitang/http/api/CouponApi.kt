/*
 * Declares Retrofit endpoints for the coupon list filtered by status, the user's own coupons and
 * the user's coupon count, each wrapped in ResponseData inside a Flowable.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.coupon.CouponBean
import com.android.xinyitang.data.order.OrderUnread
import com.android.xinyitang.http.response.ResponseData

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getCouponAll sends status, pageNo and pageSize as query parameters of a POST, with pageSize 20
 * unless given. getUserCouponSum reads its count into OrderUnread, the type the order API also
 * uses.
 */
interface CouponApi {
    /**
     * 查询优惠券列表
     */
    @POST("/athena-app/coupon/getCouponAll")
    fun getCouponAll(
        @Query("status") status: Int,
        @Query("pageNo") pageNo: Int,//当前第几页
        @Query("pageSize") pageSize: Int = 20//每页多少条数据 默认20
    ): Flowable<ResponseData<List<CouponBean>>>
    
    /**
     * 查询用户优惠券
     */
    @POST("/athena-app/coupon/getUserCoupon")
    fun getUserCoupon(): Flowable<ResponseData<List<CouponBean>>>
    /**
     *  用户优惠券数量
     */
    @GET("/athena-app/coupon/getUserCouponSum")
    fun getUserCouponSum(

    ): Flowable<ResponseData<OrderUnread>>
}
