package com.android.xinyitang.event

/**
 * Event carrying an openId string, which stays mutable after construction.
 */
class WxPayEvent(var openId: String) : Event
