/*
 * Draws a divider or spacer row from the item_line layout, resizing and optionally recoloring the
 * row's root view from the line bean.
 */
package com.android.xinyitang.ui.store.adpater

import android.view.View
import com.android.xinyitang.R
import com.android.xinyitang.data.LineBean
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ui.base.adapter.AbstractItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class LineItemView : AbstractItemView<LineBean, CommonViewHolder>() {
    override fun onBindViewHolder(vh: CommonViewHolder, data: LineBean) {
        // A height of zero or less leaves the layout's own height and background untouched.
        if (data.height > 0) {
            // A color of 0 keeps the layout background. Any other value is resolved through
            // toColor.
            if(data.color !=0){
                vh.rootView.setBackgroundColor(toColor(data.color))
            }
            // The height is in pixels. requestLayout makes the new height take effect on the row.
            vh.rootView.layoutParams.height = data.height
            vh.rootView.requestLayout()
        }
    }

    override fun onCreateViewHolder(view: View, viewType: Int): CommonViewHolder =
        CommonViewHolder(view)

    override fun getLayoutId(viewType: Int): Int = R.layout.item_line

}
