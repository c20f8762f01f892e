/*
 * Marker event with no data, so subscribers react to its type alone.
 */
package com.android.xinyitang.event

class AuthEvent : Event
