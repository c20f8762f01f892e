/*
 * Shows a plain String in tvNewsTitle of main_news_title_item, which is the layout for every
 * viewType.
 */
package com.android.xinyitang.ui.home.adpater

import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.ui.base.adapter.BaseItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder

class NewsTitleItemView : BaseItemView<String>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.main_news_title_item

    override fun onBindViewHolder(vh: CommonViewHolder, data: String) {
        vh.rootView.apply {
            findViewById<TextView>(R.id.tvNewsTitle).text = data
        }
    }

}
