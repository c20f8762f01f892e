/*
 * Binds one HomeHeadMenuBean into the main_header_menu_item layout as an icon, title and hint row.
 * It shows the row's divider depending on where the row sits within commonAdapter.listItemCount.
 */
package com.android.xinyitang.ui.home.adpater

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.data.home.HomeHeadMenuBean
import com.android.xinyitang.ext.gone
import com.android.xinyitang.ext.visible
import com.android.xinyitang.ui.base.adapter.BaseItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class HomeHeaderMenuItemView : BaseItemView<HomeHeadMenuBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.main_header_menu_item

    override fun onBindViewHolder(vh: CommonViewHolder, data: HomeHeadMenuBean) {
        vh.rootView.apply {
            findViewById<ImageView>(R.id.ivMenuIcon).setImageResource(data.icon)
            findViewById<TextView>(R.id.tvMenuTitle).text = data.title
            findViewById<TextView>(R.id.tvMenuTitleHint).text = data.hint

            // The last item has no divider line
            if (vh.itemPosition < commonAdapter.listItemCount - 1) {
                findViewById<View>(R.id.line1).visible()
            } else {
                findViewById<View>(R.id.line1).gone()
            }

        }
    }

}
