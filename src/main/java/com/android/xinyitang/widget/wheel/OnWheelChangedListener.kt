/*
 * Receives the wheel and its old and new current item indexes.
 */
package com.android.xinyitang.widget.wheel

interface OnWheelChangedListener {
    fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int)
}
