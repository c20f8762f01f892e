/*
 * Declares Retrofit endpoints that create WeChat and Alipay recharge orders from an amount and a
 * financial order id.
 */
package com.android.xinyitang.http.api

import com.android.xinyitang.data.order.WeChatPayBean
import com.android.xinyitang.http.response.ResponseData

import io.reactivex.rxjava3.core.Flowable

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PayApi {

    /**
     * 创建充值订单
     */
    @FormUrlEncoded
    @POST("/athena-app/user_financial/wechat_recharge")
    fun createWxPay(
        @Field("money")
        money: Int,
        @Field("financialOrderId")
        financialOrderId: String,
        @Field("accountType")
        accountType: String = "Transfer",
        @Field("type")
        type: String = "APP"
    ): Flowable<ResponseData<WeChatPayBean>>



    /**
     * createWxPay form-posts its values, but this method sends them as GET query parameters and
     * puts type under rechargeType. So createAliPay(100, "a1") requests
     * ?money=100&financialOrderId=a1&accountType=Transfer&rechargeType=APP. It returns a String
     * rather than WeChatPayBean.
     */
    @GET("/athena-app/user_financial/alipay_recharge")
    fun createAliPay(
        @Query("money")
        money: Int,
        @Query("financialOrderId")
        financialOrderId: String,
        @Query("accountType")
        accountType: String = "Transfer",
        @Query("rechargeType")
        type: String = "APP"
    ): Flowable<ResponseData<String>>
}
