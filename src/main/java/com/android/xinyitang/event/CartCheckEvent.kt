/*
 * Marker event with no fields; filter(CartCheckEvent::class.java) is how subscribers receive it.
 */
package com.android.xinyitang.event

class CartCheckEvent : Event
