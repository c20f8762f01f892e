/*
 * Marker event with no data; posting it only signals that type.
 */
package com.android.xinyitang.event

class DeleteAddressEvent : Event
