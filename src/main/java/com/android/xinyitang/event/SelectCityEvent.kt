package com.android.xinyitang.event

/**
 * Event carrying the chosen city string, sent with the inherited post().
 */
data class SelectCityEvent(var city: String) : Event
