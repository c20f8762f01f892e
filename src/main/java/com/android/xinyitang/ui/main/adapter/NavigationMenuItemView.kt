/*
 * Binds a HomeMenu entry into a navigation menu row. The entry supplies the title text, the title
 * color and an icon tinted to match, and its isCheck flag picks both colors. The layout comes from
 * getLayoutId. The root view's selected state is set from the same flag, so the row's text, icon
 * and selection always agree.
 */
package com.android.xinyitang.ui.main.adapter

import android.widget.ImageView
import android.widget.TextView

import com.android.xinyitang.R
import com.android.xinyitang.data.home.HomeMenu
import com.android.xinyitang.ext.tint
import com.android.xinyitang.ext.toColor
import com.android.xinyitang.ext.toDrawable
import com.android.xinyitang.ui.base.adapter.BaseItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class NavigationMenuItemView : BaseItemView<HomeMenu>() {
    override fun onBindViewHolder(vh: CommonViewHolder, data: HomeMenu) {
        vh.rootView.run {
            findViewById<TextView>(R.id.tvNavigationTitle).run {
                text = data.title
            }
            // Checked and unchecked entries differ only by color. isCheck true gives color0BC191
            // and false gives colorC2C2C2, and the icon tint below uses the same pair.
            findViewById<TextView>(R.id.tvNavigationTitle).run {
                setTextColor(
                    if (data.isCheck) toColor(R.color.color0BC191)
                    else toColor(R.color.colorC2C2C2)
                )
            }
            findViewById<ImageView>(R.id.ivNavigationTitleIcon).run {
                setImageDrawable(
                    toDrawable(data.icon).tint(
                        if (data.isCheck) toColor(R.color.color0BC191)
                        else toColor(R.color.colorC2C2C2)
                    )
                )
            }
        }
        vh.rootView.isSelected = data.isCheck
    }

    override fun getLayoutId(viewType: Int) = R.layout.main_navigation_menu_item
}
