package com.android.xinyitang.event

/**
 * Event carrying postition, which defaults to 3 when not passed.
 */
class ToCartPageEvent(var postition: Int = 3) : Event
