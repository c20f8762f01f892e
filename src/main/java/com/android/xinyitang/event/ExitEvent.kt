/*
 * Marker event with no fields, sent through RxBus3 by post().
 */
package com.android.xinyitang.event

class ExitEvent : Event
