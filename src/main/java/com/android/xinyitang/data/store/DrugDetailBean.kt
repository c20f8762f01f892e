/*
 * Mutable holder for one drug's detail fields: identifiers, descriptive texts, images, prices and
 * stock. Nearly every field is nullable and starts as null, so readers must handle absent values;
 * favorableprice is the only non-null field and starts at 0.
 */
package com.android.xinyitang.data.store

class DrugDetailBean {
    var bar_code: String? = null
    var basis: String? = null
    var classify_id: Int? = null
    var contraindication: String? = null
    var create_time: String? = null
    var dosage_form: String? = null
    var drug_img: String? = null
    var drug_status: Int? = null
    var factory_id: Int? = null
    var factory_name: String? = null
    var favorableprice: Int = 0
    var goods_no: Int? = null
    var guozhun_no: String? = null
    var id: Int? = null
    var indication: String? = null
    var indications_func: String? = null
    var mdc_pack_num: Int? = null
    var min_photo_code: String? = null
    var name: String? = null
    var notes: String? = null
    var pharm_action: String? = null
    var photo_code: String? = null
    var pinyin: String? = null
    var prescription: Int? = null
    var property: String? = null
    var rebate_comparison: Int? = null
    var recommend_price: Int? = null
    /**
     * remarks and update_time are typed Any?, so callers must check the runtime type before using
     * them.
     */
    var remarks: Any? = null
    var specification: String? = null
    var stocks: Int? = null
    var storage_method: String? = null
    var transfer_price: Int? = null
    var unit: String? = null
    var untoward_effect: String? = null
    var update_time: Any? = null
    var usage_quantity: String? = null
}
