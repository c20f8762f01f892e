package com.android.xinyitang.data

/**
 * 列表中的分隔条: height 为高度(px), color 为颜色资源
 */
class LineBean(var height: Int = 0, var color: Int = 0)
