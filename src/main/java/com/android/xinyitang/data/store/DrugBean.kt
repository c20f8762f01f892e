package com.android.xinyitang.data.store

import com.android.xinyitang.utils.JsonUtil

class DrugBean {
    var prescription: Int = 0// 处方用药[处方类型 （0处方1非处方）]
    var mdc_pack_num: Int = 0
    var countStore: Int = 0//数量
    var name: String? = null
    var specification: String? = null
    var id: Int = 0
    var source: Int = 0//来源[ 1 处方 2、非处方]
    var photo_code: String? = null

    // Falls back to the first image of min_drug_img when unset or "0"
    var min_photo_code: String? = null
        get() {
            // A stored "0" counts as unset, the same as null or empty.
            if (!field.isNullOrEmpty() && field != "0") {
                return field
            }
            try {
                // Null min_drug_img is parsed as empty text. A parse failure is caught and falls
                // through.
                val list = JsonUtil.fromJsonList(min_drug_img ?: "", String::class.java)
                if (list.isNotEmpty()) {
                    return list.first()
                }
            } catch (e: Exception) {
            }
            // No usable image was found, so this may still be null, empty or "0".
            return field
        }//药品小图标【药品小图片】
    var min_drug_img: String? = null
    var recommend_price: Int = 0//价格[药品参考价]
    var did: Int = 0
    var price: Int = 0//[参考价]
    var minDrugImg: String? = null

    // Falls back to the first image of minDrugImg when unset or "0"
    var minphoto: String? = null
        get() {
            // Same fallback as min_photo_code, but it reads minDrugImg instead.
            if (!field.isNullOrEmpty() && field != "0") {
                return field
            }
            try {
                val list = JsonUtil.fromJsonList(minDrugImg ?: "", String::class.java)
                if (list.isNotEmpty()) {
                    return list.first()
                }
            } catch (e: Exception) {
            }
            return field
        }//药品小图标【商品图】
}
