package com.android.xinyitang.event

/**
 * Event carrying an integer errCode that is fixed once constructed, since it is val.
 */
class WeChatPayEvent(val errCode:Int):Event
