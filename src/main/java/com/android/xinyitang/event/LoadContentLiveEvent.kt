/*
 * LiveEvent subclass adding no members, so its class alone distinguishes it.
 */
package com.android.xinyitang.event

import com.android.xinyitang.ui.base.LiveEvent

class LoadContentLiveEvent:LiveEvent()
