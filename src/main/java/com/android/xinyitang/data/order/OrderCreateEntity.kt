/*
 * Groups drugs by store into Serializable order-creation entries. createScan builds one entry per
 * distinct store id from scanned drug data, and create builds one entry per cart group from its
 * checked items. Both copy each drug's fields into an OrderCreateDrugEntity and take store phone
 * and hours from the drugs themselves. Any store that ends up with no drugs is dropped from the
 * result.
 */
package com.android.xinyitang.data.order

import com.android.xinyitang.data.cart.CartBean
import com.android.xinyitang.data.cart.CartGroup

import java.io.Serializable

class OrderCreateEntity : Serializable {
    companion object {
        fun createScan(list: List<ScanDrugData>): List<OrderCreateEntity> {
            val newList: MutableList<OrderCreateEntity> = ArrayList()
            // Collects every item's store id; a null store or id makes the !! throw a
            // NullPointerException.
            list.map {
                it.store?.id!!

            }.distinct().forEach { id: Int ->
                val entity = OrderCreateEntity()
                val drugList: MutableList<OrderCreateDrugEntity> = ArrayList()
                // Rescans the whole list for each id; distinct keeps first-seen order, so store
                // ids 3, 5, 3 yield entries for 3 then 5.
                list.filter { it.store!!.id == id }.forEach {
                    entity.storeName = it.store?.name
                    // Items without a drugRecord still set the store name and this empty-string
                    // fallback for hours.
                    entity.storeHours = it.store?.businessHours ?: ""
                    val drugRecord = it.drugRecord
                    if (drugRecord != null) {
                        val drug = OrderCreateDrugEntity()
                        drug.drugId = drugRecord.drugId
                        drug.drugName = it.name
                        drug.drugNum = drugRecord.number
                        drug.drugPic = it.min_photo_code
                        drug.drugPrice = drugRecord.drugPrice
                        drug.storeDrugId = drugRecord.storeDrugId
                        drug.storeId = drugRecord.storeId
                        entity.storePhone = it.store?.phone
                        // Overwrites the fallback above, so hours can become null when the store
                        // has none.
                        entity.storeHours = it.store?.businessHours
                        drugList.add(drug)
                    }
                }
                entity.drugList = drugList
                // A store whose items all lack drug records is omitted.
                if (drugList.isNotEmpty()) {
                    newList.add(entity)
                }
            }
            return newList
        }


        fun create(list: List<CartGroup>): List<OrderCreateEntity> {

            val newList: MutableList<OrderCreateEntity> = ArrayList()
            list.forEach {
                val entity = OrderCreateEntity()
                entity.storeName = it.storeName
                val drugList: MutableList<OrderCreateDrugEntity> = ArrayList()
                // Only checked cart items become drug lines; phone and hours end up from the last
                // checked item.
                it.storeList.filter { it.check }.forEach {
                    val drug = OrderCreateDrugEntity()
                    drug.articleId = it.articleId
                    drug.drugId = it.id
                    drug.drugName = it.name
                    drug.drugNum = it.shoppingNum
                    drug.drugPic = it.photoCode
                    drug.drugPrice = it.price
                    drug.storeDrugId = it.storeDrugId
                    drug.storeId = it.storeId
                    entity.storePhone = it.storePhone
                    entity.storeHours = it.businessHours
                    drugList.add(drug)
                }
                entity.drugList = drugList
                // Groups with no checked items are skipped, so two groups with one fully unchecked
                // give a single entry.
                if (drugList.isNotEmpty()) {
                    newList.add(entity)
                }
            }
            return newList
        }
    }

    var drugList: List<OrderCreateDrugEntity> = ArrayList()
    var storeName: String? = null
    var storePhone: String? = null
    var storeHours: String? = null
    var storeId = 0

}
