package com.android.xinyitang.data.store

/**
 * 药品详情的规格说明
 */
class DrugSpecificationBean(var content: String)
