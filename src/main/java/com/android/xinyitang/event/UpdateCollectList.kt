package com.android.xinyitang.event

/**
 * Event carrying an integer type for subscribers to read after filtering.
 */
data class UpdateCollectList(var type:Int) : Event
