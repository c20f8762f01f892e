package com.android.xinyitang.data.store

/**
 * 药品详情的小标题
 */
class DrugDetailTitleBean(var content: String)
