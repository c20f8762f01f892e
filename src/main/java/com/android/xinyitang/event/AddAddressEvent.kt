/*
 * Event carrying an isDefault flag, false unless given; post() sends it on RxBus3.
 */
package com.android.xinyitang.event

class AddAddressEvent(var isDefault: Boolean = false) : Event
