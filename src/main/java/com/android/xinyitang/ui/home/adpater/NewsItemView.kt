/*
 * Binds a HomeNewsBean to a news row showing its title, publish time and a cover image with
 * rounded corners. Tapping the whole row opens NewsDetailActivity with the article's aid.
 */
package com.android.xinyitang.ui.home.adpater

import android.widget.ImageView
import android.widget.TextView
import com.android.xinyitang.R
import com.android.xinyitang.data.home.HomeNewsBean
import com.android.xinyitang.ext.dp
import com.android.xinyitang.ext.load
import com.android.xinyitang.ui.base.adapter.BaseItemView
import com.android.xinyitang.ui.base.adapter.CommonViewHolder
import com.android.xinyitang.ui.home.NewsDetailActivity
import com.android.xinyitang.utils.TimeUtils

class NewsItemView : BaseItemView<HomeNewsBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.main_news_item

    override fun onBindViewHolder(vh: CommonViewHolder, data: HomeNewsBean) {
        vh.rootView.apply {
            findViewById<TextView>(R.id.tvNewsContent).text = data.atitle
            // The source and target patterns differ only by the seconds field, so publishTime is
            // expected in the first form.
            findViewById<TextView>(R.id.tvNewsTime).text = TimeUtils.formatTime(
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd HH:mm",
                data.publishTime
            )
            // A null coverPic here, or a null aid below, is passed on as an empty string rather
            // than skipped.
            findViewById<ImageView>(R.id.ivNewsPhoto).load(data.coverPic ?: "", roundRadius = 6.dp())
            vh.setOnClickListener {
                NewsDetailActivity.start(it.context, data.aid ?: "")
            }
        }
    }

}
