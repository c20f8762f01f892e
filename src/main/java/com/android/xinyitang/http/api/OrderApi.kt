/*
 * Declares Retrofit endpoints for the order lifecycle: reading doctor prescription info and single
 * orders, listing orders and pickup orders, changing address or pay type, confirming receipt,
 * cancelling, refunding, notifying payment, reading status history and unread counts, and removing
 * and submitting orders. Each returns a Flowable of ResponseData that sends its request only when
 * subscribed. Most arguments are query parameters, even on POST. removeOrder instead uses a path
 * segment, and addOrder uses a request body.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.order.OrderCreateResponse
import com.android.xinyitang.data.order.OrderDetail
import com.android.xinyitang.data.order.OrderListBean
import com.android.xinyitang.data.order.OrderRequest
import com.android.xinyitang.data.order.OrderStatusBean
import com.android.xinyitang.data.order.OrderUnread
import com.android.xinyitang.http.response.ResponseData

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Nullable arguments default to null and Retrofit omits null query parameters. So confirmReceipt()
 * with no argument sends no orderId, and orderList() with no arguments requests
 * ?pageNo=1&pageSize=20. updateOrderPayType and tobePaid send their orderId argument under the
 * name priceNum, and updateOrderPayType sends payType as priceType. removeOrder substitutes id
 * into the path of a DELETE and declares a JSON Content-Type header. addOrder posts the whole
 * OrderRequest list as one body through the registered converter. getOrderId's type allows the
 * data inside ResponseData to be null.
 */
interface OrderApi {
    /**
     * 医生处方订单信息
     */
    @POST("/athena-app/order/getDoctorDrugInfo")
    fun getDoctorDrugInfo(
        @Query("doctorType") doctorType: String,
        @Query("prescriptionId") prescriptionId: String
    ): Flowable<ResponseData<String>>

    /**
     * 查询单个订单
     */
    @POST("/athena-app/order/queryOrderInfo")
    fun getOrderId(
        @Query("orderId") orderId: Int? = null
    ): Flowable<ResponseData<OrderDetail?>>


    /**
     * 查询所有//处方订单列表
     */
    @GET("/athena-app/order/queryOrderAll")
    fun orderList(
        @Query("orderStatus") orderStatus: Int? = null,
        @Query("distributionType") distributionType: Int? = null,
        @Query("priceStatus") priceStatus: Int? = null,
        @Query("pageNo") pageNo: Int = 1,
        @Query("pageSize") pageSize: Int = 20
    ): Flowable<ResponseData<List<OrderListBean>>>

    /**
     * 更新普通处方订单地址信息
     */
    @POST("/athena-app/order/updateOrder")
    fun updateOrder(
        @Query("orderId") orderId: Int? = null, @Query("addressId") addressId: Int? = null
    ): Flowable<ResponseData<String>>

    /**
     * 确认收货
     */
    @POST("/athena-app/order/confirmReceipt")
    fun confirmReceipt(
        @Query(
            "orderId"
        ) orderId: Int? = null
    ): Flowable<ResponseData<String>>

    /**
     * 取消订单
     */
    @POST("/athena-app/order/cancellationOrder")
    fun cancelOrder(
        @Query("orderId") orderId: String, @Query("cancelReason") cancelReason: String
    ): Flowable<ResponseData<String>>

    /**
     * 申请退款
     */
    @POST("/athena-app/order/orderRefund")
    fun orderRefund(
        @Query(
            "orderId"
        ) orderId: Int? = null
    ): Flowable<ResponseData<String>>

    /**
     * 修改订单支付方式
     */
    @POST("/athena-app/order/updatePriceType")
    fun updateOrderPayType(
        @Query("priceNum") orderId: Int? = null, @Query("priceType") payType: Int? = null
    ): Flowable<ResponseData<String>>

    /**
     * 确认下单 通知支付
     */
    @POST("/athena-app/order/tobePaid")
    fun tobePaid(
        @Query(
            "priceNum"
        ) orderId: Int? = null
    ): Flowable<ResponseData<String>>

    /**
     * 通知取单列表
     */
    @GET("/athena-app/order/getOrderStoreInfo")
    fun getOrderStoreInfo(
        @Query("totalOrderNum") totalOrderNum: String
    ): Flowable<ResponseData<List<OrderListBean>>>

    /**
     * 查看订单状态列表
     */
    @POST("/athena-app/order/queryOrderStatus")
    fun queryOrderStatus(
        @Query("orderId") orderId: Int? = null
    ): Flowable<ResponseData<List<OrderStatusBean>>>

    /**
     * 获取订单未读消息
     */
    @POST("/athena-app/order/getUserOrderNum")
    fun getUnRead(): Flowable<ResponseData<OrderUnread>>

    /**
     * 移除处方单据
     */
    @DELETE("/athena-app/order/removeOrder/{id}")
    @Headers("Content-Type:application/json")
    fun removeOrder(
        @Path("id") id: String
    ): Flowable<ResponseData<String>>

    /**
     * 提交普通处方订单
     */
    @POST("/athena-app/order/addOrder")
    fun addOrder(@Body orderRequest: List<OrderRequest>): Flowable<ResponseData<OrderCreateResponse>>
}
