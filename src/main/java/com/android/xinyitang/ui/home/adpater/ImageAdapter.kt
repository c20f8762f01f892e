/*
 * Supplies banner pages. onCreateHolder builds a bare full-size ImageView in code, and onBindView
 * gives it the BannerBean's picture and a tap that opens skipAddr in UrlActivity.
 */
package com.android.xinyitang.ui.home.adpater

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.xinyitang.data.home.BannerBean
import com.android.xinyitang.ext.load
import com.android.xinyitang.ui.url.UrlActivity
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(mDatas: List<BannerBean>) :
    BannerAdapter<BannerBean, ImageAdapter.BannerViewHolder>(
        mDatas
    ) {
    //创建ViewHolder
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        // No layout file is used. The view fills the page, and CENTER_CROP scales the picture to
        // cover it, trimming the overflow rather than distorting it.
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    //绑定数据
    override fun onBindView(
        holder: BannerViewHolder?,
        data: BannerBean?,
        position: Int,
        size: Int
    ) {
        // The listener is replaced on every bind, so a tap uses the page currently shown. A page
        // whose skipAddr is null opens nothing.
        holder?.imageView?.setOnClickListener {
            try {
                if ((data ?: throw NullPointerException()).skipAddr != null) {
                    UrlActivity.start(
                        it.context,
                        data.skipAddr ?: throw NullPointerException()
                    )
                }
            }catch (e: Exception){
            }
        }
        holder?.imageView?.load(data?.picUrl)
    }

    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
