/*
 * Marker event with no payload, sent on RxBus3 through post().
 */
package com.android.xinyitang.event

class LoginEvent : Event
