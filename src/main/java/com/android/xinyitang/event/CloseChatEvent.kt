/*
 * Marker event with no payload, published through the inherited post().
 */
package com.android.xinyitang.event

class CloseChatEvent : Event
