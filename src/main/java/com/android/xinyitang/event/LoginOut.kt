/*
 * Marker event carrying no data; subscribers match it by its class.
 */
package com.android.xinyitang.event

class LoginOut : Event
