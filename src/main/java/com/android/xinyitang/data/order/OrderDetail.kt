/*
 * Groups one order's store contact, drug list, coupon, order entity, delivery address and pick-up
 * record. Each of these is nullable, and each sub-object is a nested class. Every amount is an int
 * in fen.
 */
package com.android.xinyitang.data.order

/**
 * 订单详情, 金额单位为分
 */
class OrderDetail {
    var storeName: String? = null
    var phone: String? = null
    var businessHours: String? = null
    var drug: List<DrugBean>? = null
    var couponInfo: CouponInfo? = null
    var orderEntity: OrderEntity? = null
    /**
     * Resolves to the nested OrderDetail.AddressBean below, not to the address-book
     * data.address.AddressBean.
     */
    var orderLogisticsInfo: AddressBean? = null
    var orderSelfInfo: OrderSelfInfo? = null

    /**
     * Amounts here are in fen as well; each reads as 0 when its key is absent.
     */
    class CouponInfo {
        var couponStatus = 0
        var onlineAmount = 0
        var preferentialAmount = 0
    }

    /**
     * Statuses and types are raw ints; priceNum and actualPrice are in fen, so 1999 is 19.99 yuan.
     */
    class OrderEntity {
        var id = 0
        var orderNum: String? = null
        var orderStatus = 0
        var priceNum = 0
        var priceStatus = 0
        var priceType = 0
        var actualPrice = 0
        var cancelReason: String? = null
        var distributionType = 0
        var createTime: String? = null
        var updateTime: String? = null
    }

    /**
     * 配送地址
     */
    class AddressBean {
        var name: String? = null
        var phone: String? = null
        var region: String? = null
        var address: String? = null
        var verification: String? = null
    }

    /**
     * 到店自提信息
     */
    class OrderSelfInfo {
        var receivingTime: String? = null
        var reservePhone: String? = null
    }
}
