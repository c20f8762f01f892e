package com.android.xinyitang.ui.consult.dialog

import android.view.ViewGroup
import android.widget.ImageView

/**
 * Turns the arrow of a filter tab up while its popup shows and back down when it closes.
 */
object FilterAnimTools {
    fun show(anchor: ViewGroup?) = rotateArrow(anchor, 180f)

    fun dimss(anchor: ViewGroup?) = rotateArrow(anchor, 0f)

    private fun rotateArrow(anchor: ViewGroup?, rotation: Float) {
        anchor ?: return
        for (i in 0 until anchor.childCount) {
            val child = anchor.getChildAt(i)
            if (child is ImageView) child.animate().rotation(rotation).setDuration(200).start()
        }
    }
}
